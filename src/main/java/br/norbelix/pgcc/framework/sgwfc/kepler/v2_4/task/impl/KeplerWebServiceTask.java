package br.norbelix.pgcc.framework.sgwfc.kepler.v2_4.task.impl;

import br.norbelix.pgcc.framework.workflow.port.InputPort;
import br.norbelix.pgcc.framework.workflow.port.OutputPort;
import br.norbelix.pgcc.framework.workflow.task.Task;
import br.norbelix.pgcc.framework.workflow.task.impl.WebServiceTask;

import java.util.List;

public class KeplerWebServiceTask extends WebServiceTask {

	public KeplerWebServiceTask() {
	}

	public void setMethod(String method) {
		// Kepler's method name is stored as the web service operation.
		this.setOperation(method);
	}

	public void setInputComposite(Task composite) {
		// copiar do composite os inputs e outpous dos globais da classe.
		List<InputPort> inputs = composite.getInputPorts();
		// Moves the composite's port objects themselves to this task; the composite's list still
		// holds them.
		for (InputPort p : inputs) {
			p.setTask(this);
			addInputPort(p);
		}
	}

	public void setOutputComposite(Task composite) {
		// copiar do composite os inputs e outpous dos globais da classe.
		List<OutputPort> outputs = composite.getOutputPorts();
		// Same reassignment as for the inputs.
		for (OutputPort p : outputs) {
			p.setTask(this);
			addOutputPort(p);
		}
	}
}
