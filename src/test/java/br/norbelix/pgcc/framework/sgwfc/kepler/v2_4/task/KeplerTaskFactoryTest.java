/*
 * Checks that KeplerTaskFactory.createTask maps an actor class name to a task subtype. The string
 * and plain constant actors, the web-service actor and the composite actor each get their own
 * kind. An unknown or null name falls back to KeplerEmptyTask.
 */
package br.norbelix.pgcc.framework.sgwfc.kepler.v2_4.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.norbelix.pgcc.framework.sgwfc.kepler.v2_4.task.impl.KeplerConstantTask;
import br.norbelix.pgcc.framework.sgwfc.kepler.v2_4.task.impl.KeplerEmptyTask;
import br.norbelix.pgcc.framework.sgwfc.kepler.v2_4.task.impl.KeplerWebServiceTask;
import br.norbelix.pgcc.framework.workflow.Workflow;

import org.junit.Test;

public class KeplerTaskFactoryTest {

	/**
	 * Returns the exact class of the created task, so the asserts below would fail if the factory
	 * returned a subclass of the expected type.
	 */
	private static Class<?> taskFor(String actor) {
		return KeplerTaskFactory.createTask(actor).getClass();
	}

	@Test
	public void createsTaskForActor() {
		assertEquals(KeplerConstantTask.class, taskFor("ptolemy.actor.lib.StringConst"));
		assertEquals(KeplerConstantTask.class, taskFor("ptolemy.actor.lib.Const"));
		assertEquals(KeplerWebServiceTask.class, taskFor("org.sdm.spa.WSWithComplexTypes"));
		// Uses instanceof rather than taskFor, so any Workflow subtype passes.
		assertTrue(KeplerTaskFactory.createTask("ptolemy.actor.TypedCompositeActor") instanceof Workflow);
	}

	@Test
	public void unknownOrNullActorGivesEmptyTask() {
		assertEquals(KeplerEmptyTask.class, taskFor("ptolemy.actor.lib.Ramp"));
		// A null name must not throw; it gives the same fallback as an unknown actor.
		assertEquals(KeplerEmptyTask.class, taskFor(null));
	}
}
