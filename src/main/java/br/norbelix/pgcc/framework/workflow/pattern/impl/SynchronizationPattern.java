/*
 * Has the same shape as the simple merge, with many origins and one destination, and differs only
 * in its toString label. Origins can be appended one by one or replaced as a whole list.
 */
package br.norbelix.pgcc.framework.workflow.pattern.impl;

import br.norbelix.pgcc.framework.workflow.pattern.Pattern;
import br.norbelix.pgcc.framework.workflow.port.InputPort;
import br.norbelix.pgcc.framework.workflow.port.OutputPort;

import java.util.ArrayList;
import java.util.List;

public class SynchronizationPattern implements Pattern {

	/**
	 * Starts empty so that addOrigin works without a prior setOrigins. getOrigins returns this
	 * live list.
	 */
	private List<OutputPort> origins = new ArrayList<>();
	private InputPort destionation;

	public List<OutputPort> getOrigins() {
		return origins;
	}

	public void setOrigins(List<OutputPort> origins) {
		this.origins = origins;
	}

	public void addOrigin(OutputPort origin) {
		this.origins.add(origin);
	}

	public InputPort getDestionation() {
		return destionation;
	}

	public void setDestionation(InputPort destionation) {
		this.destionation = destionation;
	}

	@Override
	public String toString() {
		return new StringBuilder("Synchronization :: from: ").append(origins).append(" to: ").append(destionation).toString();
	}
}
