// Stand-in for AcmeStudio's Acme library, which no registry serves; written from this project's callers.
package org.acmestudio.acme.element.representation;

import org.acmestudio.acme.element.IAcmeReference;

public interface IAcmeRepresentationBinding {

	IAcmeReference getInnerReference();

	IAcmeReference getOuterReference();
}
