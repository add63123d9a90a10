// Stand-in for AcmeStudio's Acme library, which no registry serves; written from this project's callers.
package org.acmestudio.acme.element.representation;

import java.util.List;
import java.util.Set;

import org.acmestudio.acme.core.IAcmeObject;
import org.acmestudio.acme.element.IAcmeSystem;

public interface IAcmeRepresentation {

	List<IAcmeObject> getChildren();

	Set<? extends IAcmeRepresentationBinding> getBindings();

	IAcmeSystem getSystem();
}
