/*
 * Finds one-to-one links, meaning connections whose source port feeds exactly one connection and
 * whose target port receives exactly one. find counts uses per non-null source and per non-null
 * target, and this class's removeInvalid keeps only ports counted once, which is the reverse of
 * the filter in the other finders. A final pass over the connections emits one pattern per
 * qualifying connection, in input order.
 */
package br.norbelix.pgcc.framework.utils.finder.impl;

import br.norbelix.pgcc.framework.utils.finder.Finder;
import br.norbelix.pgcc.framework.workflow.connection.Connection;
import br.norbelix.pgcc.framework.workflow.pattern.impl.SequencePattern;
import br.norbelix.pgcc.framework.workflow.port.InputPort;
import br.norbelix.pgcc.framework.workflow.port.OutputPort;
import br.norbelix.pgcc.framework.workflow.port.Port;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SequencePatternFinder implements Finder<SequencePattern>{

	@Override
	public List<SequencePattern> find(List<Connection> connections) {
		Integer count;
		Map<Port, Integer> candidatesFrom = new HashMap<>();
		
		for (Connection connection : connections) {
			Port from = connection.getFrom();
			if (from != null) {
				count = candidatesFrom.get(from);
				if (count != null) {
					count = count+1;
				} else {
					count = 1;
				}
				candidatesFrom.put(from, count);
			}
		}
		
		Map<Port, Integer> candidatesTo = new HashMap<>();
		
		for (Connection connection : connections) {
			Port to = connection.getTo();
			if (to != null) {
				count = candidatesTo.get(to);
				if (count != null) {
					count = count+1;
				} else {
					count = 1;
				}
				candidatesTo.put(to, count);
			}
		}
		
		// Both maps must be filtered before the final pass, because it tests membership only and
		// never looks at counts.
		candidatesFrom = removeInvalid(candidatesFrom);
		candidatesTo = removeInvalid(candidatesTo);
		
		List<SequencePattern> patterns = new ArrayList<>();
		SequencePattern pattern;
		
		for (Connection connection : connections) {
			OutputPort from = connection.getFrom();
			InputPort to = connection.getTo();
			// Example: A->x, B->y, B->z gives B a count of 2, so only A->x is emitted. A null end
			// never matches because nulls were never counted, and a connection listed twice counts
			// twice, so it is excluded.
			if (candidatesFrom.containsKey(from) && candidatesTo.containsKey(to)) {
				pattern = new SequencePattern();
				pattern.setOrigin(from);
				pattern.setDestination(to);
				patterns.add(pattern);
			}
		}
		
		return patterns;
		
	}
	
	private Map<Port, Integer> removeInvalid(Map<Port, Integer> candidates) {
		Set<Port> keys;
		Iterator<Port> iterator;
		Map<Port, Integer> newCandidates = new HashMap<>();
		newCandidates.putAll(candidates);
		
		keys = candidates.keySet();
		iterator = keys.iterator();
		
		while (iterator.hasNext()) {
			Port port = iterator.next();
			// Ports with a count of two or more are removed, so only ports used exactly once
			// remain.
			if (candidates.get(port) >= 2) {
				newCandidates.remove(port);
			}
		}
		
		return newCandidates;
		
	}
}
