/*
 * Task with no added members, returned for unrecognised actor classes.
 */
package br.norbelix.pgcc.framework.sgwfc.kepler.v2_4.task.impl;

import br.norbelix.pgcc.framework.workflow.task.Task;

public class KeplerEmptyTask extends Task {
}
