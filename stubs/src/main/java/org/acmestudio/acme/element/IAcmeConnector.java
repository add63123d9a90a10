// Stand-in for AcmeStudio's Acme library, which no registry serves; written from this project's callers.
package org.acmestudio.acme.element;

import java.util.List;

public interface IAcmeConnector extends IAcmeElement {

	boolean declaresType(String type);

	List<String> getDeclaredTypes();
}
