package br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.task.impl;

import br.norbelix.pgcc.framework.workflow.Workflow;

/**
 * {@link Workflow} for Taverna 2 workflow implementation.
 * 
 */
public class TavernaWorkflowTask extends Workflow {

}
