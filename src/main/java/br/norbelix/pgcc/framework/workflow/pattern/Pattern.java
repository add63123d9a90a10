package br.norbelix.pgcc.framework.workflow.pattern;

/**
 * Marker for workflow patterns found among port connections.
 */
public interface Pattern {

}
