/*
 * Holds one origin output port, several destination input ports and an expression string. The
 * expression is only stored and printed by toString and is never evaluated here. Destinations can
 * be appended one at a time or replaced as a whole list.
 */
package br.norbelix.pgcc.framework.workflow.pattern.impl;

import br.norbelix.pgcc.framework.workflow.pattern.Pattern;
import br.norbelix.pgcc.framework.workflow.port.InputPort;
import br.norbelix.pgcc.framework.workflow.port.OutputPort;

import java.util.ArrayList;
import java.util.List;

public class ExclusiveChoicePattern implements Pattern {

	private String expression;
	private OutputPort origin;
	/**
	 * Starts as an empty list, so addDestination works without calling setDestinations first. The
	 * getter returns this same list, so changes made by callers show through.
	 */
	private List<InputPort> destinations = new ArrayList<>();

	public String getExpression() {
		return expression;
	}

	public void setExpression(String expression) {
		this.expression = expression;
	}

	public OutputPort getOrigin() {
		return origin;
	}

	public void setOrigin(OutputPort origin) {
		this.origin = origin;
	}

	public List<InputPort> getDestinations() {
		return destinations;
	}

	public void setDestinations(List<InputPort> destinations) {
		this.destinations = destinations;
	}

	public void addDestination(InputPort destination) {
		destinations.add(destination);
	}

	@Override
	public String toString() {
		return new StringBuilder("Exclusive Choice :: from: ").append(origin).append(" to: ").append(destinations)
				.append(" [expression: ").append(expression).append("]").toString();
	}
}
