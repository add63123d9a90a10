/*
 * Checks TavernaTaskFactory.createTask's mapping from activity class names to task subtypes. The
 * WSDL activity, the input and output XML splitters, the string constant and the nested dataflow
 * each get a dedicated class. Any other activity, such as the beanshell one, and a null name fall
 * back to TavernaEmptyTask.
 */
package br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.task;

import static org.junit.Assert.assertEquals;

import br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.task.impl.TavernaConstantTask;
import br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.task.impl.TavernaEmptyTask;
import br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.task.impl.TavernaWebServiceTask;
import br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.task.impl.TavernaWorkflowTask;
import br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.task.impl.XMLInputSplitterTask;
import br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.task.impl.XMLOutputSplitterTask;

import org.junit.Test;

public class TavernaTaskFactoryTest {

	/**
	 * Compares exact classes, so a factory that returned a subclass of the expected type would
	 * still fail.
	 */
	private static Class<?> taskFor(String activity) {
		return TavernaTaskFactory.createTask(activity).getClass();
	}

	@Test
	public void createsTaskForActivity() {
		assertEquals(TavernaWebServiceTask.class, taskFor("net.sf.taverna.t2.activities.wsdl.WSDLActivity"));
		// The two splitter activities share a package with the WSDL activity but must not be taken
		// for it.
		assertEquals(XMLInputSplitterTask.class,
				taskFor("net.sf.taverna.t2.activities.wsdl.xmlsplitter.XMLInputSplitterActivity"));
		assertEquals(XMLOutputSplitterTask.class,
				taskFor("net.sf.taverna.t2.activities.wsdl.xmlsplitter.XMLOutputSplitterActivity"));
		assertEquals(TavernaConstantTask.class,
				taskFor("net.sf.taverna.t2.activities.stringconstant.StringConstantActivity"));
		assertEquals(TavernaWorkflowTask.class, taskFor("net.sf.taverna.t2.activities.dataflow.DataflowActivity"));
	}

	@Test
	public void unknownOrNullActivityGivesEmptyTask() {
		// An activity the factory does not handle still yields a task rather than an exception.
		assertEquals(TavernaEmptyTask.class, taskFor("net.sf.taverna.t2.activities.beanshell.BeanshellActivity"));
		// A null name is accepted and treated like an unknown one.
		assertEquals(TavernaEmptyTask.class, taskFor(null));
	}
}
