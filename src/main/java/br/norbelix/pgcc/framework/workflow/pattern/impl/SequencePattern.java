/*
 * Holds the single origin and destination of a one-to-one connection. The sequence finder emits
 * one of these for each qualifying connection.
 */
package br.norbelix.pgcc.framework.workflow.pattern.impl;

import br.norbelix.pgcc.framework.workflow.pattern.Pattern;
import br.norbelix.pgcc.framework.workflow.port.InputPort;
import br.norbelix.pgcc.framework.workflow.port.OutputPort;

public class SequencePattern implements Pattern {

	private OutputPort origin;
	private InputPort destination;

	public OutputPort getOrigin() {
		return origin;
	}

	public InputPort getDestination() {
		return destination;
	}

	public void setOrigin(OutputPort origin) {
		this.origin = origin;
	}

	public void setDestination(InputPort destination) {
		this.destination = destination;
	}

	@Override
	public String toString() {
		return new StringBuilder("Sequence :: from: ").append(origin).append(" to: ").append(destination).toString();
	}
}
