/*
 * Input endpoint of a task that also holds a value, kept in the inherited properties map.
 */
package br.norbelix.pgcc.framework.workflow.port;

import br.norbelix.pgcc.framework.workflow.task.Task;

public class InputPort extends Port {

	public InputPort() {
		super();
	}

	public InputPort(String name) {
		super(name);
	}

	public InputPort(String name, Task task) {
		super(name, task);
	}

	/**
	 * Reads the "value" entry, so this and setValue share one map slot.
	 */
	public String getValue() {
		return properties.get("value");
	}

	public void setValue(String value) {
		properties.put("value", value);
	}

}
