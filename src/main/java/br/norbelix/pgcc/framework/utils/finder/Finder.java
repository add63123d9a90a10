/*
 * Defines the contract for scanning a list of port connections and returning the workflow patterns
 * found among them.
 */
package br.norbelix.pgcc.framework.utils.finder;

import br.norbelix.pgcc.framework.workflow.connection.Connection;
import br.norbelix.pgcc.framework.workflow.pattern.Pattern;

import java.util.List;

public interface Finder<E extends Pattern> {

	public List<E> find(List<Connection> connections);
}
