// Stand-in for AcmeStudio's Acme library, which no registry serves; written from this project's callers.
package org.acmestudio.basicmodel.model;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.acmestudio.acme.core.resource.IAcmeResource;
import org.acmestudio.acme.model.IAcmeModel;
import org.acmestudio.armani.ArmaniExportVisitor;
import org.acmestudio.basicmodel.element.AcmeSystem;

/**
 * The imported references and the systems of one resource, in the order they were created.
 */
public class AcmeModel implements IAcmeModel {

	private final List<String> references = new ArrayList<>();
	private final Set<AcmeSystem> systems = new LinkedHashSet<>();
	private final AcmeCommandFactory commandFactory = new AcmeCommandFactory(this);

	/**
	 * The resource owns the model; the flag has no use in this stand-in.
	 */
	public AcmeModel(IAcmeResource resource, boolean flag) {
	}

	public List<String> getReferences() {
		return references;
	}

	@Override
	public Set<AcmeSystem> getSystems() {
		return systems;
	}

	public AcmeCommandFactory getCommandFactory() {
		return commandFactory;
	}

	public void visit(ArmaniExportVisitor visitor, Object data) {
		visitor.visitModel(this);
	}
}
