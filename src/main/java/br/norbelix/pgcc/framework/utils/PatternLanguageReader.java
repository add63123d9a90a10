/*
 * Builds a Workflow from an Acme architecture description. Components become tasks and their ports
 * become task ports. Connectors become patterns, and attachments wire task ports into those
 * patterns. The steps must run in this order: tasks first, then patterns, then the ports of the
 * top-level workflow. Patterns look tasks and ports up by name. The workflow's ports are whatever
 * task ports no pattern uses. A component that has a representation becomes a nested Workflow. Its
 * inner system is parsed recursively into that Workflow, and representation bindings link its
 * inner ports to the component's own ports.
 */
package br.norbelix.pgcc.framework.utils;

import br.norbelix.pgcc.framework.workflow.Workflow;
import br.norbelix.pgcc.framework.workflow.binding.Binding;
import br.norbelix.pgcc.framework.workflow.pattern.Pattern;
import br.norbelix.pgcc.framework.workflow.pattern.impl.ExclusiveChoicePattern;
import br.norbelix.pgcc.framework.workflow.pattern.impl.ParallelSplitPattern;
import br.norbelix.pgcc.framework.workflow.pattern.impl.SequencePattern;
import br.norbelix.pgcc.framework.workflow.pattern.impl.SimpleMergePattern;
import br.norbelix.pgcc.framework.workflow.pattern.impl.SynchronizationPattern;
import br.norbelix.pgcc.framework.workflow.port.InputPort;
import br.norbelix.pgcc.framework.workflow.port.OutputPort;
import br.norbelix.pgcc.framework.workflow.port.Port;
import br.norbelix.pgcc.framework.workflow.task.Task;
import br.norbelix.pgcc.framework.workflow.task.impl.WebServiceTask;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.acmestudio.acme.core.IAcmeObject;
import org.acmestudio.acme.core.resource.IAcmeResource;
import org.acmestudio.acme.core.resource.ParsingFailureException;
import org.acmestudio.acme.core.type.IAcmeStringValue;
import org.acmestudio.acme.element.IAcmeAttachment;
import org.acmestudio.acme.element.IAcmeComponent;
import org.acmestudio.acme.element.IAcmeConnector;
import org.acmestudio.acme.element.IAcmeElement;
import org.acmestudio.acme.element.IAcmePort;
import org.acmestudio.acme.element.IAcmeReference;
import org.acmestudio.acme.element.IAcmeSystem;
import org.acmestudio.acme.element.property.IAcmeProperty;
import org.acmestudio.acme.element.property.IAcmePropertyValue;
import org.acmestudio.acme.element.representation.IAcmeRepresentation;
import org.acmestudio.acme.element.representation.IAcmeRepresentationBinding;
import org.acmestudio.acme.model.IAcmeModel;
import org.acmestudio.basicmodel.core.AcmeStringValue;
import org.acmestudio.standalone.resource.StandaloneResourceProvider;

/**
 * This class reads the pattern language description (Acme) and produces the
 * elements in a Workflow.
 * 
 */
abstract public class PatternLanguageReader {

	/**
	 * Only the first system the model returns is read. If the model has no system, i.next() throws
	 * NoSuchElementException.
	 */
	public static Workflow readPatternLanguagemWorkflow(File input)
			throws IOException {

		StandaloneResourceProvider provider = StandaloneResourceProvider
				.instance();

		Workflow workflow = new Workflow();

		try {
			IAcmeResource resource = provider.acmeResourceForString(input
					.getAbsolutePath());
			IAcmeModel model = resource.getModel();

			// Get First System
			Set<? extends IAcmeSystem> systems = model.getSystems();
			Iterator<? extends IAcmeSystem> i = systems.iterator();
			IAcmeSystem system = i.next();

			// Get the Workflow name.
			String name = system.getName();
			workflow.setName(name);

			// Tasks must exist before patterns are parsed, because attachments are resolved by
			// looking up tasks and ports that already exist.
			parserWorkflowTasks(workflow, system);

			parserWorkflowPatterns(workflow, system);

			// Runs last because it needs every pattern's origins and destinations to decide which
			// task ports stay unconnected.
			parserWorkflowPorts(workflow, system);

			return workflow;
		} catch (ParsingFailureException e) {
			// An Acme parse failure is reported to callers as an IOException, matching this
			// method's declared throws clause.
			throw new IOException("Could not parse the workflow specification");
		}
	}

	/**
	 * Creates one task per component of the system and adds it to the workflow. When a component
	 * has a representation, its inner system is parsed in turn into a nested Workflow, so nesting
	 * can go to any depth.
	 */
	private static void parserWorkflowTasks(Workflow workflow, IAcmeSystem system) {
		// Iterates through all the components
		Set<? extends IAcmeComponent> components = system.getComponents();
		Iterator<? extends IAcmeComponent> i = components.iterator();
		while (i.hasNext()) {
			IAcmeComponent component = i.next();

			Task task = null;

			Set<? extends IAcmeRepresentation> representations = component
					.getRepresentations();
			// The kind of task is chosen before properties are applied, because property setters
			// are found by reflection on the concrete class. For example, a "wsdl" property takes
			// effect only on a WebServiceTask.
			if (representations.isEmpty()) {
				task = new Task();
				if (component.declaresType("WebServiceTask"))
					task = new WebServiceTask();
			} else {
				// Any component with at least one representation is treated as a sub-workflow,
				// whatever types it declares.
				task = new Workflow();
			}

			// Get the name
			String name = component.getName();
			task.setName(name);

			// Parse Properties
			parseProperties(task, component);

			// Parse Ports
			parsePorts(task, component);

			if (task instanceof Workflow) {
				IAcmeSystem s = parseRepresentations((Workflow) task,
						representations);

				// A null system means no representation had a system child. In that case the
				// nested workflow gets no patterns and no bindings.
				if (s != null) {
					parserWorkflowPatterns((Workflow) task, s);
					parserWorkflowBindings((Workflow) task, representations);
				}
			}

			workflow.addTask(task);
		}
	}

	/**
	 * Maps each string-valued Acme property to a same-named public setter. The first letter is
	 * capitalised, so a property "operation" calls setOperation(String) with the property's value.
	 * Non-string values are ignored.
	 */
	private static void parseProperties(Task task, IAcmeComponent component) {
		Set<? extends IAcmeProperty> properties = component.getProperties();
		Iterator<? extends IAcmeProperty> j = properties.iterator();
		while (j.hasNext()) {
			IAcmeProperty property = j.next();
			String pName = property.getName();
			IAcmePropertyValue pValue = property.getValue();

			// The runtime class is used, so setters declared on subclasses such as WebServiceTask
			// are found.
			Class<?> c = task.getClass();

			try {
				if (pValue instanceof AcmeStringValue) {
					String output = pName.substring(0, 1).toUpperCase()
							+ pName.substring(1);
					// Public setters, inherited ones included, are found. Only string-valued
					// properties are applied.
					Method method = c.getMethod("set" + output,
							String.class);
					method.invoke(task,
							((AcmeStringValue) pValue).getValue());
				}
			} catch (NoSuchMethodException e) {
				// no method available, do nothing.
			} catch (SecurityException e) {
				throw new RuntimeException("Could not access the method", e);
			} catch (IllegalAccessException e) {
				throw new RuntimeException("Could not execute the method", e);
			} catch (IllegalArgumentException e) {
				throw new RuntimeException("Could not execute the method", e);
			} catch (InvocationTargetException e) {
				throw new RuntimeException("Could not execute the method", e);
			}
		}
	}

	/**
	 * Turns each Acme port declaring InputPort or OutputPort into a task port with the same name.
	 * Ports of any other type are ignored.
	 */
	private static void parsePorts(Task task, IAcmeComponent component) {
		Set<? extends IAcmePort> ports = component.getPorts();
		Iterator<? extends IAcmePort> j = ports.iterator();
		while (j.hasNext()) {
			IAcmePort port = j.next();
			String pName = port.getName();

			if (port.declaresType("InputPort")) {
				InputPort p = new InputPort();
				p.setName(pName);
				// Only input ports carry an optional "value" property. Its value is cast to
				// IAcmeStringValue, so it must be a string value.
				IAcmeProperty value = port.getProperty("value");
				if (value != null && value.getValue() != null) {
					IAcmePropertyValue pValue = value.getValue();
					p.setValue(((IAcmeStringValue) pValue).getValue());
				}
				task.addInputPort(p);
			} else if (port.declaresType("OutputPort")) {
				OutputPort p = new OutputPort();
				p.setName(pName);
				task.addOutputPort(p);
			}
		}
	}

	/**
	 * Returns the first system found among the children of the given representations, after
	 * filling the workflow with that system's components. Later representations and systems are
	 * not read. The result is null if there is none.
	 */
	private static IAcmeSystem parseRepresentations(Workflow workflow,
			Set<? extends IAcmeRepresentation> representations) {
		Iterator<? extends IAcmeRepresentation> j = representations.iterator();
		while (j.hasNext()) {
			IAcmeRepresentation representation = j.next();
			List<IAcmeObject> objects = representation.getChildren();
			for (IAcmeObject obj : objects) {
				if (obj instanceof IAcmeSystem) {
					IAcmeSystem system = (IAcmeSystem) obj;

					parserWorkflowTasks(workflow, system);
					return system;
				}
			}
		}
		return null;
	}

	/**
	 * Creates the patterns for the system's connectors, then processes each attachment. An
	 * attachment names a connector role and a component port, and the port is added to that
	 * pattern as an origin or a destination. Returns the patterns keyed by connector name.
	 */
	private static Map<String, Pattern> parserWorkflowPatterns(
			Workflow workflow, IAcmeSystem system) {
		List<Task> tasks = workflow.getTasks();

		Map<String, Pattern> patterns = parserWorkflowConnectors(workflow,
				system);

		Set<? extends IAcmeAttachment> attachements = system.getAttachments();
		Iterator<? extends IAcmeAttachment> j = attachements.iterator();
		while (j.hasNext()) {
			IAcmeAttachment attachement = j.next();

			// Parser the pattern part
			IAcmeReference reference = attachement.getRoleReference();
			String referenceName = reference.getReferencedName();
			// Remove the role name to obtain the pattern name
			String roleName = referenceName.substring(0,
					referenceName.indexOf("."));
			// If no connector has that name, pattern is null. The add...ToPattern methods then
			// match no branch and do nothing.
			Pattern pattern = patterns.get(roleName);

			// Parser the Task/Port part
			IAcmePort port = attachement.getPort();
			IAcmeElement portParent = port.getParent();
			if (portParent != null) {
				// Finds the task with a probe Task built from this workflow and the port's
				// component name, so this lookup depends on Task equality.
				int tIndex = tasks.indexOf(new Task(workflow, portParent
						.getName()));
				Task t = tasks.get(tIndex);

				List<InputPort> inputPorts = t.getInputPorts();
				// The same Acme port is probed against both the input and the output lists. It
				// joins the pattern in whichever role it was parsed as.
				int inputIndex = inputPorts
						.indexOf(new InputPort(port.getName(), t));
				if (inputIndex >= 0) {
					InputPort p = inputPorts.get(inputIndex);
					addInputPortToPattern(p, pattern);
				}

				List<OutputPort> outputPorts = t.getOutputPorts();
				int outputIndex = outputPorts.indexOf(new OutputPort(port.getName(),
						t));
				if (outputIndex >= 0) {
					OutputPort p = outputPorts.get(outputIndex);
					addOutputPortToPattern(p, pattern);
				}
			}
		}
		return patterns;
	}

	/**
	 * Input ports are always pattern destinations. Sequence, simple-merge and synchronization
	 * patterns hold a single destination, so a later attachment replaces an earlier one.
	 * Parallel-split and exclusive-choice patterns collect every destination.
	 */
	private static void addInputPortToPattern(InputPort p, Pattern pattern) {
		// Convert the Pattern
		if (pattern instanceof SequencePattern) {
			SequencePattern nPattern = (SequencePattern) pattern;
			nPattern.setDestination(p);
		} else if (pattern instanceof ParallelSplitPattern) {
			ParallelSplitPattern nPattern = (ParallelSplitPattern) pattern;
			nPattern.addDestination(p);
		} else if (pattern instanceof ExclusiveChoicePattern) {
			ExclusiveChoicePattern nPattern = (ExclusiveChoicePattern) pattern;
			nPattern.addDestination(p);
		} else if (pattern instanceof SimpleMergePattern) {
			SimpleMergePattern nPattern = (SimpleMergePattern) pattern;
			nPattern.setDestionation(p);
		} else if (pattern instanceof SynchronizationPattern) {
			SynchronizationPattern nPattern = (SynchronizationPattern) pattern;
			nPattern.setDestionation(p);
		}
	}

	/**
	 * Output ports are always pattern origins. Sequence, parallel-split and exclusive-choice
	 * patterns hold one origin. Simple-merge and synchronization patterns collect every origin
	 * attached to them.
	 */
	private static void addOutputPortToPattern(OutputPort p, Pattern pattern) {
		// Convert the Pattern
		if (pattern instanceof SequencePattern) {
			SequencePattern nPattern = (SequencePattern) pattern;
			nPattern.setOrigin(p);
		} else if (pattern instanceof ParallelSplitPattern) {
			ParallelSplitPattern nPattern = (ParallelSplitPattern) pattern;
			nPattern.setOrigin(p);
		} else if (pattern instanceof ExclusiveChoicePattern) {
			ExclusiveChoicePattern nPattern = (ExclusiveChoicePattern) pattern;
			nPattern.setOrigin(p);
		} else if (pattern instanceof SimpleMergePattern) {
			SimpleMergePattern nPattern = (SimpleMergePattern) pattern;
			nPattern.addOrigin(p);
		} else if (pattern instanceof SynchronizationPattern) {
			SynchronizationPattern nPattern = (SynchronizationPattern) pattern;
			nPattern.addOrigin(p);
		}
	}

	/**
	 * Creates one pattern per connector and registers it on the workflow. It also maps the
	 * connector name to the pattern so attachments can find it.
	 */
	private static Map<String, Pattern> parserWorkflowConnectors(
			Workflow workflow, IAcmeSystem system) {
		Map<String, Pattern> patterns = new HashMap<String, Pattern>();

		// Iterates through the connectors
		Set<? extends IAcmeConnector> connectors = system.getConnectors();
		Iterator<? extends IAcmeConnector> j = connectors.iterator();
		while (j.hasNext()) {
			IAcmeConnector connector = j.next();

			String name = connector.getName();
			Pattern pattern = PatternFactory.createPattern(connector);
			workflow.addPattern(pattern);
			// If two connectors share a name, the later one replaces the earlier one in this map.
			// Both patterns still remain in the workflow.
			patterns.put(name, pattern);
		}

		return patterns;
	}

	/**
	 * Exposes as workflow ports every task port that no pattern uses. For example, with A.out
	 * linked to B.in by a sequence, A's inputs and B's outputs become the workflow's inputs and
	 * outputs.
	 */
	private static void parserWorkflowPorts(Workflow workflow, IAcmeSystem system) {
		List<Task> tasks = workflow.getTasks();
		List<Pattern> patterns = workflow.getPatterns();
		List<InputPort> connectionsInputs = new ArrayList<InputPort>();
		List<OutputPort> connectionsOutputs = new ArrayList<OutputPort>();
		// Gathers every port that some pattern uses, as a destination (input) or as an origin
		// (output).
		for (Pattern p : patterns) {
			if (p instanceof SequencePattern) {
				SequencePattern nPattern = (SequencePattern) p;
				connectionsInputs.add(nPattern.getDestination());
				connectionsOutputs.add(nPattern.getOrigin());
			} else if (p instanceof ParallelSplitPattern) {
				ParallelSplitPattern nPattern = (ParallelSplitPattern) p;
				connectionsInputs.addAll(nPattern.getDestinations());
				connectionsOutputs.add(nPattern.getOrigin());
			} else if (p instanceof ExclusiveChoicePattern) {
				ExclusiveChoicePattern nPattern = (ExclusiveChoicePattern) p;
				connectionsInputs.addAll(nPattern.getDestinations());
				connectionsOutputs.add(nPattern.getOrigin());
			} else if (p instanceof SimpleMergePattern) {
				SimpleMergePattern nPattern = (SimpleMergePattern) p;
				connectionsInputs.add(nPattern.getDestionation());
				connectionsOutputs.addAll(nPattern.getOrigins());
			} else if (p instanceof SynchronizationPattern) {
				SynchronizationPattern nPattern = (SynchronizationPattern) p;
				connectionsInputs.add(nPattern.getDestionation());
				connectionsOutputs.addAll(nPattern.getOrigins());
			}
		}

		for (Task task : tasks) {
			List<InputPort> inputPorts = task.getInputPorts();
			for (InputPort p : inputPorts) {
				// Membership is tested with contains, so it depends on port equality rather than
				// on object identity.
				if (!connectionsInputs.contains(p)) {
					workflow.addInputPort(p);
				}
			}

			List<OutputPort> outputPorts = task.getOutputPorts();
			for (OutputPort p : outputPorts) {
				if (!connectionsOutputs.contains(p)) {
					workflow.addOutputPort(p);
				}
			}
		}
	}

	/**
	 * Creates one Binding per representation binding. Each binding links a port of an inner task
	 * to a port of the same name on the enclosing workflow. The workflow's own ports come from
	 * parsePorts on its component.
	 */
	private static void parserWorkflowBindings(Workflow workflow,
			Set<? extends IAcmeRepresentation> representations) {
		List<Task> tasks = workflow.getTasks();

		Iterator<? extends IAcmeRepresentation> j = representations.iterator();
		while (j.hasNext()) {
			IAcmeRepresentation representation = j.next();
			Set<? extends IAcmeRepresentationBinding> bindings = representation
					.getBindings();
			Iterator<? extends IAcmeRepresentationBinding> i = bindings
					.iterator();
			while (i.hasNext()) {
				Binding b = new Binding();

				IAcmeRepresentationBinding binding = i.next();
				IAcmeReference inner = binding.getInnerReference();
				String innerName = inner.getReferencedName();

				// split takes a regular expression, so the dot is bracketed. A bare "." would
				// match every character and leave no parts. "task.port" gives ["task", "port"].
				String[] data = innerName.split("[.]");
				int tIndex = tasks
						.indexOf(new Task(workflow, data[0]));
				Task t = tasks.get(tIndex);

				List<InputPort> inputPorts = t.getInputPorts();
				int inputIndex = inputPorts.indexOf(new InputPort(data[1], t));
				if (inputIndex >= 0) {
					Port p = inputPorts.get(inputIndex);
					b.setInner(p);
				}

				List<OutputPort> outputPorts = t.getOutputPorts();
				int outputIndex = outputPorts.indexOf(new OutputPort(data[1], t));
				if (outputIndex >= 0) {
					Port p = outputPorts.get(outputIndex);
					b.setInner(p);
				}

				// Parser Outer
				IAcmeReference outer = binding.getOuterReference();
				// The outer reference is a plain port name, looked up among the workflow's own
				// input ports and then its output ports.
				String outerName = outer.getReferencedName();

				// Check in the workflow input ports.
				List<InputPort> outerInputPorts = workflow.getInputPorts();
				int outerInputIndex = outerInputPorts.indexOf(new InputPort(outerName,
						workflow));
				if (outerInputIndex >= 0) {
					Port p = outerInputPorts.get(outerInputIndex);
					b.setOuter(p);
				}

				List<OutputPort> outerOutputPorts = workflow.getOutputPorts();
				int outerOutputIndex = outerOutputPorts.indexOf(new OutputPort(outerName,
						workflow));
				if (outerOutputIndex >= 0) {
					Port p = outerOutputPorts.get(outerOutputIndex);
					b.setOuter(p);
				}

				// The binding is added even when one side matched no port, leaving that side
				// unset.
				workflow.addBinding(b);
			}
		}
	}

	/**
	 * Chooses the Pattern subclass from the connector's declared Acme type. Types are tested in a
	 * fixed order, and the first one that matches wins.
	 */
	private static class PatternFactory {

		public static Pattern createPattern(IAcmeConnector connector) {
			if (connector.declaresType("SequencePattern")) {
				return new SequencePattern();
			} else if (connector.declaresType("ParallelSplitPattern")) {
				return new ParallelSplitPattern();
			} else if (connector.declaresType("SimpleMergePattern")) {
				return new SimpleMergePattern();
			} else if (connector.declaresType("ExclusiveChoicePattern")) {
				return new ExclusiveChoicePattern();
			} else if (connector.declaresType("SynchronizationPattern")) {
				return new SynchronizationPattern();
			}
			// A connector of any other type stops parsing. The message lists its declared types.
			throw new RuntimeException("Pattern type not found: "
					+ connector.getDeclaredTypes());
		}
	}

}
