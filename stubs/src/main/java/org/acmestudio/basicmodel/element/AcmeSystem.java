// Stand-in for AcmeStudio's Acme library, which no registry serves; written from this project's callers.
package org.acmestudio.basicmodel.element;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.acmestudio.acme.element.IAcmeSystem;

public class AcmeSystem extends AcmeElement implements IAcmeSystem {

	private final Set<AcmeComponent> components = new LinkedHashSet<>();
	private final Set<AcmeConnector> connectors = new LinkedHashSet<>();
	private final Set<AcmeAttachment> attachments = new LinkedHashSet<>();

	public AcmeSystem(String name, List<String> declaredTypes, List<String> instantiatedTypes) {
		super(name, declaredTypes, instantiatedTypes);
	}

	@Override
	public Set<AcmeComponent> getComponents() {
		return components;
	}

	@Override
	public Set<AcmeConnector> getConnectors() {
		return connectors;
	}

	@Override
	public Set<AcmeAttachment> getAttachments() {
		return attachments;
	}
}
