// Stand-in for AcmeStudio's Acme library, which no registry serves; written from this project's callers.
package org.acmestudio.acme.core.resource;

import java.io.File;

import org.acmestudio.basicmodel.model.AcmeModel;

/**
 * A resource holding one model; its environment is the folder its references resolve in. The name
 * has no use in this stand-in.
 */
public class BasicAcmeResource implements IAcmeResource {

	private File environment;
	private AcmeModel model;

	public BasicAcmeResource(String name) {
	}

	public File getEnvironment() {
		return environment;
	}

	public void setEnvironment(File environment) {
		this.environment = environment;
	}

	@Override
	public AcmeModel getModel() {
		return model;
	}

	public void setModel(AcmeModel model) {
		this.model = model;
	}
}
