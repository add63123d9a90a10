/*
 * Dispatcher preset to the core workflow-model Invoke layer, version 1.4. It has no settings
 * beyond those coordinates.
 */
package br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.dispatcher.impl;

import br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.dispatcher.TavernaDispatcher;

public class InvokeDispatcher extends TavernaDispatcher {

  public InvokeDispatcher() {
    this.setGroup("net.sf.taverna.t2.core");
    this.setArtifact("workflowmodel-impl");
    this.setVersion("1.4");
    this.setDispatcherClass("net.sf.taverna.t2.workflowmodel.processor.dispatch.layers.Invoke");
  }
}
