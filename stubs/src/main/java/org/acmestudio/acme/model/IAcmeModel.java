// Stand-in for AcmeStudio's Acme library, which no registry serves; written from this project's callers.
package org.acmestudio.acme.model;

import java.util.Set;

import org.acmestudio.acme.element.IAcmeSystem;

public interface IAcmeModel {

	Set<? extends IAcmeSystem> getSystems();
}
