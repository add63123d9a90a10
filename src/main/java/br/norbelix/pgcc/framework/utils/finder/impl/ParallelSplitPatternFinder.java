/*
 * Finds each output port that feeds two or more connections and reports it as a parallel split
 * listing all its target input ports. find counts connections per non-null source port,
 * removeInvalid drops sources with a count below two, and then the full connection list is scanned
 * again for each surviving source to collect its destinations in input order. Grouping relies on
 * OutputPort's equals and hashCode. Patterns come out in HashMap key order, so their order is not
 * fixed.
 */
package br.norbelix.pgcc.framework.utils.finder.impl;

import br.norbelix.pgcc.framework.utils.finder.Finder;
import br.norbelix.pgcc.framework.workflow.connection.Connection;
import br.norbelix.pgcc.framework.workflow.pattern.impl.ParallelSplitPattern;
import br.norbelix.pgcc.framework.workflow.port.OutputPort;
import br.norbelix.pgcc.framework.workflow.port.Port;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ParallelSplitPatternFinder implements Finder<ParallelSplitPattern>{

	@Override
	public List<ParallelSplitPattern> find(List<Connection> connections) {
		Integer count;
		Map<OutputPort, Integer> candidates = new HashMap<>();
		
		for (Connection connection : connections) {
			OutputPort from = connection.getFrom();
			if (from != null) {
				count = candidates.get(from);
				if (count != null) {
					count = count+1;
				} else {
					count = 1;
				}
				candidates.put(from, count);
			}
		}
		
		// Example: connections A->x, A->y, B->z give counts A=2 and B=1, so only A survives and
		// yields one pattern with destinations [x, y].
		candidates = removeInvalid(candidates);
		
		List<ParallelSplitPattern> patterns = new ArrayList<>();
		ParallelSplitPattern pattern;
		Set<OutputPort> keys = candidates.keySet();
		Iterator<OutputPort> iterator = keys.iterator();
		
		while (iterator.hasNext()) {
			OutputPort origin = iterator.next();
			pattern = new ParallelSplitPattern();
			pattern.setOrigin(origin);
			for (Connection connection : connections) {
				OutputPort from = connection.getFrom();
				// The call is made on origin, which is a non-null map key, so connections with a
				// null source are simply skipped.
				if (origin.equals(from)) {
					pattern.addDestination(connection.getTo());
				}
			}
			patterns.add(pattern);
		}
		
		return patterns;
		
	}
	
	/**
	 * Returns a filtered copy and leaves the argument untouched; removing from the copy while
	 * iterating the original's keys avoids a ConcurrentModificationException.
	 */
	private Map<OutputPort, Integer> removeInvalid(Map<OutputPort, Integer> candidates) {
		Set<OutputPort> keys;
		Iterator<OutputPort> iterator;
		Map<OutputPort, Integer> newCandidates = new HashMap<>();
		newCandidates.putAll(candidates);
		
		keys = candidates.keySet();
		iterator = keys.iterator();
		
		while (iterator.hasNext()) {
			Port port = iterator.next();
			if (candidates.get(port) < 2) {
				newCandidates.remove(port);
			}
		}
		
		return newCandidates;
	}
}
