// Stand-in for AcmeStudio's Acme library, which no registry serves; written from this project's callers.
package org.acmestudio.basicmodel.element;

import java.util.List;

import org.acmestudio.acme.element.IAcmePort;

public class AcmePort extends AcmeElement implements IAcmePort {

	private final AcmeComponent parent;

	public AcmePort(AcmeComponent parent, String name, List<String> declaredTypes,
			List<String> instantiatedTypes) {
		super(name, declaredTypes, instantiatedTypes);
		this.parent = parent;
	}

	@Override
	public AcmeComponent getParent() {
		return parent;
	}
}
