// Stand-in for AcmeStudio's Acme library, which no registry serves; written from this project's callers.
package org.acmestudio.acme.element;

public interface IAcmeAttachment {

	IAcmePort getPort();

	IAcmeReference getRoleReference();
}
