/*
 * A directed edge from an output port to an input port, and the input that every finder consumes.
 * Equality and hashing use the printed "from: ... to: ..." text, so connections whose ports print
 * the same count as duplicates in maps and sets.
 */
package br.norbelix.pgcc.framework.workflow.connection;

import br.norbelix.pgcc.framework.workflow.port.InputPort;
import br.norbelix.pgcc.framework.workflow.port.OutputPort;

public class Connection {
	
	private OutputPort from;
	private InputPort to;
	
	public OutputPort getFrom() {
		return from;
	}
	
	public void setFrom(OutputPort from) {
		this.from = from;
	}
	
	public InputPort getTo() {
		return to;
	}
	
	public void setTo(InputPort to) {
		this.to = to;
	}
	
	@Override
	public int hashCode() {
		// The hash matches the string-based equals, so the hash stays consistent with equality
		// even when either end is null.
		return toString().hashCode();
	}
	
	@Override
	public boolean equals(Object obj) {
		
		if (obj instanceof Connection) {
			return ((Connection) obj).toString().equals(toString());
		}
		
		return false;
	}
	
	@Override
	public String toString() {
		return new StringBuilder("from: ")
				.append(from)
				.append(" to: ")
				.append(to)
				.toString();
	}
}
