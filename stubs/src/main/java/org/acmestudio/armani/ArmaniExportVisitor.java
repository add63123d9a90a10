// Stand-in for AcmeStudio's Acme library, which no registry serves; written from this project's callers.
package org.acmestudio.armani;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.acmestudio.acme.core.exception.AcmeVisitorException;
import org.acmestudio.basicmodel.element.AcmeAttachment;
import org.acmestudio.basicmodel.element.AcmeComponent;
import org.acmestudio.basicmodel.element.AcmeConnector;
import org.acmestudio.basicmodel.element.AcmeElement;
import org.acmestudio.basicmodel.element.AcmePort;
import org.acmestudio.basicmodel.element.AcmeRole;
import org.acmestudio.basicmodel.element.AcmeSystem;
import org.acmestudio.basicmodel.element.property.AcmeProperty;
import org.acmestudio.basicmodel.element.representation.AcmeRepresentation;
import org.acmestudio.basicmodel.element.representation.AcmeRepresentationBinding;
import org.acmestudio.basicmodel.model.AcmeModel;

/**
 * Writes a model as indented Acme text, in the grammar that StandaloneResourceProvider reads.
 */
public class ArmaniExportVisitor {

	private static final String INDENT = "    ";

	private final OutputStream output;
	private final StringBuilder text = new StringBuilder();

	public ArmaniExportVisitor(OutputStream output) {
		this.output = output;
	}

	public void visitModel(AcmeModel model) {
		for (String reference : model.getReferences()) {
			line("", "import " + reference + ";");
		}
		for (AcmeSystem system : model.getSystems()) {
			line("", "");
			system(system, "");
		}
	}

	public void flushAndClose() throws AcmeVisitorException {
		try (OutputStream out = output) {
			out.write(text.toString().getBytes(StandardCharsets.UTF_8));
			out.flush();
		} catch (IOException e) {
			throw new AcmeVisitorException("Could not write the model", e);
		}
	}

	private void system(AcmeSystem system, String indent) {
		String inner = indent + INDENT;
		open("System", system, indent);
		properties(system, inner);
		for (AcmeComponent component : system.getComponents()) {
			String inner2 = inner + INDENT;
			open("Component", component, inner);
			properties(component, inner2);
			for (AcmePort port : component.getPorts()) {
				leaf("Port", port, inner2);
			}
			for (AcmeRepresentation representation : component.getRepresentations()) {
				String inner3 = inner2 + INDENT;
				line(inner2, "Representation " + representation.getName() + " = {");
				system(representation.getSystem(), inner3);
				if (!representation.getBindings().isEmpty()) {
					line(inner3, "Bindings {");
					for (AcmeRepresentationBinding binding : representation.getBindings()) {
						line(inner3 + INDENT, binding.getOuterReference().getReferencedName() + " to "
								+ binding.getInnerReference().getReferencedName() + ";");
					}
					line(inner3, "};");
				}
				line(inner2, "};");
			}
			line(inner, "};");
		}
		for (AcmeConnector connector : system.getConnectors()) {
			String inner2 = inner + INDENT;
			open("Connector", connector, inner);
			properties(connector, inner2);
			for (AcmeRole role : connector.getRoles()) {
				leaf("Role", role, inner2);
			}
			line(inner, "};");
		}
		for (AcmeAttachment attachment : system.getAttachments()) {
			AcmePort port = attachment.getPort();
			line(inner, "Attachment " + port.getParent().getName() + "." + port.getName() + " to "
					+ attachment.getRoleReference().getReferencedName() + ";");
		}
		line(indent, "};");
	}

	/**
	 * A port or role: with its properties, or on one line without them.
	 */
	private void leaf(String kind, AcmeElement element, String indent) {
		if (element.getProperties().isEmpty()) {
			header(kind, element, indent, false);
		} else {
			open(kind, element, indent);
			properties(element, indent + INDENT);
			line(indent, "};");
		}
	}

	private void open(String kind, AcmeElement element, String indent) {
		header(kind, element, indent, true);
	}

	private void header(String kind, AcmeElement element, String indent, boolean body) {
		StringBuilder header = new StringBuilder(kind).append(' ').append(element.getName());
		List<String> declared = element.getDeclaredTypes();
		if (!declared.isEmpty()) {
			header.append(" : ").append(String.join(", ", declared));
		}
		List<String> instantiated = element.getInstantiatedTypes();
		if (!instantiated.isEmpty()) {
			header.append(" = new ").append(String.join(", ", instantiated)).append(body ? " extended with {" : ";");
		} else {
			header.append(body ? " = {" : ";");
		}
		line(indent, header.toString());
	}

	private void properties(AcmeElement element, String indent) {
		for (AcmeProperty property : element.getProperties()) {
			line(indent, "Property " + property.getName() + " = " + property.getValue() + ";");
		}
	}

	private void line(String indent, String line) {
		text.append(indent).append(line).append('\n');
	}
}
