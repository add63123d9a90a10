/*
 * Maps a Kepler actor class name to a new task object. Both constant actor classes share one task
 * type, and a composite actor becomes a Workflow subclass. Any other name gives an empty task
 * rather than an error.
 */
package br.norbelix.pgcc.framework.sgwfc.kepler.v2_4.task;

import br.norbelix.pgcc.framework.sgwfc.kepler.v2_4.task.impl.KeplerCompositeActorTask;
import br.norbelix.pgcc.framework.sgwfc.kepler.v2_4.task.impl.KeplerConstantTask;
import br.norbelix.pgcc.framework.sgwfc.kepler.v2_4.task.impl.KeplerEmptyTask;
import br.norbelix.pgcc.framework.sgwfc.kepler.v2_4.task.impl.KeplerWebServiceTask;
import br.norbelix.pgcc.framework.workflow.task.Task;

public abstract class KeplerTaskFactory {

	/**
	 * Matching is exact and case-sensitive. A null _class matches no branch, because the literal's
	 * equals returns false, so it falls through to KeplerEmptyTask and never returns null.
	 */
	public static Task createTask(String _class) {

		if ("ptolemy.actor.lib.StringConst".equals(_class) || "ptolemy.actor.lib.Const".equals(_class)) {
			return new KeplerConstantTask();
		} else if ("org.sdm.spa.WSWithComplexTypes".equals(_class)) {
			return new KeplerWebServiceTask();
		} else if ("ptolemy.actor.TypedCompositeActor".equals(_class)) {
			return new KeplerCompositeActorTask();
		} else {
			// TODO criar excessoes para task nao encontrada.
			return new KeplerEmptyTask();
		}

	}
}
