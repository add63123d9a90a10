package br.norbelix.pgcc.framework.sgwfc.kepler.v2_4.relation;

import br.norbelix.pgcc.framework.workflow.port.InputPort;
import br.norbelix.pgcc.framework.workflow.port.OutputPort;

import java.util.ArrayList;
import java.util.List;

//TODO estudar: a) se inputs realmente ser um lista;b) se tipo seria OutputPort.
public class KeplerRelation {

	/**
	 * Named from the relation's side: data comes in from output ports and goes out to input ports,
	 * so the element types look swapped on purpose.
	 */
	private List<OutputPort> inputs;
	
	private List<InputPort> outputs;
	
	private Boolean isBinding;

	public KeplerRelation() {
		// Starts FALSE, so isBinding() returns null only after setBinding(null).
		this.isBinding = Boolean.FALSE;
		this.inputs = new ArrayList<>();
		this.outputs = new ArrayList<>();
	}

	/**
	 * @return the inputs
	 */
	public List<OutputPort> getInputs() {
		// Returns the live list, not a copy, so changes made through it change this relation.
		return inputs;
	}

	/**
	 * @param input the input to add
	 */
	public void addInput(OutputPort input) {
		this.inputs.add(input);
	}

	/**
	 * @return the outputs
	 */
	public List<InputPort> getOutputs() {
		return outputs;
	}

	/**
	 * @param output the output to add
	 */
	public void addOutput(InputPort output) {
		this.outputs.add(output);
	}

	/**
	 * @return the isBinding
	 */
	public Boolean isBinding() {
		return isBinding;
	}

	/**
	 * @param isBinding the isBinding to set
	 */
	public void setBinding(Boolean isBinding) {
		this.isBinding = isBinding;
	}

}
