package br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.task.impl;

import br.norbelix.pgcc.framework.workflow.port.InputPort;
import br.norbelix.pgcc.framework.workflow.port.OutputPort;
import br.norbelix.pgcc.framework.workflow.task.impl.WebServiceTask;

import java.util.List;

/**
 * {@link WebServiceTask} for Taverna 2 workflow implementation.
 * 
 */
public class TavernaWebServiceTask extends WebServiceTask {
	
	/**
	 * Sets the inputSplitter and include its input ports in actual web
	 * service input ports.
	 * 
	 * @param inputSplitter
	 *            The input splitter.
	 */
	public void setInputSplitter(XMLInputSplitterTask inputSplitter) {
		// inputSplitter must not be null. Its port objects are reassigned to this task rather than
		// duplicated.
		List<InputPort> inputs = inputSplitter.getInputPorts();
		for (InputPort p : inputs) {
			// Re-pointing each port makes later links resolve to the web service, not the
			// splitter.
			p.setTask(this);
			this.addInputPort(p);
		}
	}

	/**
	 * Sets the outputSplitter and include its output ports in actual web
	 * service output ports.
	 * 
	 * @param outputSplitter
	 *            The output splitter.
	 */
	public void setOutputSplitter(XMLOutputSplitterTask outputSplitter) {
		// outputSplitter must not be null. It is handled the same way as the input splitter.
		List<OutputPort> outputs = outputSplitter.getOutputPorts();
		for (OutputPort p : outputs) {
			p.setTask(this);
			this.addOutputPort(p);
		}
	}
}
