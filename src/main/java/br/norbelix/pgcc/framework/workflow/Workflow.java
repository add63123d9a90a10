package br.norbelix.pgcc.framework.workflow;

import br.norbelix.pgcc.framework.workflow.binding.Binding;
import br.norbelix.pgcc.framework.workflow.pattern.Pattern;
import br.norbelix.pgcc.framework.workflow.task.Task;

import java.util.ArrayList;
import java.util.List;

/**
 * A workflow is also a task, so workflows nest. It holds its tasks, the patterns that connect
 * them and the bindings between its own ports and the ports of its tasks.
 */
public class Workflow extends Task {
	private List<Task> tasks = new ArrayList<Task>();
	private List<Pattern> patterns = new ArrayList<Pattern>();
	private List<Binding> bindings = new ArrayList<Binding>();

	public List<Task> getTasks() {
		return tasks;
	}

	/**
	 * Makes this workflow the task's workflow, so probes built with new Task(this, name) find it.
	 */
	public void addTask(Task task) {
		task.setWorkflow(this);
		tasks.add(task);
	}

	public List<Pattern> getPatterns() {
		return patterns;
	}

	public void addPattern(Pattern pattern) {
		patterns.add(pattern);
	}

	public List<Binding> getBindings() {
		return bindings;
	}

	public void addBinding(Binding binding) {
		bindings.add(binding);
	}
}
