/*
 * Models a named workflow step that owns ordered lists of input and output ports plus a string
 * property map. Port lookups and removals rely on list equality: a probe port is bound to this
 * task when it has none, then matched with contains and indexOf. A task's identity is its name
 * plus its workflow, which equals and toString use.
 */
package br.norbelix.pgcc.framework.workflow.task;

import br.norbelix.pgcc.framework.workflow.Workflow;
import br.norbelix.pgcc.framework.workflow.port.InputPort;
import br.norbelix.pgcc.framework.workflow.port.OutputPort;
import br.norbelix.pgcc.framework.workflow.port.Port;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Task {
	private String name;
	private Workflow workflow;
	private List<InputPort> inputPorts = new ArrayList<InputPort>();
	private List<OutputPort> outputPorts = new ArrayList<OutputPort>();
	/**
	 * Protected, so subclasses read and write typed settings here under fixed keys, as
	 * WebServiceTask does.
	 */
	protected Map<String, String> properties = new HashMap<String, String>();

	public Task() {
		super();
	}

	public Task(String name) {
		this();
		this.name = name;
	}

	public Task(Workflow workflow, String name) {
		this(name);
		this.workflow = workflow;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Workflow getWorkflow() {
		return workflow;
	}

	public void setWorkflow(Workflow workflow) {
		this.workflow = workflow;
	}

	/**
	 * Returns the live list, so callers who add to it bypass the duplicate check in addInputPort.
	 */
	public List<InputPort> getInputPorts() {
		return inputPorts;
	}

	/**
	 * Builds a probe port from this name and this task, then returns the stored port equal to it,
	 * or null when none matches.
	 */
	public InputPort getInputPortByName(String name) {
		InputPort port = new InputPort(name, this);
		if (this.containsInputPort(port)) {
			int index = inputPorts.indexOf(port);
			return inputPorts.get(index);
		}
		return null;
	}

	/**
	 * Adopts a port that has no task, then appends it unless an equal port is already present, so
	 * duplicates are dropped silently.
	 */
	public void addInputPort(InputPort input) {
		if (input.getTask() == null) {
			input.setTask(this);
		}
		if (!this.inputPorts.contains(input)) {
			this.inputPorts.add(input);
		}
	}

	public void addAllInputPorts(List<InputPort> inputs) {
		for (InputPort i : inputs) {
			this.addInputPort(i);
		}
	}

	/**
	 * The owner is assigned before comparing, so a detached port is matched as if it belonged
	 * here.
	 */
	public void removeInputPort(InputPort input) {
		if (input.getTask() == null) {
			input.setTask(this);
		}
		if (this.inputPorts.contains(input)) {
			this.inputPorts.remove(input);
		}
	}

	/**
	 * A null argument clears every input port; a list removes each matching port one by one.
	 */
	public void removeAllInputPort(List<InputPort> inputs) {
		if (inputs != null) {
			for (InputPort p : inputs) {
				this.removeInputPort(p);
			}
		} else {
			inputPorts.clear();
		}
	}

	/**
	 * Side effect: a port without a task is bound to this task even when the result is false.
	 */
	public boolean containsInputPort(Port input) {
		if (input.getTask() == null) {
			input.setTask(this);
		}
		return this.inputPorts.contains(input);
	}

	public List<OutputPort> getOutputPorts() {
		return outputPorts;
	}

	public OutputPort getOutputPortByName(String name) {
		OutputPort port = new OutputPort(name, this);
		if (this.containsOutputPort(port)) {
			int index = outputPorts.indexOf(port);
			return outputPorts.get(index);
		}
		return null;
	}

	public void addOutputPort(OutputPort output) {
		if (output.getTask() == null) {
			output.setTask(this);
		}
		if (!this.outputPorts.contains(output)) {
			this.outputPorts.add(output);
		}
	}

	public void addAllOutputPorts(List<OutputPort> outputs) {
		for (OutputPort o : outputs) {
			this.addOutputPort(o);
		}
	}

	public void removeOutputPort(OutputPort output) {
		if (output.getTask() == null) {
			output.setTask(this);
		}
		if (this.outputPorts.contains(output)) {
			this.outputPorts.remove(output);
		}
	}

	public void removeAllOutputPort(List<OutputPort> outputs) {
		if (outputs != null) {
			for (OutputPort p : outputs) {
				this.removeOutputPort(p);
			}
		} else {
			this.outputPorts.clear();
		}
	}

	public boolean containsOutputPort(Port output) {
		if (output.getTask() == null) {
			output.setTask(this);
		}
		return this.outputPorts.contains(output);
	}

	public Map<String, String> getProperties() {
		return properties;
	}

	public String getProperty(String key) {
		return properties.get(key);
	}

	public void addProperty(String key, String value) {
		properties.put(key, value);
	}

	public String removeProperty(String key) {
		return properties.remove(key);
	}

	@Override
	public int hashCode() {
		// Uses only the name, which must be non-null; equal tasks share a name, so this agrees
		// with equals.
		return name.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		// Tasks match when their names are equal and their workflows are equal or both null; the
		// other task's name must be non-null.
		if (obj instanceof Task) {
			boolean sameWorkflow;
			Workflow w = ((Task) obj).getWorkflow();
			if (workflow != null) {
				sameWorkflow = workflow.equals(w);
			} else {
				sameWorkflow = (w == workflow);
			}
			if (!(sameWorkflow && ((Task) obj).name.equals(this.name))) {
				return false;
			}
			return true;
		} else {
			return false;
		}
	}

	@Override
	public String toString() {
		// Joins the workflow's text and the name with a dot, e.g. "wf" and "load" give "wf.load";
		// with no workflow, just the name.
		String str = "";
		if (workflow != null) {
			str += workflow + ".";
		}
		str += this.name;
		return str;
	}
}
