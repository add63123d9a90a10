// Stand-in for AcmeStudio's Acme library, which no registry serves; written from this project's callers.
package org.acmestudio.acme.element;

/**
 * A reference by its text, such as "CONNECTOR.ROLE".
 */
public interface IAcmeReference {

	String getReferencedName();
}
