/*
 * Finds each input port that receives two or more connections and reports it as a simple merge
 * listing all its source output ports. This is the target-side counterpart of the parallel split
 * search. It counts per non-null target, drops targets counted under two, and rescans the
 * connections for each remaining target to collect origins in input order. Pattern order follows
 * HashMap iteration.
 */
package br.norbelix.pgcc.framework.utils.finder.impl;

import br.norbelix.pgcc.framework.utils.finder.Finder;
import br.norbelix.pgcc.framework.workflow.connection.Connection;
import br.norbelix.pgcc.framework.workflow.pattern.impl.SimpleMergePattern;
import br.norbelix.pgcc.framework.workflow.port.InputPort;
import br.norbelix.pgcc.framework.workflow.port.Port;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SimpleMergerPatternFinder implements Finder<SimpleMergePattern>{

	@Override
	public List<SimpleMergePattern> find(List<Connection> connections) {
		Integer count;
		Map<InputPort, Integer> candidates = new HashMap<>();
		
		for (Connection connection : connections) {
			InputPort to = connection.getTo();
			if (to != null) {
				count = candidates.get(to);
				if (count != null) {
					count = count+1;
				} else {
					count = 1;
				}
				candidates.put(to, count);
			}
		}
		
		// Example: A->x, B->x, C->y give x=2 and y=1, so x alone yields a pattern with origins [A,
		// B].
		candidates = removeInvalid(candidates);
		
		List<SimpleMergePattern> patterns = new ArrayList<>();
		SimpleMergePattern pattern;
		Set<InputPort> keys = candidates.keySet();
		Iterator<InputPort> iterator = keys.iterator();
		
		while (iterator.hasNext()) {
			InputPort destination = iterator.next();
			pattern = new SimpleMergePattern();
			pattern.setDestionation(destination);
			for (Connection connection : connections) {
				InputPort to = connection.getTo();
				if (destination.equals(to)) {
					// A connection with a null source still contributes a null origin here,
					// because only the target is checked.
					pattern.addOrigin(connection.getFrom());
				}
			}
			patterns.add(pattern);
		}
		
		return patterns;
		
	}
	
	/**
	 * Copies the map and removes targets counted below two from the copy, which leaves the
	 * caller's map intact during iteration.
	 */
	private Map<InputPort, Integer> removeInvalid(Map<InputPort, Integer> candidates) {
		Set<InputPort> keys;
		Iterator<InputPort> iterator;
		Map<InputPort, Integer> newCandidates = new HashMap<>();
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
