// Stand-in for AcmeStudio's Acme library, which no registry serves; written from this project's callers.
package org.acmestudio.basicmodel.model;

import java.util.List;
import java.util.Set;

import org.acmestudio.acme.core.exception.AcmeException;
import org.acmestudio.acme.element.IAcmeComponent;
import org.acmestudio.acme.element.IAcmeSystem;
import org.acmestudio.acme.element.representation.IAcmeRepresentation;
import org.acmestudio.acme.model.command.IAcmeAttachmentCommand;
import org.acmestudio.acme.model.command.IAcmeComponentCreateCommand;
import org.acmestudio.acme.model.command.IAcmeConnectorCreateCommand;
import org.acmestudio.acme.model.command.IAcmeModelRefCommand;
import org.acmestudio.acme.model.command.IAcmePortCreateCommand;
import org.acmestudio.acme.model.command.IAcmeRepresentationBindingCommand;
import org.acmestudio.acme.model.command.IAcmeRepresentationCreateCommand;
import org.acmestudio.acme.model.command.IAcmeSystemCreateCommand;
import org.acmestudio.basicmodel.element.AcmeAttachment;
import org.acmestudio.basicmodel.element.AcmeComponent;
import org.acmestudio.basicmodel.element.AcmeConnector;
import org.acmestudio.basicmodel.element.AcmeElement;
import org.acmestudio.basicmodel.element.AcmePort;
import org.acmestudio.basicmodel.element.AcmeSystem;
import org.acmestudio.basicmodel.element.representation.AcmeRepresentation;
import org.acmestudio.basicmodel.element.representation.AcmeRepresentationBinding;

/**
 * Commands that, on execute, create the element they name in the given model, system, component
 * or representation, and return it.
 */
public class AcmeCommandFactory {

	private final AcmeModel model;

	public AcmeCommandFactory(AcmeModel model) {
		this.model = model;
	}

	public IAcmeModelRefCommand modelReferenceCreateCommand(String reference) {
		return () -> model.getReferences().add(reference);
	}

	public IAcmeSystemCreateCommand systemCreateCommand(String name, List<String> declaredTypes,
			List<String> instantiatedTypes) {
		return () -> add(model.getSystems(), new AcmeSystem(name, declaredTypes, instantiatedTypes));
	}

	public IAcmeComponentCreateCommand componentCreateCommand(IAcmeSystem system, String name,
			List<String> declaredTypes, List<String> instantiatedTypes) {
		return () -> add(((AcmeSystem) system).getComponents(),
				new AcmeComponent(name, declaredTypes, instantiatedTypes));
	}

	public IAcmePortCreateCommand portCreateCommand(IAcmeComponent component, String name,
			List<String> declaredTypes, List<String> instantiatedTypes) {
		return () -> add(((AcmeComponent) component).getPorts(),
				new AcmePort((AcmeComponent) component, name, declaredTypes, instantiatedTypes));
	}

	public IAcmeRepresentationCreateCommand representationCreateCommand(IAcmeComponent component,
			String name, List<String> declaredTypes, List<String> instantiatedTypes) {
		return () -> add(((AcmeComponent) component).getRepresentations(),
				new AcmeRepresentation(name, declaredTypes, instantiatedTypes));
	}

	public IAcmeRepresentationBindingCommand representationBindingCreateCommand(
			IAcmeRepresentation representation, String outer, String inner) {
		return () -> add(((AcmeRepresentation) representation).getBindings(),
				new AcmeRepresentationBinding(outer, inner));
	}

	public IAcmeConnectorCreateCommand connectorCreateCommand(IAcmeSystem system, String name,
			List<String> declaredTypes, List<String> instantiatedTypes) {
		return () -> add(((AcmeSystem) system).getConnectors(),
				new AcmeConnector(name, declaredTypes, instantiatedTypes));
	}

	/**
	 * Attaches the port "COMPONENT.PORT" to the role "CONNECTOR.ROLE" of the system; fails where
	 * either does not exist.
	 */
	public IAcmeAttachmentCommand attachmentCreateCommand(IAcmeSystem system, String port, String role) {
		return () -> {
			AcmeSystem s = (AcmeSystem) system;
			String[] p = port.split("[.]");
			String[] r = role.split("[.]");
			AcmeComponent component = p.length == 2 ? find(s.getComponents(), p[0]) : null;
			AcmePort attached = component == null ? null : find(component.getPorts(), p[1]);
			AcmeConnector connector = r.length == 2 ? find(s.getConnectors(), r[0]) : null;
			if (attached == null || connector == null || find(connector.getRoles(), r[1]) == null) {
				throw new AcmeException("No port " + port + " or no role " + role + " in " + s.getName());
			}
			return add(s.getAttachments(), new AcmeAttachment(attached, role));
		};
	}

	private static <E> E add(Set<? super E> elements, E element) {
		elements.add(element);
		return element;
	}

	private static <E extends AcmeElement> E find(Set<E> elements, String name) {
		for (E element : elements) {
			if (element.getName().equals(name)) {
				return element;
			}
		}
		return null;
	}
}
