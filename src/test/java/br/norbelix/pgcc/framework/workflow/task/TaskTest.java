/*
 * Checks Task's port handling and equality. Ports added to a task print with its workflow's and
 * its own name, and lookups by name keep inputs apart from outputs. A repeated input port is not
 * added twice. Tasks are equal by name and by their workflow, itself compared as a task.
 */
package br.norbelix.pgcc.framework.workflow.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import br.norbelix.pgcc.framework.workflow.Workflow;
import br.norbelix.pgcc.framework.workflow.port.InputPort;
import br.norbelix.pgcc.framework.workflow.port.OutputPort;

import org.junit.Test;

public class TaskTest {

	@Test
	public void buildsWorkflowOfTasksWithPorts() {
		Workflow workflow = new Workflow();
		workflow.setName("W");
		Task task = new Task("t");
		InputPort in = new InputPort("x");
		in.setValue("1");
		task.addInputPort(in);
		task.addOutputPort(new OutputPort("y"));
		task.addProperty("k", "v");
		workflow.addTask(task);

		assertSame(in, task.getInputPortByName("x"));
		// The value set on an input port is readable as its value property.
		assertEquals("1", task.getInputPortByName("x").getProperty("value"));
		// The port prints as W.t.y because addTask gave t the workflow W.
		assertEquals("W.t.y", task.getOutputPortByName("y").toString());
		assertEquals("v", task.getProperty("k"));
		// A probe built from the workflow and the name equals the added task, so indexOf finds it
		// at 0.
		assertEquals(0, workflow.getTasks().indexOf(new Task(workflow, "t")));
	}

	@Test
	public void portLookupTellsInputsFromOutputs() {
		Task task = new Task("t");
		task.addInputPort(new InputPort("x"));
		// A second x on the same task is not added, leaving one input port.
		task.addInputPort(new InputPort("x", task));

		assertEquals(1, task.getInputPorts().size());
		// x exists only as an input, so the output lookup returns null instead of crossing over.
		assertNull(task.getOutputPortByName("x"));
		assertNull(task.getInputPortByName("z"));
		// Same name and task but a different port class, and Port.equals compares classes, so the
		// two ports differ.
		assertFalse(new InputPort("x", task).equals(new OutputPort("x", task)));
	}

	@Test
	public void equalityUsesNameAndWorkflow() {
		Workflow w1 = new Workflow();
		w1.setName("W");
		Workflow w2 = new Workflow();
		w2.setName("W");

		assertEquals(new Task("t"), new Task("t"));
		// Tasks in two distinct workflow objects are equal, because both workflows are named W.
		assertEquals(new Task(w1, "t"), new Task(w2, "t"));
		// A task with a workflow never equals one without, in either direction.
		assertFalse(new Task(w1, "t").equals(new Task("t")));
		assertFalse(new Task("t").equals(new Task(w1, "t")));
		// Port equality follows task equality, so ports whose tasks differ in workflow are not
		// equal.
		assertFalse(new InputPort("x", new Task(w1, "t")).equals(new InputPort("x", new Task("t"))));
	}
}
