/*
 * Kepler composite actor modelled as a Workflow subclass with no added members.
 */
package br.norbelix.pgcc.framework.sgwfc.kepler.v2_4.task.impl;

import br.norbelix.pgcc.framework.workflow.Workflow;

public class KeplerCompositeActorTask extends Workflow {
}
