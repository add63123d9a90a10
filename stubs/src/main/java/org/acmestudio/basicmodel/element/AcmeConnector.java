// Stand-in for AcmeStudio's Acme library, which no registry serves; written from this project's callers.
package org.acmestudio.basicmodel.element;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.acmestudio.acme.element.IAcmeConnector;

public class AcmeConnector extends AcmeElement implements IAcmeConnector {

	private final Set<AcmeRole> roles = new LinkedHashSet<>();

	public AcmeConnector(String name, List<String> declaredTypes, List<String> instantiatedTypes) {
		super(name, declaredTypes, instantiatedTypes);
	}

	/**
	 * A new role without types; the caller adds them.
	 */
	public AcmeRole createRole(String name) {
		AcmeRole role = new AcmeRole(name);
		roles.add(role);
		return role;
	}

	public Set<AcmeRole> getRoles() {
		return roles;
	}
}
