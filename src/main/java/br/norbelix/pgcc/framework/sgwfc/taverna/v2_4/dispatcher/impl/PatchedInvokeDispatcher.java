/*
 * Dispatcher preset to the component-activity PatchedInvoke layer, version 1.0.1, unlike the core
 * 1.4 layers.
 */
package br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.dispatcher.impl;

import br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.dispatcher.TavernaDispatcher;

public class PatchedInvokeDispatcher extends TavernaDispatcher {

  public PatchedInvokeDispatcher() {
    this.setGroup("net.sf.taverna.t2.component");
    this.setArtifact("component-activity");
    this.setVersion("1.0.1");
    this.setDispatcherClass("net.sf.taverna.t2.component.PatchedInvoke");
  }
}
