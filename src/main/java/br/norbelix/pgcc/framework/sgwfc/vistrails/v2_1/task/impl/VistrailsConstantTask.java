package br.norbelix.pgcc.framework.sgwfc.vistrails.v2_1.task.impl;

import br.norbelix.pgcc.framework.sgwfc.vistrails.v2_1.task.VistrailsTask;

/**
 * This class represents a constant module of the Vistrails basic package.
 * 
 */
public class VistrailsConstantTask extends VistrailsTask {

	/**
	 * Kept in the inherited properties map under the key "value", so the writer carries it.
	 */
	public void setValue(String value) {
		properties.put("value", value);
	}

}
