/*
 * Maps an activity class name read from a Taverna workflow to a new task object of the matching
 * type. createTask compares the name against five fully qualified activity class names, so
 * matching is exact and case-sensitive, and each call returns a fresh instance.
 */
package br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.task;

import br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.task.impl.TavernaConstantTask;
import br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.task.impl.TavernaEmptyTask;
import br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.task.impl.TavernaWebServiceTask;
import br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.task.impl.TavernaWorkflowTask;
import br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.task.impl.XMLInputSplitterTask;
import br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.task.impl.XMLOutputSplitterTask;
import br.norbelix.pgcc.framework.workflow.task.Task;

/**
 * Factory for necessary Tasks for Taverna 2 workflow composition.
 * 
 */
public abstract class TavernaTaskFactory {

	/**
	 * Creates an inherited Task from class name passed by parameter.
	 * @param className The class name.
	 * @return Instance of Task inherited.
	 */
	public static Task createTask(String className) {
		// Calling equals on the literal means a null className matches nothing and falls through
		// instead of throwing; for example, the WSDLActivity name yields a TavernaWebServiceTask.
		if ("net.sf.taverna.t2.activities.wsdl.WSDLActivity"
				.equals(className))
			return new TavernaWebServiceTask();
		else if ("net.sf.taverna.t2.activities.wsdl.xmlsplitter.XMLInputSplitterActivity"
				.equals(className))
			return new XMLInputSplitterTask();
		else if ("net.sf.taverna.t2.activities.wsdl.xmlsplitter.XMLOutputSplitterActivity"
				.equals(className))
			return new XMLOutputSplitterTask();
		else if ("net.sf.taverna.t2.activities.stringconstant.StringConstantActivity"
				.equals(className))
			return new TavernaConstantTask();
		else if ("net.sf.taverna.t2.activities.dataflow.DataflowActivity"
				.equals(className))
			return new TavernaWorkflowTask();

		// Any unrecognised name, null included, produces a TavernaEmptyTask, so callers never
		// receive null.
		return new TavernaEmptyTask();
	}

}
