// Stand-in for AcmeStudio's Acme library, which no registry serves; written from this project's callers.
package org.acmestudio.basicmodel.element;

import org.acmestudio.acme.element.IAcmeAttachment;
import org.acmestudio.acme.element.IAcmeReference;

/**
 * Attaches a port object to a connector's role, the role kept as its text "CONNECTOR.ROLE".
 */
public class AcmeAttachment implements IAcmeAttachment {

	private final AcmePort port;
	private final String roleReference;

	public AcmeAttachment(AcmePort port, String roleReference) {
		this.port = port;
		this.roleReference = roleReference;
	}

	@Override
	public AcmePort getPort() {
		return port;
	}

	@Override
	public IAcmeReference getRoleReference() {
		return () -> roleReference;
	}
}
