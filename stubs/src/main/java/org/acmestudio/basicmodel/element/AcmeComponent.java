// Stand-in for AcmeStudio's Acme library, which no registry serves; written from this project's callers.
package org.acmestudio.basicmodel.element;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.acmestudio.acme.element.IAcmeComponent;
import org.acmestudio.basicmodel.element.representation.AcmeRepresentation;

public class AcmeComponent extends AcmeElement implements IAcmeComponent {

	private final Set<AcmePort> ports = new LinkedHashSet<>();
	private final Set<AcmeRepresentation> representations = new LinkedHashSet<>();

	public AcmeComponent(String name, List<String> declaredTypes, List<String> instantiatedTypes) {
		super(name, declaredTypes, instantiatedTypes);
	}

	@Override
	public Set<AcmePort> getPorts() {
		return ports;
	}

	@Override
	public Set<AcmeRepresentation> getRepresentations() {
		return representations;
	}
}
