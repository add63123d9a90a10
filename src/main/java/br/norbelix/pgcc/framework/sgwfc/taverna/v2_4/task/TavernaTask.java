package br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.task;

import br.norbelix.pgcc.framework.workflow.task.Task;

/**
 * Represents a Task in a Taverna 2 workflow.
 * @see {@link br.norbelix.pgcc.framework.workflow.task.Task Task}.
 * 
 */
public class TavernaTask extends Task{

}
