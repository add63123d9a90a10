package br.norbelix.pgcc.framework.sgwfc.vistrails.v2_1.task.impl;

import br.norbelix.pgcc.framework.sgwfc.vistrails.v2_1.task.VistrailsTask;
import br.norbelix.pgcc.framework.workflow.port.InputPort;
import br.norbelix.pgcc.framework.workflow.port.OutputPort;
import br.norbelix.pgcc.framework.workflow.task.impl.WebServiceTask;

import java.util.List;

/**
 * This class represents the VistrailsWebService from the SIASUDS framework.
 * Since one web service call becomes 3 components on the framework we need to
 * merge the output and the input into one component.
 * 
 */
public class VistrailsWebServiceTask extends WebServiceTask {

	/**
	 * This method sets the input of the type passed as parameter to the current
	 * task. It will skip input ports that are not actually input (have the
	 * signature property starting with (SUDS).
	 * 
	 * @param type
	 *            The WebServiceType that will modify the current web service
	 *            call with the input port information.
	 */
	public void setInputType(VistrailsTask type) {
		// The same port objects are taken, not copied: each is re-pointed at this task while still
		// listed on the source. Ports whose signature starts with "(SUDS" are left out. Every port
		// needs a signature property.
		List<InputPort> inputs = type.getInputPorts();
		for (InputPort p : inputs) {
			String signature = p.getProperty("signature");
			if (!signature.startsWith("(SUDS")) {
				p.setTask(this);
				this.addInputPort(p);
			}
		}
	}

	/**
	 * This method sets the output of the type passed as parameter to the
	 * current task. It will skip output ports that are not actually output
	 * (have the signature property starting with (SUDS).
	 * 
	 * @param type
	 *            The WebServiceType that will modify the current web service
	 *            call with the output port information.
	 */
	public void setOutputType(VistrailsTask type) {
		// Same rule as setInputType: the port objects are shared, and each kept port now names
		// this task as its owner.
		List<OutputPort> outputs = type.getOutputPorts();
		for (OutputPort p : outputs) {
			String signature = p.getProperty("signature");
			if (!signature.startsWith("(SUDS")) {
				p.setTask(this);
				this.addOutputPort(p);
			}
		}
	}

}
