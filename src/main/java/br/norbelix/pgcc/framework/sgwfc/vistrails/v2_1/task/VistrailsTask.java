/*
 * Marker type for workflow tasks read from VisTrails 2.1 module descriptions.
 */
package br.norbelix.pgcc.framework.sgwfc.vistrails.v2_1.task;

import br.norbelix.pgcc.framework.workflow.task.Task;

public class VistrailsTask extends Task {

}
