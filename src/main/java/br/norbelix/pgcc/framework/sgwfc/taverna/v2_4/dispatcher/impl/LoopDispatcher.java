/*
 * Dispatcher for the core Loop layer, version 1.4. The constructor sets its coordinates, and
 * callers may then store a condition and a run-first flag.
 */
package br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.dispatcher.impl;

import br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.dispatcher.TavernaDispatcher;

public class LoopDispatcher extends TavernaDispatcher {

  /**
   * Kept as raw text, with no parsing or validation here. It stays null until setConditionXML is
   * called.
   */
  private String conditionXML;

  /**
   * Stored as a string rather than a boolean, so any text is accepted as it is. It stays null
   * until set.
   */
  private String runFirst;

  public LoopDispatcher() {
    this.setGroup("net.sf.taverna.t2.core");
    this.setArtifact("workflowmodel-impl");
    this.setVersion("1.4");
    this.setDispatcherClass("net.sf.taverna.t2.workflowmodel.processor.dispatch.layers.Loop");
  }

  /**
   * @return the conditionXML
   */
  public String getConditionXML() {
    return this.conditionXML;
  }

  /**
   * @return the runFirst
   */
  public String getRunFirst() {
    return this.runFirst;
  }

  /**
   * @param conditionXML
   *          the conditionXML to set
   */
  public void setConditionXML(String conditionXML) {
    this.conditionXML = conditionXML;
  }

  /**
   * @param runFirst
   *          the runFirst to set
   */
  public void setRunFirst(String runFirst) {
    this.runFirst = runFirst;
  }

}
