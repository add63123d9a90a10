// Stand-in for AcmeStudio's Acme library, which no registry serves; written from this project's callers.
package org.acmestudio.acme.model.command;

import org.acmestudio.acme.core.exception.AcmeException;

public interface IAcmeModelRefCommand {

	void execute() throws AcmeException;
}
