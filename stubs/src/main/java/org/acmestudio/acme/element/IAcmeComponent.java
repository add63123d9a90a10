// Stand-in for AcmeStudio's Acme library, which no registry serves; written from this project's callers.
package org.acmestudio.acme.element;

import java.util.Set;

import org.acmestudio.acme.element.property.IAcmeProperty;
import org.acmestudio.acme.element.representation.IAcmeRepresentation;

public interface IAcmeComponent extends IAcmeElement {

	boolean declaresType(String type);

	Set<? extends IAcmeProperty> getProperties();

	Set<? extends IAcmePort> getPorts();

	Set<? extends IAcmeRepresentation> getRepresentations();
}
