/*
 * Task whose WSDL and operation settings live as "wsdl" and "operation" entries of the inherited
 * property map.
 */
package br.norbelix.pgcc.framework.workflow.task.impl;

import br.norbelix.pgcc.framework.workflow.task.Task;

public class WebServiceTask extends Task {

	/**
	 * Returns null until setWsdl or addProperty has stored this key.
	 */
	public String getWsdl() {
		return properties.get("wsdl");
	}

	public void setWsdl(String wsdl) {
		properties.put("wsdl", wsdl);
	}

	public String getOperation() {
		return properties.get("operation");
	}

	public void setOperation(String operation) {
		properties.put("operation", operation);
	}

}
