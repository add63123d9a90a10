// Stand-in for AcmeStudio's Acme library, which no registry serves; written from this project's callers.
package org.acmestudio.standalone.resource;

import java.io.File;

import org.acmestudio.acme.core.resource.BasicAcmeResource;

/**
 * The resource of a file; its environment is the file's folder.
 */
public class StandaloneResource extends BasicAcmeResource {

	public StandaloneResource(File file) {
		super(file.getPath());
		setEnvironment(file.getAbsoluteFile().getParentFile());
	}
}
