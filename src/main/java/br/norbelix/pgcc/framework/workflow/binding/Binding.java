/*
 * Pairs an inner port with an outer port. Equality and hashing both come from the toString text,
 * so two bindings are equal whenever their ports print the same. Null ports print as "null".
 */
package br.norbelix.pgcc.framework.workflow.binding;

import br.norbelix.pgcc.framework.workflow.port.Port;

public class Binding {
	
	private Port inner;
	private Port outer;
	
	public Port getInner() {
		return inner;
	}
	
	public void setInner(Port inner) {
		this.inner = inner;
	}
	
	public Port getOuter() {
		return outer;
	}
	
	public void setOuter(Port outer) {
		this.outer = outer;
	}
	
	@Override
	public int hashCode() {
		// Hashing the same string that equals compares keeps the two methods consistent for
		// hash-based collections.
		return toString().hashCode();
	}
	
	@Override
	public boolean equals(Object obj) {
		
		if (obj instanceof Binding) {
			return ((Binding) obj).toString().equals(toString());
		}
		
		return false;
	}
	
	@Override
	public String toString() {
		return new StringBuilder("outer: ")
				.append(outer)
				.append(" inner: ")
				.append(inner)
				.toString();
	}
}
