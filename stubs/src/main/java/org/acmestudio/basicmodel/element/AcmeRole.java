// Stand-in for AcmeStudio's Acme library, which no registry serves; written from this project's callers.
package org.acmestudio.basicmodel.element;

import java.util.ArrayList;

public class AcmeRole extends AcmeElement {

	public AcmeRole(String name) {
		super(name, new ArrayList<String>(), new ArrayList<String>());
	}
}
