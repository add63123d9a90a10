/*
 * Holds several origin output ports converging on one destination input port, as built by the
 * merge finder. The finder sets the destination first and then appends each origin in connection
 * order.
 */
package br.norbelix.pgcc.framework.workflow.pattern.impl;

import br.norbelix.pgcc.framework.workflow.pattern.Pattern;
import br.norbelix.pgcc.framework.workflow.port.InputPort;
import br.norbelix.pgcc.framework.workflow.port.OutputPort;

import java.util.ArrayList;
import java.util.List;

public class SimpleMergePattern implements Pattern {

	/**
	 * Starts empty so that addOrigin works immediately. The getter exposes this same list, not a
	 * copy.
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
		return new StringBuilder("Simple Merge :: from: ").append(origins).append(" to: ").append(destionation).toString();
	}
}
