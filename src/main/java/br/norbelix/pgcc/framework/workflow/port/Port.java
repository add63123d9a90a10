package br.norbelix.pgcc.framework.workflow.port;

import br.norbelix.pgcc.framework.workflow.task.Task;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * A named port of a task with string properties; equality uses the port kind, name and task.
 */
public class Port {

	private String name;
	private Task task;
	protected Map<String, String> properties = new HashMap<String, String>();

	public Port() {
		super();
	}

	public Port(String name) {
		this();
		this.name = name;
	}

	public Port(String name, Task task) {
		this(name);
		this.task = task;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Task getTask() {
		return task;
	}

	public void setTask(Task task) {
		this.task = task;
	}

	public Map<String, String> getProperties() {
		return properties;
	}

	public String getProperty(String key) {
		return properties.get(key);
	}

	/**
	 * Only the name is hashed, so ports equal by kind, name and task share a hash.
	 */
	@Override
	public int hashCode() {
		return Objects.hashCode(name);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null || obj.getClass() != getClass()) {
			return false;
		}
		Port port = (Port) obj;
		return Objects.equals(name, port.name) && Objects.equals(task, port.task);
	}

	@Override
	public String toString() {
		// Gives the task's string, a dot and the name, or the name alone without a task.
		String str = "";
		if (task != null) {
			str += task + ".";
		}
		str += this.name;
		return str;
	}
}
