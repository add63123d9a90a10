/*
 * Dispatcher for the core Parallelize layer, version 1.4. The constructor sets its coordinates,
 * and a maximum job count may be stored afterwards.
 */
package br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.dispatcher.impl;

import br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.dispatcher.TavernaDispatcher;

public class ParallelizeDispatcher extends TavernaDispatcher {

  /**
   * Stored as a string, never parsed or range-checked here. It is null until setMaxJobs is called.
   */
  private String maxJobs;

  public ParallelizeDispatcher() {

    this.setGroup("net.sf.taverna.t2.core");
    this.setArtifact("workflowmodel-impl");
    this.setVersion("1.4");
    this.setDispatcherClass("net.sf.taverna.t2.workflowmodel.processor.dispatch.layers.Parallelize");
  }

  /**
   * @return the maxJobs
   */
  public String getMaxJobs() {
    return this.maxJobs;
  }

  /**
   * @param maxJobs
   *          the maxJobs to set
   */
  public void setMaxJobs(String maxJobs) {
    this.maxJobs = maxJobs;
  }

}
