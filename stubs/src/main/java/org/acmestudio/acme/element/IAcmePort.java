// Stand-in for AcmeStudio's Acme library, which no registry serves; written from this project's callers.
package org.acmestudio.acme.element;

import org.acmestudio.acme.element.property.IAcmeProperty;

public interface IAcmePort extends IAcmeElement {

	boolean declaresType(String type);

	IAcmeProperty getProperty(String name);

	IAcmeElement getParent();
}
