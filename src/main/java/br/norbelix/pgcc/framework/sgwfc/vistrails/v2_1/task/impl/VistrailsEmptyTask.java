package br.norbelix.pgcc.framework.sgwfc.vistrails.v2_1.task.impl;

import br.norbelix.pgcc.framework.sgwfc.vistrails.v2_1.task.VistrailsTask;

/**
 * This class is a placeholder for the Module created in the SIASUDS component
 * framework.
 * 
 */
public class VistrailsEmptyTask extends VistrailsTask {

}
