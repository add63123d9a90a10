// Stand-in for AcmeStudio's Acme library, which no registry serves; written from this project's callers.
package org.acmestudio.basicmodel.element.representation;

import org.acmestudio.acme.element.IAcmeReference;
import org.acmestudio.acme.element.representation.IAcmeRepresentationBinding;

/**
 * Binds an outer port, by its text, to an inner one, by its text "TASK.PORT".
 */
public class AcmeRepresentationBinding implements IAcmeRepresentationBinding {

	private final String outerReference;
	private final String innerReference;

	public AcmeRepresentationBinding(String outerReference, String innerReference) {
		this.outerReference = outerReference;
		this.innerReference = innerReference;
	}

	@Override
	public IAcmeReference getInnerReference() {
		return () -> innerReference;
	}

	@Override
	public IAcmeReference getOuterReference() {
		return () -> outerReference;
	}
}
