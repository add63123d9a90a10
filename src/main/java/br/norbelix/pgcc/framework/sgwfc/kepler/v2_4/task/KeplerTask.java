/*
 * Kepler task type that adds nothing to Task and inherits all its behaviour.
 */
package br.norbelix.pgcc.framework.sgwfc.kepler.v2_4.task;

import br.norbelix.pgcc.framework.workflow.task.Task;

public class KeplerTask extends Task {
}
