package br.norbelix.pgcc.framework.sgwfc.vistrails.v2_1.task;

import br.norbelix.pgcc.framework.sgwfc.vistrails.v2_1.task.impl.VistrailsConstantTask;
import br.norbelix.pgcc.framework.sgwfc.vistrails.v2_1.task.impl.VistrailsEmptyTask;
import br.norbelix.pgcc.framework.sgwfc.vistrails.v2_1.task.impl.VistrailsWebServiceTask;
import br.norbelix.pgcc.framework.sgwfc.vistrails.v2_1.task.impl.VistrailsWebServiceTypesTask;
import br.norbelix.pgcc.framework.workflow.task.Task;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This Factory class is responsible for creating the correct task based on the
 * information provided. A method call in the SIASUDS framework is mapped to
 * three different components: one empty component that serves as a
 * placeholder for the class, one component that has all the output ports and
 * another component that has all the input ports. After we read all the
 * information we need to merge these components into a single one.
 * 
 */
public abstract class VistrailsTaskFactory {

	/**
	 * This method returns the correct task based on the information provided as
	 * parameters.
	 * 
	 * @param _package
	 *            the package of the module
	 * @param el
	 *            the module element
	 * @return the task created for the module
	 */
	public static Task createTask(String _package, Element el) {
		// A package with the SUDS prefix is always a web service module. A null package throws
		// NullPointerException here.
		if (_package.startsWith("SUDS")) {
			String namespace = el.getAttribute("namespace");
			if ("Types".equals(namespace)) {
				return new VistrailsWebServiceTypesTask();
			} else {
				String name = el.getAttribute("name");
				VistrailsWebServiceTask task = new VistrailsWebServiceTask();
				task.setOperation(name);
				// convert the package to a a wsdl file
				_package = _package.replace("SUDS#", "");
				_package = _package.replace("$", ":");
				task.setWsdl(_package);
				return task;
			}
		} else if (_package.equals("org.vistrails.vistrails.basic")) {
			// Only the first function parameter whose type has "Integer" as its second
			// colon-separated part becomes a constant. "x:Integer" matches, but "Integer" alone
			// does not. The value stays the raw val string.
			NodeList nl = el.getChildNodes();
			for (int j = 0; j < nl.getLength(); j++) {
				Node n = nl.item(j);
				String nodeName = n.getNodeName();
				if ("function".equals(nodeName)) {
					if (n.getNodeType() == Node.ELEMENT_NODE) {
						Element e = (Element) n;
						NodeList fnl = e.getChildNodes();
						for (int i = 0; i < fnl.getLength(); i++) {
							Node fn = fnl.item(i);
							String fnodeName = fn.getNodeName();
							if ("parameter".equals(fnodeName)) {
								if (fn.getNodeType() == Node.ELEMENT_NODE) {
									Element fe = (Element) fn;
									String type = fe.getAttribute("type");
									String[] data = type.split(":");
									if (data.length > 1) {
										if ("Integer".equals(data[1])) {
											String value = fe
													.getAttribute("val");
											VistrailsConstantTask constant = new VistrailsConstantTask();
											constant.setValue(value);
											return constant;
										}
									}
								}
							}
						}
					}
				}
			}

		}
		// Any other basic module, and every other package, becomes an empty placeholder task.
		return new VistrailsEmptyTask();
	}
}
