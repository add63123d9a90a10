package br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.task.impl;

import br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.task.TavernaTask;

/**
 * The empty or generic {@link TavernaTask} implementation.
 * 
 */
public class TavernaEmptyTask extends TavernaTask{

}
