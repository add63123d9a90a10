// Stand-in for AcmeStudio's Acme library, which no registry serves; written from this project's callers.
package org.acmestudio.acme.core.type;

import org.acmestudio.acme.element.property.IAcmePropertyValue;

public interface IAcmeStringValue extends IAcmePropertyValue {

	String getValue();
}
