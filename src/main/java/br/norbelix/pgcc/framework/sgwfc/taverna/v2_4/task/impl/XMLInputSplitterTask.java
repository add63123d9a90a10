package br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.task.impl;

import br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.task.TavernaTask;

/**
 * Represents the input splitter necessary in composition of {@link TavernaWebServiceTask}.
 * 
 */
public class XMLInputSplitterTask extends TavernaTask {

	/**
	 * The wrapped <b>XMLInputSplitterActivity</b> configuration property resulted 
	 * from .t2flow wrapped type variable parsed from XML.
	 */
	private String wrappedTypeXML;
	
	/**
	 * Returns null until the setter has been called. The XML is kept as an unparsed string.
	 */
	public String getWrappedTypeXML() {
		return wrappedTypeXML;
	}

	public void setWrappedTypeXML(String wrappedTypeXML) {
		this.wrappedTypeXML = wrappedTypeXML;
	}
}
