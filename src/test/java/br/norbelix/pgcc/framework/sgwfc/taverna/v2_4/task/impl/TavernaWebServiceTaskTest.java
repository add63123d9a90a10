/*
 * Checks that handing XML splitter tasks to a TavernaWebServiceTask moves their ports onto the
 * service. The input splitter's input ports become the service's inputs, and the output splitter's
 * output ports become its outputs.
 */
package br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.task.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import br.norbelix.pgcc.framework.workflow.port.InputPort;
import br.norbelix.pgcc.framework.workflow.port.OutputPort;

import org.junit.Test;

public class TavernaWebServiceTaskTest {

	@Test
	public void splitterPortsMoveIntoTheWebService() {
		TavernaWebServiceTask service = new TavernaWebServiceTask();
		service.setName("ws");
		XMLInputSplitterTask inputSplitter = new XMLInputSplitterTask();
		inputSplitter.setName("in");
		InputPort name = new InputPort("name");
		inputSplitter.addInputPort(name);
		XMLOutputSplitterTask outputSplitter = new XMLOutputSplitterTask();
		outputSplitter.setName("out");
		outputSplitter.addOutputPort(new OutputPort("result"));

		service.setInputSplitter(inputSplitter);
		service.setOutputSplitter(outputSplitter);

		// The very same port object is moved, not copied, and toString below shows that its task
		// is now the service rather than the splitter it was added to.
		assertSame(name, service.getInputPortByName("name"));
		assertEquals("[ws.name]", service.getInputPorts().toString());
		assertEquals("[ws.result]", service.getOutputPorts().toString());
	}
}
