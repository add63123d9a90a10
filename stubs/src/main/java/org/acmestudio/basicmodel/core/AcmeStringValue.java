// Stand-in for AcmeStudio's Acme library, which no registry serves; written from this project's callers.
package org.acmestudio.basicmodel.core;

import org.acmestudio.acme.core.type.IAcmeStringValue;

public class AcmeStringValue implements IAcmeStringValue {

	private final String value;

	public AcmeStringValue(String value) {
		this.value = value;
	}

	@Override
	public String getValue() {
		return value;
	}

	/**
	 * The value as a quoted Acme string, with " and \ escaped; null prints as the empty string.
	 */
	@Override
	public String toString() {
		String text = value == null ? "" : value;
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
