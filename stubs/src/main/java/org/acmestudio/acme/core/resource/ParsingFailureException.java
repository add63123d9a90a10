// Stand-in for AcmeStudio's Acme library, which no registry serves; written from this project's callers.
package org.acmestudio.acme.core.resource;

public class ParsingFailureException extends Exception {

	private static final long serialVersionUID = 1L;

	public ParsingFailureException(String message) {
		super(message);
	}
}
