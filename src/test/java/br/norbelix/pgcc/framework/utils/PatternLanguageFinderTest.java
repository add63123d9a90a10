/*
 * Checks PatternLanguageFinder.findPatterns, which groups connections by their ends. One output
 * feeding several inputs becomes a Parallel Split, and several outputs feeding one input become a
 * Simple Merge. A one-to-one link that shares no end with another becomes a Sequence.
 */
package br.norbelix.pgcc.framework.utils;

import static org.junit.Assert.assertEquals;

import br.norbelix.pgcc.framework.workflow.connection.Connection;
import br.norbelix.pgcc.framework.workflow.port.InputPort;
import br.norbelix.pgcc.framework.workflow.port.OutputPort;
import br.norbelix.pgcc.framework.workflow.task.Task;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class PatternLanguageFinderTest {

	/** Each end is a new port object, so the finders must match ports by kind, name and task. */
	private static Connection connect(String from, String to) {
		Connection connection = new Connection();
		// A null end stays null rather than becoming a port, which lets the second test use
		// connections missing an end.
		connection.setFrom(from == null ? null : new OutputPort("o", new Task(from)));
		connection.setTo(to == null ? null : new InputPort("i", new Task(to)));
		return connection;
	}

	@Test
	public void findsSplitsMergesAndSequences() {
		List<Connection> connections = Arrays.asList(connect("A", "X"), connect("A", "Y"), connect("B", "Z"),
				connect("C", "Z"), connect("D", "W"));

		// A feeds X and Y, giving the split. B and C both feed Z, giving the merge. D to W shares
		// no end, giving the sequence.
		assertEquals("[Parallel Split :: from: A.o to: [X.i, Y.i], Simple Merge :: from: [B.o, C.o] to: Z.i, "
				+ "Sequence :: from: D.o to: W.i]", PatternLanguageFinder.findPatterns(connections).toString());
	}

	@Test
	public void nullEndsAreNotCounted() {
		List<Connection> connections = Arrays.asList(connect(null, "M"), connect("P", null), connect("P", "N"),
				connect("Q", "M"));

		// A null end starts no group of its own but is still listed: P's split keeps the null
		// target, and M's merge keeps the null source.
		assertEquals("[Parallel Split :: from: P.o to: [null, N.i], Simple Merge :: from: [null, Q.o] to: M.i]",
				PatternLanguageFinder.findPatterns(connections).toString());
		// With each named end used once and the other end null, nothing groups and no Sequence
		// appears either, so a connection with a null end is never a pattern by itself.
		assertEquals("[]", PatternLanguageFinder.findPatterns(Arrays.asList(connect(null, "M"), connect("P", null)))
				.toString());
	}
}
