package br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.dispatcher.impl;

import br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.dispatcher.TavernaDispatcher;

public class RetryDispatcher extends TavernaDispatcher {

  /**
   * All four retry settings are stored as unparsed strings and stay null until set. Nothing here
   * checks that they are numeric or that maxDelay is at least initialDelay.
   */
  private String backoffFactor;

  private String initialDelay;

  private String maxDelay;

  private String maxRetries;

  public RetryDispatcher() {
    // Uses the same core artifact as the other layer dispatchers.
    this.setGroup("net.sf.taverna.t2.core");
    this.setArtifact("workflowmodel-impl");
    this.setVersion("1.4");
    this.setDispatcherClass("net.sf.taverna.t2.workflowmodel.processor.dispatch.layers.Retry");
  }

  /**
   * @return the backoffFactor
   */
  public String getBackoffFactor() {
    return this.backoffFactor;
  }

  /**
   * @return the initialDelay
   */
  public String getInitialDelay() {
    return this.initialDelay;
  }

  /**
   * @return the maxDelay
   */
  public String getMaxDelay() {
    return this.maxDelay;
  }

  /**
   * @return the maxRetries
   */
  public String getMaxRetries() {
    return this.maxRetries;
  }

  /**
   * @param backoffFactor
   *          the backoffFactor to set
   */
  public void setBackoffFactor(String backoffFactor) {
    this.backoffFactor = backoffFactor;
  }

  /**
   * @param initialDelay
   *          the initialDelay to set
   */
  public void setInitialDelay(String initialDelay) {
    this.initialDelay = initialDelay;
  }

  /**
   * @param maxDelay
   *          the maxDelay to set
   */
  public void setMaxDelay(String maxDelay) {
    this.maxDelay = maxDelay;
  }

  /**
   * @param maxRetries
   *          the maxRetries to set
   */
  public void setMaxRetries(String maxRetries) {
    this.maxRetries = maxRetries;
  }

}
