// Stand-in for AcmeStudio's Acme library, which no registry serves; written from this project's callers.
package org.acmestudio.acme.element.property;

/**
 * A property value; the string it prints is its Acme text.
 */
public interface IAcmePropertyValue {
}
