/*
 * Checks that a KeplerWebServiceTask takes its ports from the composite actors set as its input
 * and output side, and that a KeplerRelation records the ports it joins.
 */
package br.norbelix.pgcc.framework.sgwfc.kepler.v2_4.task.impl;

import static org.junit.Assert.assertEquals;

import br.norbelix.pgcc.framework.sgwfc.kepler.v2_4.relation.KeplerRelation;
import br.norbelix.pgcc.framework.workflow.port.InputPort;
import br.norbelix.pgcc.framework.workflow.port.OutputPort;

import org.junit.Test;

public class KeplerWebServiceTaskTest {

	@Test
	public void webServiceTakesCompositePortsAndRelationsJoinThem() {
		KeplerCompositeActorTask composite = new KeplerCompositeActorTask();
		composite.setName("composite");
		composite.addInputPort(new InputPort("query"));
		composite.addOutputPort(new OutputPort("answer"));
		KeplerWebServiceTask service = new KeplerWebServiceTask();
		service.setName("ws");
		service.setMethod("search");
		// One composite serves as both sides, yet the service ends with one input and one output
		// port, each printed under the service's name.
		service.setInputComposite(composite);
		service.setOutputComposite(composite);
		KeplerRelation relation = new KeplerRelation();
		relation.addInput(service.getOutputPortByName("answer"));
		relation.addOutput(new InputPort("text"));

		// The method given to setMethod is read back through getOperation.
		assertEquals("search", service.getOperation());
		assertEquals("[ws.query] [ws.answer]", service.getInputPorts() + " " + service.getOutputPorts());
		// The relation is not a binding by default, and its output end, built without a task,
		// prints as its bare name.
		assertEquals("[ws.answer] [text] false", relation.getInputs() + " " + relation.getOutputs() + " "
				+ relation.isBinding());
	}
}
