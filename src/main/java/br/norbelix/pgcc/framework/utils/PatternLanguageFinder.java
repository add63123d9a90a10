/*
 * Detects composition patterns in a list of connections by running three pattern finders over the
 * same list, one after another. The finders are for parallel splits, simple merges and sequences.
 * Their results are concatenated in that order. This method does not remove duplicates, so one
 * connection may count towards patterns of more than one kind.
 */
package br.norbelix.pgcc.framework.utils;

import br.norbelix.pgcc.framework.utils.finder.Finder;
import br.norbelix.pgcc.framework.utils.finder.impl.ParallelSplitPatternFinder;
import br.norbelix.pgcc.framework.utils.finder.impl.SequencePatternFinder;
import br.norbelix.pgcc.framework.utils.finder.impl.SimpleMergerPatternFinder;
import br.norbelix.pgcc.framework.workflow.connection.Connection;
import br.norbelix.pgcc.framework.workflow.pattern.Pattern;

import java.util.ArrayList;
import java.util.List;

abstract public class PatternLanguageFinder {

	/**
	 * Each finder receives the whole connection list, so one finder's matches do not remove
	 * connections from the next finder's input.
	 */
	public static List<Pattern> findPatterns(List<Connection> connections) {
		// Read the Compositional Patterns of Workflow
		Finder<?> psf = new ParallelSplitPatternFinder();
		Finder<?> smf = new SimpleMergerPatternFinder();
		Finder<?> sf = new SequencePatternFinder();

		// Patterns Found
		List<Pattern> patterns = new ArrayList<Pattern>();

		// The order of these calls sets the order of the returned list: split patterns first, then
		// merges, then sequences.
		patterns.addAll(psf.find(connections));
		patterns.addAll(smf.find(connections));
		patterns.addAll(sf.find(connections));

		return patterns;
	}

}
