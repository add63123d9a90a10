/*
 * Reads the workflow file named by the first argument, prints its name, each task with its ports
 * and properties, and each pattern, then writes the same workflow to the file named by the second
 * argument. With no arguments it throws before reading. With only one argument it throws after
 * printing, so nothing is written.
 */
import br.norbelix.pgcc.framework.utils.PatternLanguageReader;
import br.norbelix.pgcc.framework.utils.PatternLanguageWriter;
import br.norbelix.pgcc.framework.workflow.Workflow;
import br.norbelix.pgcc.framework.workflow.pattern.Pattern;
import br.norbelix.pgcc.framework.workflow.task.Task;

import java.io.File;

/**
 * Reads an Acme workflow, prints it and writes it again: Example.java INPUT.acme OUTPUT.acme
 */
public class Example {

	public static void main(String[] args) throws Exception {
		Workflow workflow = PatternLanguageReader.readPatternLanguagemWorkflow(new File(args[0]));
		System.out.println("Workflow " + workflow.getName());
		// Only the top-level tasks are listed, so a nested workflow appears as a single task line.
		for (Task task : workflow.getTasks()) {
			System.out.println("  task " + task.getName() + " in " + task.getInputPorts() + " out "
					+ task.getOutputPorts() + " properties " + task.getProperties());
		}
		for (Pattern pattern : workflow.getPatterns()) {
			System.out.println("  " + pattern);
		}
		PatternLanguageWriter.writePatternLanguagemWorkflow(workflow, new File(args[1]));
	}
}
