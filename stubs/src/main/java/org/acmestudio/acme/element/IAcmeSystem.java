// Stand-in for AcmeStudio's Acme library, which no registry serves; written from this project's callers.
package org.acmestudio.acme.element;

import java.util.Set;

public interface IAcmeSystem extends IAcmeElement {

	Set<? extends IAcmeComponent> getComponents();

	Set<? extends IAcmeConnector> getConnectors();

	Set<? extends IAcmeAttachment> getAttachments();
}
