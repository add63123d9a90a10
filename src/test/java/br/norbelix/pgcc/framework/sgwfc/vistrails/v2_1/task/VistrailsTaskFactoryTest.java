/*
 * Checks VistrailsTaskFactory.createTask, which picks a task type from a package id and the
 * module's XML element. Ids beginning with SUDS# give web-service tasks, or the types task when
 * the module's namespace is Types. The basic package gives a constant task when the module carries
 * a properly typed Integer parameter. Other cases fall back to VistrailsEmptyTask.
 */
package br.norbelix.pgcc.framework.sgwfc.vistrails.v2_1.task;

import static org.junit.Assert.assertEquals;

import br.norbelix.pgcc.framework.sgwfc.vistrails.v2_1.task.impl.VistrailsConstantTask;
import br.norbelix.pgcc.framework.sgwfc.vistrails.v2_1.task.impl.VistrailsEmptyTask;
import br.norbelix.pgcc.framework.sgwfc.vistrails.v2_1.task.impl.VistrailsWebServiceTask;
import br.norbelix.pgcc.framework.sgwfc.vistrails.v2_1.task.impl.VistrailsWebServiceTypesTask;
import br.norbelix.pgcc.framework.workflow.task.Task;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;

public class VistrailsTaskFactoryTest {

	/**
	 * Parses the string into a DOM and returns its root, the element whose attributes and children
	 * the factory reads.
	 */
	private static Element module(String xml) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
	}

	@Test
	public void sudsModuleBecomesWebServiceTask() throws Exception {
		Task task = VistrailsTaskFactory.createTask("SUDS#http$//host/ws?wsdl", module("<module name=\"run\"/>"));

		VistrailsWebServiceTask service = (VistrailsWebServiceTask) task;
		// The WSDL address is the id after SUDS#, with the $ turned back into a colon. The
		// operation comes from the module's name attribute.
		assertEquals("http://host/ws?wsdl", service.getWsdl());
		assertEquals("run", service.getOperation());
		// A module whose namespace attribute is Types gives the types task instead of the
		// web-service task.
		assertEquals(VistrailsWebServiceTypesTask.class,
				VistrailsTaskFactory.createTask("SUDS#x", module("<module namespace=\"Types\"/>")).getClass());
	}

	@Test
	public void integerParameterBecomesConstant() throws Exception {
		String basic = "org.vistrails.vistrails.basic";
		// The parameter's val attribute becomes the constant's value property, which
		// VistrailsConstantTask.setValue stores.
		Task task = VistrailsTaskFactory.createTask(basic, module(
				"<module><function><parameter type=\"org.vistrails:Integer\" val=\"42\"/></function></module>"));

		assertEquals(VistrailsConstantTask.class, task.getClass());
		assertEquals("42", task.getProperty("value"));
		// The parameter type must carry the org.vistrails: prefix; a bare Integer is not
		// recognised and gives the empty task.
		assertEquals(VistrailsEmptyTask.class, VistrailsTaskFactory.createTask(basic,
				module("<module><function><parameter type=\"Integer\" val=\"42\"/></function></module>")).getClass());
		// A package other than the basic one, with no SUDS# prefix, also falls back to the empty
		// task.
		assertEquals(VistrailsEmptyTask.class,
				VistrailsTaskFactory.createTask("org.vistrails.other", module("<module/>")).getClass());
	}
}
