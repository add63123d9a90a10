/*
 * Holds one origin output port fanning out to several destination input ports, as filled in by the
 * parallel split finder. That finder sets the origin once and then appends each destination in
 * connection order.
 */
package br.norbelix.pgcc.framework.workflow.pattern.impl;

import br.norbelix.pgcc.framework.workflow.pattern.Pattern;
import br.norbelix.pgcc.framework.workflow.port.InputPort;
import br.norbelix.pgcc.framework.workflow.port.OutputPort;

import java.util.ArrayList;
import java.util.List;

public class ParallelSplitPattern implements Pattern {

	private OutputPort origin;
	/**
	 * Starts empty so that addDestination can append at once. setDestinations swaps in the
	 * caller's list, and later appends go into that list.
	 */
	private List<InputPort> destinations = new ArrayList<>();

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
		return new StringBuilder("Parallel Split :: from: ").append(origin).append(" to: ").append(destinations)
				.toString();
	}
}
