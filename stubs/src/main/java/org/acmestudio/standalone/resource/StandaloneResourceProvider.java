// Stand-in for AcmeStudio's Acme library, which no registry serves; written from this project's callers.
package org.acmestudio.standalone.resource;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.acmestudio.acme.core.resource.IAcmeResource;
import org.acmestudio.acme.core.resource.ParsingFailureException;
import org.acmestudio.basicmodel.model.AcmeModel;

public class StandaloneResourceProvider {

	private static final StandaloneResourceProvider INSTANCE = new StandaloneResourceProvider();

	public static StandaloneResourceProvider instance() {
		return INSTANCE;
	}

	/**
	 * Reads and parses the Acme file at the given path. A missing file throws IOException.
	 */
	public IAcmeResource acmeResourceForString(String path) throws IOException, ParsingFailureException {
		File file = new File(path);
		String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		StandaloneResource resource = new StandaloneResource(file);
		AcmeModel model = new AcmeModel(resource, true);
		resource.setModel(model);
		new AcmeParser(text, model).parse();
		return resource;
	}
}
