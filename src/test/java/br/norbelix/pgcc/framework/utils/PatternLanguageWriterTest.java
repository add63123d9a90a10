/*
 * Checks PatternLanguageWriter.writePatternLanguagemWorkflow by round trip: the sample is read,
 * some names are changed, the workflow is written and read back, and the copy is compared with
 * what the writer must produce. The writer turns names into valid identifiers, prefixes input
 * ports with i_ and output ports with o_, and keeps properties and port values. A second test
 * shows that a pattern pointing at a task outside the workflow makes the write fail with
 * IOException and leaves no file behind.
 */
package br.norbelix.pgcc.framework.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.norbelix.pgcc.framework.workflow.Workflow;
import br.norbelix.pgcc.framework.workflow.pattern.impl.SequencePattern;
import br.norbelix.pgcc.framework.workflow.port.InputPort;
import br.norbelix.pgcc.framework.workflow.port.OutputPort;
import br.norbelix.pgcc.framework.workflow.task.Task;
import br.norbelix.pgcc.framework.workflow.task.impl.WebServiceTask;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PatternLanguageWriterTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void writtenWorkflowReadsBackWithValidNames() throws IOException {
		Workflow workflow = PatternLanguageReader.readPatternLanguagemWorkflow(PatternLanguageReaderTest.SAMPLE);
		// The space must come back as an underscore, giving the_sample.
		workflow.setName("the sample");
		// The space and the dot both become underscores, giving my_task_v2.
		workflow.getTasks().get(1).setName("my task.v2");
		// Group is expected back as rGroup, the only name here that the writer prefixes with r.
		workflow.getTasks().get(3).setName("Group");
		File file = folder.newFile("copy.acme");

		PatternLanguageWriter.writePatternLanguagemWorkflow(workflow, file);

		String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		// The output must begin with the import of the pattern family.
		assertTrue(text, text.startsWith("import families/PatternConnection.acme;"));
		// An attachment names the cleaned task and the prefixed port and joins them to a numbered
		// pattern role.
		assertTrue(text, text.contains("Attachment my_task_v2.i_in to pattern_1.output_1;"));
		Workflow copy = PatternLanguageReader.readPatternLanguagemWorkflow(file);
		assertEquals("the_sample", copy.getName());
		assertEquals("[the_sample.Fetch, the_sample.my_task_v2, the_sample.Right, the_sample.rGroup, the_sample.Alt, "
				+ "the_sample.Nested, the_sample.Sink]", copy.getTasks().toString());
		WebServiceTask fetch = (WebServiceTask) copy.getTasks().get(0);
		// Task properties must survive unchanged, compared with the original workflow's map.
		assertEquals(workflow.getTasks().get(0).getProperties(), fetch.getProperties());
		// The input port query is read back as i_query, with its value intact.
		assertEquals("q \"1\"", fetch.getInputPortByName("i_query").getValue());
		// Builds the expected patterns from the reader test's by applying the same renames. The
		// workflow and task names change first, then input port names get i_ and output port names
		// get o_.
		String patterns = PatternLanguageReaderTest.PATTERNS.replace("Sample.", "the_sample.")
				.replace(".Left.", ".my_task_v2.").replace(".Join.", ".rGroup.")
				.replaceAll("\\.(in|extra)\\b", ".i_$1").replaceAll("\\.(out|result|log)\\b", ".o_$1");
		assertEquals(patterns, copy.getPatterns().toString());
		assertEquals("[the_sample.Fetch.i_query]", copy.getInputPorts().toString());
		assertEquals("[the_sample.Sink.o_done]", copy.getOutputPorts().toString());
		Workflow nested = (Workflow) copy.getTasks().get(5);
		assertEquals("[Sequence :: from: the_sample.Nested.A.o_out to: the_sample.Nested.B.i_in]",
				nested.getPatterns().toString());
		assertEquals("[outer: the_sample.Nested.i_in inner: the_sample.Nested.A.i_in, "
				+ "outer: the_sample.Nested.o_out inner: the_sample.Nested.B.o_out]", nested.getBindings().toString());
	}

	@Test
	public void patternToATaskOutsideTheWorkflowFailsTheWrite() throws IOException {
		// Stray is given a port but is never added to the workflow, so the pattern's destination
		// lies outside it.
		Workflow workflow = new Workflow();
		workflow.setName("Broken");
		Task source = new Task("Source");
		source.addOutputPort(new OutputPort("out"));
		workflow.addTask(source);
		Task stray = new Task("Stray");
		stray.addInputPort(new InputPort("in"));
		SequencePattern sequence = new SequencePattern();
		sequence.setOrigin(source.getOutputPortByName("out"));
		sequence.setDestination(stray.getInputPortByName("in"));
		workflow.addPattern(sequence);
		// The file is never created beforehand, so file.exists() after the failure shows that the
		// writer left nothing behind.
		File file = new File(folder.getRoot(), "broken.acme");

		try {
			PatternLanguageWriter.writePatternLanguagemWorkflow(workflow, file);
			fail("the write should fail");
		} catch (IOException e) {
			assertFalse(file.exists());
		}
	}
}
