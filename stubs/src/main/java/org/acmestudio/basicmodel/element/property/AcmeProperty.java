// Stand-in for AcmeStudio's Acme library, which no registry serves; written from this project's callers.
package org.acmestudio.basicmodel.element.property;

import org.acmestudio.acme.element.property.IAcmeProperty;
import org.acmestudio.acme.element.property.IAcmePropertyValue;

public class AcmeProperty implements IAcmeProperty {

	private final String name;
	private IAcmePropertyValue value;

	public AcmeProperty(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public IAcmePropertyValue getValue() {
		return value;
	}

	public void setValue(IAcmePropertyValue value) {
		this.value = value;
	}
}
