// Stand-in for AcmeStudio's Acme library, which no registry serves; written from this project's callers.
package org.acmestudio.acme.core.exception;

public class AcmeVisitorException extends AcmeException {

	private static final long serialVersionUID = 1L;

	public AcmeVisitorException(String message, Throwable cause) {
		super(message, cause);
	}
}
