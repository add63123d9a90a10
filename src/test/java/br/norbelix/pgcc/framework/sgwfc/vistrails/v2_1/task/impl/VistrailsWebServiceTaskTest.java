/*
 * Checks that VistrailsWebServiceTask and VistrailsWebServiceTypesTask copy ports from the types
 * modules set as their input and output type. Ports whose signature property names a SUDS type are
 * skipped. Both classes must give the same result.
 */
package br.norbelix.pgcc.framework.sgwfc.vistrails.v2_1.task.impl;

import static org.junit.Assert.assertEquals;

import br.norbelix.pgcc.framework.sgwfc.vistrails.v2_1.task.VistrailsTask;
import br.norbelix.pgcc.framework.workflow.port.InputPort;
import br.norbelix.pgcc.framework.workflow.port.OutputPort;
import br.norbelix.pgcc.framework.workflow.port.Port;

import org.junit.Test;

public class VistrailsWebServiceTaskTest {

	/**
	 * Stores the signature under the key the merge reads and returns the same port, so it can be
	 * added inline.
	 */
	private static <P extends Port> P signed(P port, String signature) {
		port.getProperties().put("signature", signature);
		return port;
	}

	/** A types module with a kept and a "(SUDS" port on each side. */
	private static VistrailsTask types() {
		VistrailsTask types = new VistrailsTask();
		types.addInputPort(signed(new InputPort("a"), "(org.vistrails:String)"));
		// Both self ports carry a SUDS signature, so they are the ones expected to be dropped.
		types.addInputPort(signed(new InputPort("self"), "(SUDS#http$//host/ws?wsdl:Types)"));
		types.addOutputPort(signed(new OutputPort("b"), "(org.vistrails:Integer)"));
		types.addOutputPort(signed(new OutputPort("self"), "(SUDS#http$//host/ws?wsdl:Types)"));
		return types;
	}

	@Test
	public void typesPortsMergeSkippingSuds() {
		VistrailsWebServiceTask service = new VistrailsWebServiceTask();
		service.setName("ws");
		service.setInputType(types());
		service.setOutputType(types());
		VistrailsWebServiceTypesTask typesTask = new VistrailsWebServiceTypesTask();
		typesTask.setName("tt");
		typesTask.setInputType(types());
		typesTask.setOutputType(types());

		// Only a from the input type and b from the output type survive, printed under the
		// receiving task; self never appears.
		assertEquals("[ws.a] [ws.b]", service.getInputPorts() + " " + service.getOutputPorts());
		assertEquals("[tt.a] [tt.b]", typesTask.getInputPorts() + " " + typesTask.getOutputPorts());
	}
}
