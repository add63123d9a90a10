/*
 * Output endpoint of a task; beyond Port it adds only constructors passing a name and owning task.
 */
package br.norbelix.pgcc.framework.workflow.port;

import br.norbelix.pgcc.framework.workflow.task.Task;

public class OutputPort extends Port {

	public OutputPort() {
		super();
	}

	public OutputPort(String name) {
		super(name);
	}

	public OutputPort(String name, Task task) {
		super(name, task);
	}

}
