/*
 * Dispatcher preset to the core workflow-model Failover layer, version 1.4. It has no settings
 * beyond those coordinates.
 */
package br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.dispatcher.impl;

import br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.dispatcher.TavernaDispatcher;

public class FailoverDispatcher extends TavernaDispatcher {

  public FailoverDispatcher() {
    this.setGroup("net.sf.taverna.t2.core");
    this.setArtifact("workflowmodel-impl");
    this.setVersion("1.4");
    this.setDispatcherClass("net.sf.taverna.t2.workflowmodel.processor.dispatch.layers.Failover");
  }

}
