/*
 * Converts a workflow tree into an in-memory Acme architecture model and exports it as Armani text
 * to a file. The public entry point sets up a resource and model that reference the
 * PatternConnection family, creates a top-level system named after the workflow, and passes that
 * system to convertWorkflow. convertWorkflow turns tasks into components with i_/o_ prefixed
 * ports. It recurses into nested workflows through representations and bindings, and turns each
 * pattern into a typed connector with roles. Attachments and bindings refer to elements by their
 * sanitized names, so every name is passed through checkValidName the same way wherever it is
 * built.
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
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.acmestudio.acme.core.exception.AcmeException;
import org.acmestudio.acme.core.exception.AcmeVisitorException;
import org.acmestudio.acme.core.resource.BasicAcmeResource;
import org.acmestudio.acme.element.IAcmeComponent;
import org.acmestudio.acme.element.IAcmeConnector;
import org.acmestudio.acme.element.IAcmePort;
import org.acmestudio.acme.element.IAcmeSystem;
import org.acmestudio.acme.element.representation.IAcmeRepresentation;
import org.acmestudio.acme.model.command.IAcmeAttachmentCommand;
import org.acmestudio.acme.model.command.IAcmeComponentCreateCommand;
import org.acmestudio.acme.model.command.IAcmeConnectorCreateCommand;
import org.acmestudio.acme.model.command.IAcmeModelRefCommand;
import org.acmestudio.acme.model.command.IAcmePortCreateCommand;
import org.acmestudio.acme.model.command.IAcmeRepresentationBindingCommand;
import org.acmestudio.acme.model.command.IAcmeRepresentationCreateCommand;
import org.acmestudio.acme.model.command.IAcmeSystemCreateCommand;
import org.acmestudio.armani.ArmaniExportVisitor;
import org.acmestudio.basicmodel.core.AcmeStringValue;
import org.acmestudio.basicmodel.element.AcmeComponent;
import org.acmestudio.basicmodel.element.AcmeConnector;
import org.acmestudio.basicmodel.element.AcmePort;
import org.acmestudio.basicmodel.element.AcmeRole;
import org.acmestudio.basicmodel.element.property.AcmeProperty;
import org.acmestudio.basicmodel.model.AcmeCommandFactory;
import org.acmestudio.basicmodel.model.AcmeModel;
import org.acmestudio.standalone.resource.StandaloneResource;

/**
 * Holds only static members, and being abstract it cannot be instantiated directly.
 */
public abstract class PatternLanguageWriter {

	/**
	 * Lower-case words that cannot be used as element names as they are; checkValidName compares
	 * against them case-insensitively.
	 */
	private static List<String> reservedWords;
	/**
	 * Substrings replaced by an underscore in names; a "." left in a name would clash with the
	 * dots that attachment and binding strings use to separate component and port.
	 */
	private static List<String> invalidChars;

	static {
		reservedWords = new ArrayList<String> ();
		reservedWords.add("string");
		reservedWords.add("int");
		reservedWords.add("float");
		reservedWords.add("boolean");
		reservedWords.add("any");
		reservedWords.add("true");
		reservedWords.add("false");
		reservedWords.add("sequence");
		reservedWords.add("group");
		invalidChars = new ArrayList<String> ();
		invalidChars.add(">");
		invalidChars.add(" ");
		invalidChars.add(".");
	}

	/**
	 * Checks reserved words first, on the raw name, and returns at once with an "r" prefix, so
	 * "Sequence" becomes "rSequence" and no replacement runs. Otherwise each invalid character is
	 * replaced, so "my task.v2" becomes "my_task_v2". Distinct inputs can collapse to one name,
	 * for example "a b" and "a_b". A null name throws on toLowerCase.
	 */
	private static String checkValidName(String name) {
		if (reservedWords.contains(name.toLowerCase())) return "r" + name;
		for (String c : invalidChars) {
			if (name.contains(c)) name = name.replace(c, "_");
		}
		return name;
	}

	/**
	 * Builds the whole model in memory before the output file is opened. A conversion or export
	 * failure reaches the caller as IOException.
	 */
	public static void writePatternLanguagemWorkflow(Workflow workflow, File output) throws IOException {
		// Create a new IAcmeResource
		StandaloneResource aux = new StandaloneResource(output);
		// The model's resource borrows the environment of a StandaloneResource built for the
		// output file; aux is not used for anything else here.
		BasicAcmeResource resource = new BasicAcmeResource("PatternResource");
		resource.setEnvironment(aux.getEnvironment());
		AcmeModel model = new AcmeModel(resource, true);
		resource.setModel(model);
		AcmeCommandFactory factory = model.getCommandFactory();
		try {
			// reference acme family
			IAcmeModelRefCommand familyCmd = factory.modelReferenceCreateCommand("families/PatternConnection.acme");
			familyCmd.execute();
			// reference declared types of system
			List<String> systemDeclaredTypes = new ArrayList<String> ();
			systemDeclaredTypes.add("PatternConnection");
			// reference instantiated types in system
			List<String> systemInstantiatedTypes = new ArrayList<String> ();
			systemInstantiatedTypes.add("PatternConnection");
			// creates the system according to providen structure
			String workflowName = checkValidName(workflow.getName());
			IAcmeSystemCreateCommand systemCmd = factory.systemCreateCommand(workflowName, systemDeclaredTypes, systemInstantiatedTypes);
			IAcmeSystem system = systemCmd.execute();
			// Fills the system, including nested representations, before the output stream is
			// opened below.
			convertWorkflow(factory, system, workflow);
			// writes the model
			try (FileOutputStream stream = new FileOutputStream(output)) {
				ArmaniExportVisitor visitor = new ArmaniExportVisitor(stream);
				model.visit(visitor, null);
				visitor.flushAndClose();
			}
		} catch (AcmeVisitorException e) {
			throw new IOException("Could not write the workflow specification", e);
		} catch (IllegalStateException e) {
			throw new IOException("Could not write the workflow specification", e);
		} catch (AcmeException e) {
			throw new IOException("Could not write the workflow specification", e);
		}
	}
	
	/**
	 * Runs once for the top system and again for each nested workflow, each time with that
	 * representation's system. It works in two phases: all tasks of this workflow become
	 * components first, then the patterns become connectors. Attachment strings are collected
	 * during the pattern phase and executed only at the end, so every component, port, connector
	 * and role they name already exists in this system.
	 */
	@SuppressWarnings("deprecation")
	private static void convertWorkflow(AcmeCommandFactory factory, IAcmeSystem system, Workflow workflow) throws IllegalStateException, AcmeException {
		List<Task> tasks = workflow.getTasks();
		for(Task task : tasks){
			// component declared type
			String type = "Task";
			if(task instanceof WebServiceTask){
				type = "WebServiceTask";
			}
			List<String> taskDeclaredTypes = new ArrayList<String> ();
			taskDeclaredTypes.add(type);
			// component instantiated type
			List<String> taskInstantiatedTypes = new ArrayList<String> ();
			taskInstantiatedTypes.add(type);
			// creates the component
			String taskName = checkValidName(task.getName());
			IAcmeComponentCreateCommand taskCmd = factory.componentCreateCommand(system, taskName, taskDeclaredTypes, taskInstantiatedTypes);
			IAcmeComponent t = taskCmd.execute();
			// add properties in component
			Map<String, String> properties = task.getProperties();
			Set<Map.Entry<String, String>> set = properties.entrySet();
		    Iterator<Map.Entry<String, String>> i = set.iterator();
		    while(i.hasNext()){
		    	Map.Entry<String, String> e = i.next();
		    	// The cast relies on the factory returning the basicmodel implementation. Every
		    	// property value is written as a string value, whatever its content.
		    	AcmeProperty property = ((AcmeComponent) t).createProperty(e.getKey());
		    	property.setValue(new AcmeStringValue(e.getValue()));
		    }
			// creates component input ports
			List<InputPort> inputPorts = task.getInputPorts();
			for(InputPort port : inputPorts){
				// port declared type
				List<String> portDeclaredTypes = new ArrayList<String> ();
				portDeclaredTypes.add("InputPort");
				// port instantiated type
				List<String> portInstantiatedTypes = new ArrayList<String> ();
				portInstantiatedTypes.add("InputPort");
				// creates the port
				String portName = checkValidName(port.getName()); 
				// The "i_" prefix keeps input and output ports with the same name apart on one
				// component; for example a port "data" can exist as both i_data and o_data.
				// Attachments and bindings rebuild these names with the same prefixes.
				IAcmePortCreateCommand portCmd = factory.portCreateCommand(t, "i_" + portName, portDeclaredTypes, portInstantiatedTypes);
				IAcmePort p = portCmd.execute();
				Map<String, String> properties1 = port.getProperties();
				Set<Map.Entry<String, String>> set1 = properties1.entrySet();
			    Iterator<Map.Entry<String, String>> i1 = set1.iterator();
			    while(i1.hasNext()){
			    	Map.Entry<String, String> e = i1.next();
			    	AcmeProperty property = ((AcmePort) p).createProperty(e.getKey());
			    	property.setValue(new AcmeStringValue(e.getValue()));
			    }
			}
			// creates component output ports
			List<OutputPort> outputPorts = task.getOutputPorts();
			for(OutputPort port : outputPorts){
				// port declared type
				List<String> portDeclaredTypes = new ArrayList<String> ();
				portDeclaredTypes.add("OutputPort");
				// port instantiated type
				List<String> portInstantiatedTypes = new ArrayList<String> ();
				portInstantiatedTypes.add("OutputPort");
				// creates the port
				String portName = checkValidName(port.getName());
				// Output ports get the "o_" prefix, matching the names pattern origins are
				// attached to below.
				IAcmePortCreateCommand portCmd = factory.portCreateCommand(t, "o_" + portName, portDeclaredTypes, portInstantiatedTypes);
				IAcmePort p = portCmd.execute();
				Map<String, String> properties1 = port.getProperties();
				Set<Map.Entry<String, String>> set1 = properties1.entrySet();
			    Iterator<Map.Entry<String, String>> i1 = set1.iterator();
			    while(i1.hasNext()){
			    	Map.Entry<String, String> e = i1.next();
			    	AcmeProperty property = ((AcmePort) p).createProperty(e.getKey());
			    	property.setValue(new AcmeStringValue(e.getValue()));
			    }
			}
			// there is inner composite tasks
			if(task instanceof Workflow && ((Workflow) task).getTasks().size() > 0) {
				// creates component representation
				String name = checkValidName(task.getName());
				List<String> representationDeclaredTypes = new ArrayList<String> ();
				representationDeclaredTypes.add("PatternConnection");
				List<String> representationInstantiatedTypes = new ArrayList<String> ();
				representationInstantiatedTypes.add("PatternConnection");
				// The representation is named after the sanitized task name plus "_Rep" and uses
				// the same family type as the top system.
				IAcmeRepresentationCreateCommand representationCmd = factory.representationCreateCommand(t, name+"_Rep", representationDeclaredTypes, representationInstantiatedTypes);
				IAcmeRepresentation r = representationCmd.execute();
				// converts the inner workflow into the representation system
				IAcmeSystem s = r.getSystem();
				// The recursion builds the inner components, connectors and attachments inside the
				// representation's system, so inner attachment names resolve there and not in the
				// outer system.
				convertWorkflow(factory, s, (Workflow) task);
				// creates bindings
				List<Binding> bindings = ((Workflow)task).getBindings();
				if(!bindings.isEmpty()){
					for(Binding binding : bindings){
						// outer is a composite task input port
						Port outer = binding.getOuter();
						String outerName = checkValidName(outer.getName());
						String outerValue = "";
						// The prefix depends on whether the outer port belongs to this task's own
						// input or output list, captured earlier; a port in neither list keeps the
						// initial value.
						if(inputPorts.contains(outer)) {
							outerValue = "i_" + outerName;
						} 
						// outer is a composite task output port
						else if(outputPorts.contains(outer)) {
							outerValue = "o_" + outerName;
						}
						// inner task input port
						Port inner = binding.getInner();
						String innerName = checkValidName(inner.getName());
						// The component part of the inner name comes from the port's own task,
						// while the prefix is decided by membership across all inner tasks' ports.
						Task innerTask = inner.getTask();
						String innerTaskName = checkValidName(innerTask.getName());
						String innerValue = "";
						// Rebuilt for every binding from all inner tasks. The result is qualified
						// relative to the representation system; for example, input port "url" of
						// inner task "Fetch" gives "Fetch.i_url".
						List<Port> innerTasksInputPorts = new ArrayList<Port>();
						List<Port> innerTasksOutputPorts = new ArrayList<Port>();
						List<Task> innerTasks = ((Workflow) task).getTasks();
						for(Task nestedTask : innerTasks){
							innerTasksInputPorts.addAll(nestedTask.getInputPorts());
							innerTasksOutputPorts.addAll(nestedTask.getOutputPorts());
						}
						if(innerTasksInputPorts.contains(inner)) {
							innerValue = innerTaskName + ".i_" + innerName;
						}
						// inner task output port
						else if(innerTasksOutputPorts.contains(inner)) {
							innerValue = innerTaskName + ".o_" + innerName;
						}
						// creates binding
						IAcmeRepresentationBindingCommand bindingCmd = factory.representationBindingCreateCommand(r, outerValue, innerValue);
						bindingCmd.execute();
					}
				}
			}
		}
		// Connectors are named pattern_1, pattern_2 and so on in list order. count is incremented
		// for every pattern, including types none of the branches handle, so such a pattern leaves
		// a gap, for example pattern_1 followed by pattern_3.
		List<Pattern> patterns = workflow.getPatterns();
		// Each entry has the form "component.port:connector.role", split on ":" when the
		// attachments are created at the end.
		List<String> attachments = new ArrayList<String>();
		int count = 1;
		for(Pattern pattern : patterns){
			String name = "pattern_" + count;
			// sequencial pattern
			if(pattern instanceof SequencePattern) {
				// connector declared type
				List<String> connectorDeclaredTypes = new ArrayList<String> ();
				connectorDeclaredTypes.add("SequencePattern");
				// connector instantiated types
				List<String> connectorInstantiatedTypes = new ArrayList<String> ();
				connectorInstantiatedTypes.add("SequencePattern");
				// creates connector
				IAcmeConnectorCreateCommand connectorCmd = factory.connectorCreateCommand(system, name, connectorDeclaredTypes, connectorInstantiatedTypes);
				IAcmeConnector connector = connectorCmd.execute();
				// creates role
				SequencePattern p = (SequencePattern) pattern;
				Port port = p.getOrigin();
				// The origin role is always named "input", because it receives from the origin
				// task's output port; task "A" with port "out" yields "A.o_out:pattern_1.input".
				AcmeRole role = ((AcmeConnector) connector).createRole("input");
				role.addDeclaredType("Origin");
				role.addInstantiatedType("Origin");
				Task task = port.getTask();
				String taskName = checkValidName(task.getName());
				String portName = checkValidName(port.getName());
				// The origin here is typed as Port, but it is still addressed with the "o_"
				// prefix, so it must be one of its task's output ports for the attachment name to
				// exist.
				attachments.add(taskName+".o_"+portName+":"+name+".input");
				// creates role
				Port port1 = p.getDestination();
				AcmeRole role1 = ((AcmeConnector) connector).createRole("output");
				role1.addDeclaredType("Destination");
				role1.addInstantiatedType("Destination");
				Task task1 = port1.getTask();
				String taskName1 = checkValidName(task1.getName());
				String portName1 = checkValidName(port1.getName());
				// The destination is addressed with "i_", so it must be an input port of its task.
				attachments.add(taskName1+".i_"+portName1+":"+name+".output");
			} 
			// parallel split pattern
			else if(pattern instanceof ParallelSplitPattern) {
				// connector declared type
				List<String> connectorDeclaredTypes = new ArrayList<String> ();
				connectorDeclaredTypes.add("ParallelSplitPattern");
				// connector instantiated types
				List<String> connectorInstantiatedTypes = new ArrayList<String> ();
				connectorInstantiatedTypes.add("ParallelSplitPattern");
				// creates connector
				IAcmeConnectorCreateCommand connectorCmd = factory.connectorCreateCommand(system, name, connectorDeclaredTypes, connectorInstantiatedTypes);
				IAcmeConnector connector = connectorCmd.execute();
				// creates origin role
				ParallelSplitPattern p = (ParallelSplitPattern) pattern;
				OutputPort port = p.getOrigin();
				AcmeRole role = ((AcmeConnector) connector).createRole("input");
				role.addDeclaredType("Origin");
				role.addInstantiatedType("Origin");
				Task task = port.getTask();
				String taskName = checkValidName(task.getName());
				String portName = checkValidName(port.getName());
				attachments.add(taskName+".o_"+portName+":"+name+".input");
				// creates destination roles
				List<InputPort> inputPorts = p.getDestinations();
				// Destination roles are numbered from 1; two destinations give roles output_1 and
				// output_2, each attached to its own input port.
				for(int i = 1; i <= inputPorts.size(); i++){
					InputPort port1 = inputPorts.get(i-1);
					AcmeRole role1 = ((AcmeConnector) connector).createRole("output_"+i);
					role1.addDeclaredType("Destination");
					role1.addInstantiatedType("Destination");
					Task task1 = port1.getTask();
					String taskName1 = checkValidName(task1.getName());
					String portName1 = checkValidName(port1.getName());
					attachments.add(taskName1+".i_"+portName1+":"+name+".output_"+i);
				}
			} 
			// simple merge pattern
			else if(pattern instanceof SimpleMergePattern) {
				// connector declared type
				List<String> connectorDeclaredTypes = new ArrayList<String> ();
				connectorDeclaredTypes.add("SimpleMergePattern");
				// connector instantiated types
				List<String> connectorInstantiatedTypes = new ArrayList<String> ();
				connectorInstantiatedTypes.add("SimpleMergePattern");
				// creates connector
				IAcmeConnectorCreateCommand connectorCmd = factory.connectorCreateCommand(system, name, connectorDeclaredTypes, connectorInstantiatedTypes);
				IAcmeConnector connector = connectorCmd.execute();
				// creates input roles
				SimpleMergePattern p = (SimpleMergePattern) pattern;
				List<OutputPort> outputPorts = p.getOrigins();
				// Each origin gets its own numbered role input_1, input_2 and so on, while the
				// merge has a single "output" role.
				for(int i = 1; i <= outputPorts.size(); i++){
					OutputPort port = outputPorts.get(i-1);
					AcmeRole role = ((AcmeConnector) connector).createRole("input_"+i);
					role.addDeclaredType("Origin");
					role.addInstantiatedType("Origin");
					Task task = port.getTask();
					String taskName = checkValidName(task.getName());
					String portName = checkValidName(port.getName());
					attachments.add(taskName+".o_"+portName+":"+name+".input_"+i);
				}
				// creates destination role
				InputPort port = p.getDestionation();
				AcmeRole role = ((AcmeConnector) connector).createRole("output");
				role.addDeclaredType("Destination");
				role.addInstantiatedType("Destination");
				Task task = port.getTask();
				String taskName = checkValidName(task.getName());
				String portName = checkValidName(port.getName());
				attachments.add(taskName+".i_"+portName+":"+name+".output");
			} 
			// exclusive choice pattern
			else if(pattern instanceof ExclusiveChoicePattern) {
				// connector declared type
				List<String> connectorDeclaredTypes = new ArrayList<String> ();
				connectorDeclaredTypes.add("ExclusiveChoicePattern");
				// connector instantiated types
				List<String> connectorInstantiatedTypes = new ArrayList<String> ();
				connectorInstantiatedTypes.add("ExclusiveChoicePattern");
				// create connector
				IAcmeConnectorCreateCommand connectorCmd = factory.connectorCreateCommand(system, name, connectorDeclaredTypes, connectorInstantiatedTypes);
				IAcmeConnector connector = connectorCmd.execute();
				// creates expression
				ExclusiveChoicePattern p = (ExclusiveChoicePattern) pattern;
				String expression = p.getExpression();
				// The choice expression is stored as a single string property on the connector;
				// the destination roles carry no conditions of their own.
				AcmeProperty property = ((AcmeConnector) connector).createProperty("expression");
				property.setValue(new AcmeStringValue(expression));
				// creates origin
				OutputPort port = p.getOrigin();
				AcmeRole role = ((AcmeConnector) connector).createRole("input");
				role.addDeclaredType("Origin");
				role.addInstantiatedType("Origin");
				Task task = port.getTask();
				String taskName = checkValidName(task.getName());
				String portName = checkValidName(port.getName());
				attachments.add(taskName+".o_"+portName+":"+name+".input");
				// creates destinations
				List<InputPort> inputPorts = p.getDestinations();
				// Same numbering as the parallel split: one output_i role per destination, in list
				// order.
				for(int i = 1; i <= inputPorts.size(); i++){
					InputPort port1 = inputPorts.get(i-1);
					AcmeRole role1 = ((AcmeConnector) connector).createRole("output_"+i);
					role1.addDeclaredType("Destination");
					role1.addInstantiatedType("Destination");
					Task task1 = port1.getTask();
					String taskName1 = checkValidName(task1.getName());
					String portName1 = checkValidName(port1.getName());
					attachments.add(taskName1+".i_"+portName1+":"+name+".output_"+i);
				}
			} 
			// synchronization pattern
			else if(pattern instanceof SynchronizationPattern) {
				// connector declared type
				List<String> connectorDeclaredTypes = new ArrayList<String> ();
				connectorDeclaredTypes.add("SynchronizationPattern");
				// connector instantiated types
				List<String> connectorInstantiatedTypes = new ArrayList<String> ();
				connectorInstantiatedTypes.add("SynchronizationPattern");
				// creates connector
				IAcmeConnectorCreateCommand connectorCmd = factory.connectorCreateCommand(system, name, connectorDeclaredTypes, connectorInstantiatedTypes);
				IAcmeConnector connector = connectorCmd.execute();
				// creates origins
				SynchronizationPattern p = (SynchronizationPattern) pattern;
				List<OutputPort> outputPorts = p.getOrigins();
				// Origins become numbered input_i roles, as in the simple merge.
				for(int i = 1; i <= outputPorts.size(); i++){
					OutputPort port = outputPorts.get(i-1);
					AcmeRole role = ((AcmeConnector) connector).createRole("input_"+i);
					role.addDeclaredType("Origin");
					role.addInstantiatedType("Origin");
					Task task = port.getTask();
					String taskName = checkValidName(task.getName());
					String portName = checkValidName(port.getName());
					attachments.add(taskName+".o_"+portName+":"+name+".input_"+i);
				}
				// creates destination
				Port port = p.getDestionation();
				AcmeRole role = ((AcmeConnector) connector).createRole("output");
				role.addDeclaredType("Destination");
				role.addInstantiatedType("Destination");
				Task task = port.getTask();
				String taskName = checkValidName(task.getName());
				String portName = checkValidName(port.getName());
				attachments.add(taskName+".i_"+portName+":"+name+".output");
			}
			count++;
		}
		// creates attachments
		for(String attachment : attachments){
			String data[] = attachment.split(":");
			IAcmeAttachmentCommand attachmentCmd = factory.attachmentCreateCommand(system, data[0], data[1]);
			attachmentCmd.execute();
		}
	}
}
