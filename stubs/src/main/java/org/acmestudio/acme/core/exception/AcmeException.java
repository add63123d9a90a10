// Stand-in for AcmeStudio's Acme library, which no registry serves; written from this project's callers.
package org.acmestudio.acme.core.exception;

public class AcmeException extends Exception {

	private static final long serialVersionUID = 1L;

	public AcmeException(String message) {
		super(message);
	}

	public AcmeException(String message, Throwable cause) {
		super(message, cause);
	}
}
