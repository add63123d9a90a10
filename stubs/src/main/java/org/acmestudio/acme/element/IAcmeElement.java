// Stand-in for AcmeStudio's Acme library, which no registry serves; written from this project's callers.
package org.acmestudio.acme.element;

import org.acmestudio.acme.core.IAcmeObject;

public interface IAcmeElement extends IAcmeObject {

	String getName();
}
