// Stand-in for AcmeStudio's Acme library, which no registry serves; written from this project's callers.
package org.acmestudio.acme.element.property;

public interface IAcmeProperty {

	String getName();

	IAcmePropertyValue getValue();
}
