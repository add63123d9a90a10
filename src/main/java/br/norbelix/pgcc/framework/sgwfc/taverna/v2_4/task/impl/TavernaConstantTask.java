package br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.task.impl;

import br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.task.TavernaTask;

/**
 * The string constant {@link TavernaTask} implementation.
 * 
 */
public class TavernaConstantTask extends TavernaTask {

}
