// Stand-in for AcmeStudio's Acme library, which no registry serves; written from this project's callers.
package org.acmestudio.acme.model.command;

import org.acmestudio.acme.core.exception.AcmeException;
import org.acmestudio.acme.element.IAcmeAttachment;

public interface IAcmeAttachmentCommand {

	IAcmeAttachment execute() throws AcmeException;
}
