package br.norbelix.pgcc.framework.sgwfc.vistrails.v2_1.task.impl;

import br.norbelix.pgcc.framework.sgwfc.vistrails.v2_1.task.VistrailsTask;
import br.norbelix.pgcc.framework.workflow.port.InputPort;
import br.norbelix.pgcc.framework.workflow.port.OutputPort;

import java.util.List;

/**
 * This class represents the VistrailsServiceType from the SIASUDS framework.
 * 
 */
public class VistrailsWebServiceTypesTask extends VistrailsTask {

	/**
	 * This method moves the input ports of the given task to the current
	 * task. It will skip input ports that have the signature property starting
	 * with (SUDS).
	 * 
	 * @param type
	 *            The task containing the input ports.
	 */
	public void setInputType(VistrailsTask type) {
		// Ports are shared, not copied, and re-pointed at this task. Those with a "(SUDS"
		// signature are skipped.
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
	 * This method moves the output ports of the given task to the current
	 * task. It will skip output ports that have the signature property
	 * starting with (SUDS).
	 * 
	 * @param type
	 *            The task containing the output ports.
	 */
	public void setOutputType(VistrailsTask type) {
		// Same rule as setInputType, applied to the output ports.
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
