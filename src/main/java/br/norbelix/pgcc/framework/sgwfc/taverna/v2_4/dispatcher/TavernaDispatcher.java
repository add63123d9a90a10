package br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.dispatcher;

/**
 * Base of the Taverna dispatch layers: the Maven coordinates and the class of the layer.
 */
public abstract class TavernaDispatcher {

  private String group;

  private String artifact;

  private String version;

  private String dispatcherClass;

  /**
   * @return the group
   */
  public String getGroup() {
    return this.group;
  }

  /**
   * @return the artifact
   */
  public String getArtifact() {
    return this.artifact;
  }

  /**
   * @return the version
   */
  public String getVersion() {
    return this.version;
  }

  /**
   * @return the dispatcherClass
   */
  public String getDispatcherClass() {
    return this.dispatcherClass;
  }

  /**
   * @param group
   *          the group to set
   */
  public void setGroup(String group) {
    this.group = group;
  }

  /**
   * @param artifact
   *          the artifact to set
   */
  public void setArtifact(String artifact) {
    this.artifact = artifact;
  }

  /**
   * @param version
   *          the version to set
   */
  public void setVersion(String version) {
    this.version = version;
  }

  /**
   * @param dispatcherClass
   *          the dispatcherClass to set
   */
  public void setDispatcherClass(String dispatcherClass) {
    this.dispatcherClass = dispatcherClass;
  }

}
