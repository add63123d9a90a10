// Stand-in for AcmeStudio's Acme library, which no registry serves; written from this project's callers.
package org.acmestudio.basicmodel.element.representation;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.acmestudio.acme.core.IAcmeObject;
import org.acmestudio.acme.element.representation.IAcmeRepresentation;
import org.acmestudio.basicmodel.element.AcmeElement;
import org.acmestudio.basicmodel.element.AcmeSystem;

/**
 * A component's representation: one system, named as the representation and of the given types,
 * and the bindings of the component's ports to ports inside that system.
 */
public class AcmeRepresentation extends AcmeElement implements IAcmeRepresentation {

	private final AcmeSystem system;
	private final Set<AcmeRepresentationBinding> bindings = new LinkedHashSet<>();

	public AcmeRepresentation(String name, List<String> declaredTypes, List<String> instantiatedTypes) {
		super(name, new ArrayList<String>(), new ArrayList<String>());
		this.system = new AcmeSystem(name, declaredTypes, instantiatedTypes);
	}

	@Override
	public List<IAcmeObject> getChildren() {
		List<IAcmeObject> children = new ArrayList<>();
		children.add(system);
		return children;
	}

	@Override
	public Set<AcmeRepresentationBinding> getBindings() {
		return bindings;
	}

	@Override
	public AcmeSystem getSystem() {
		return system;
	}
}
