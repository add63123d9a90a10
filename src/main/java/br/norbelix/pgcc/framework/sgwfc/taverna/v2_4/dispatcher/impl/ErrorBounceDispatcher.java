/*
 * Dispatcher preset to the core workflow-model ErrorBounce layer, version 1.4, and carrying no
 * settings of its own.
 */
package br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.dispatcher.impl;

import br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.dispatcher.TavernaDispatcher;

public class ErrorBounceDispatcher extends TavernaDispatcher {

  public ErrorBounceDispatcher() {
    this.setGroup("net.sf.taverna.t2.core");
    this.setArtifact("workflowmodel-impl");
    this.setVersion("1.4");
    this.setDispatcherClass("net.sf.taverna.t2.workflowmodel.processor.dispatch.layers.ErrorBounce");
  }

}
