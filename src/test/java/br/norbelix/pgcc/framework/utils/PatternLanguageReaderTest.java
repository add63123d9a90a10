/*
 * Checks PatternLanguageReader.readPatternLanguagemWorkflow against a sample .acme file and
 * against bad input. From the sample it must produce the named workflow and its tasks, the
 * web-service settings and input port values, and each connector read as its pattern. It must also
 * produce the workflow's own ports and a nested workflow with its own tasks, patterns and
 * bindings. A missing or unparsable file must end in IOException, while a connector of an unknown
 * type throws a RuntimeException naming the type.
 */
package br.norbelix.pgcc.framework.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.norbelix.pgcc.framework.workflow.Workflow;
import br.norbelix.pgcc.framework.workflow.task.Task;
import br.norbelix.pgcc.framework.workflow.task.impl.WebServiceTask;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PatternLanguageReaderTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The path is relative to the working directory, so the tests must run from the project root;
	 * PatternLanguageWriterTest reads this file too.
	 */
	static final File SAMPLE = new File("src/test/resources/workflow.acme");

	/**
	 * The expected patterns of the sample. PatternLanguageWriterTest rewrites these names to check
	 * its round trip.
	 */
	static final String PATTERNS = "[Parallel Split :: from: Sample.Fetch.result to: [Sample.Left.in, Sample.Right.in], "
			+ "Simple Merge :: from: [Sample.Left.out, Sample.Right.out] to: Sample.Join.in, "
			+ "Exclusive Choice :: from: Sample.Join.out to: [Sample.Nested.in, Sample.Alt.in] [expression: null], "
			+ "Synchronization :: from: [Sample.Nested.out, Sample.Alt.out] to: Sample.Sink.in, "
			+ "Sequence :: from: Sample.Fetch.log to: Sample.Sink.extra]";

	@Test
	public void readsTasksPatternsBoundaryPortsAndNestedWorkflows() throws IOException {
		Workflow workflow = PatternLanguageReader.readPatternLanguagemWorkflow(SAMPLE);

		assertEquals("Sample", workflow.getName());
		// Each task prints with the workflow's name in front, since the reader added it to the
		// workflow.
		assertEquals("[Sample.Fetch, Sample.Left, Sample.Right, Sample.Join, Sample.Alt, Sample.Nested, Sample.Sink]",
				workflow.getTasks().toString());
		WebServiceTask fetch = (WebServiceTask) workflow.getTasks().get(0);
		assertEquals("http://host/ws?wsdl", fetch.getWsdl());
		assertEquals("fetch", fetch.getOperation());
		// Exactly two properties; PatternLanguageWriterTest compares this map with the written
		// copy's.
		assertEquals(2, fetch.getProperties().size());
		// The port value keeps its inner quotes and its space.
		assertEquals("q \"1\"", fetch.getInputPortByName("query").getValue());
		assertEquals(PATTERNS, workflow.getPatterns().toString());
		// The workflow's own ports are ports of its inner tasks, printed with those tasks' names.
		assertEquals("[Sample.Fetch.query]", workflow.getInputPorts().toString());
		assertEquals("[Sample.Sink.done]", workflow.getOutputPorts().toString());

		// Index 5 is Nested in the list asserted above, and the cast fails if the reader made it a
		// plain task.
		Workflow nested = (Workflow) workflow.getTasks().get(5);
		assertEquals("[Sample.Nested.A, Sample.Nested.B]", nested.getTasks().toString());
		assertEquals("[Sequence :: from: Sample.Nested.A.out to: Sample.Nested.B.in]", nested.getPatterns().toString());
		// Each binding pairs a port of the nested workflow with the inner task port it maps to,
		// one for the input side and one for the output side.
		assertEquals("[outer: Sample.Nested.in inner: Sample.Nested.A.in, outer: Sample.Nested.out inner: Sample.Nested.B.out]",
				nested.getBindings().toString());
	}

	@Test
	public void missingOrUnparsableFileGivesIOException() throws IOException {
		File garbage = folder.newFile("garbage.acme");
		Files.write(garbage.toPath(), "System S : T = new T extended with { Component ; };".getBytes(StandardCharsets.UTF_8));
		// The first file does not exist, and the second exists but cannot be parsed; both must
		// give IOException.
		for (File file : new File[] { new File(folder.getRoot(), "missing.acme"), garbage }) {
			try {
				PatternLanguageReader.readPatternLanguagemWorkflow(file);
				fail("read " + file);
			} catch (IOException expected) {
			}
		}
	}

	@Test
	public void connectorOfUnknownTypeAbortsTheRead() throws IOException {
		File file = folder.newFile("unknown.acme");
		// A system holding nothing but one connector of an unknown type.
		Files.write(file.toPath(), "System S : T = { Connector c : Loop; };".getBytes(StandardCharsets.UTF_8));
		try {
			PatternLanguageReader.readPatternLanguagemWorkflow(file);
			fail();
		} catch (RuntimeException e) {
			// The message must contain the type in square brackets, the way a list's toString
			// prints it.
			assertTrue(e.getMessage(), e.getMessage().contains("[Loop]"));
		}
	}
}
