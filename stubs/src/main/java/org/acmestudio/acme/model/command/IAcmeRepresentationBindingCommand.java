// Stand-in for AcmeStudio's Acme library, which no registry serves; written from this project's callers.
package org.acmestudio.acme.model.command;

import org.acmestudio.acme.core.exception.AcmeException;
import org.acmestudio.acme.element.representation.IAcmeRepresentationBinding;

public interface IAcmeRepresentationBindingCommand {

	IAcmeRepresentationBinding execute() throws AcmeException;
}
