package com.norravio.im.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The JSON keys are TcpCont and SvcCont, taken from the annotations. Changing an annotation name
 * changes the wire format.
 */
public class Datagram {
	@JSONField(name="TcpCont")
	private TcpContent tcpContent;
	@JSONField(name="SvcCont")
	private SvcContent svcCont;
	/**
	 * @return the tcpContent
	 */
	public TcpContent getTcpContent() {
		return tcpContent;
	}
	/**
	 * @param tcpContent the tcpContent to set
	 */
	public void setTcpContent(TcpContent tcpContent) {
		this.tcpContent = tcpContent;
	}
	/**
	 * @return the svcCont
	 */
	public SvcContent getSvcCont() {
		return svcCont;
	}
	/**
	 * @param svcCont the svcCont to set
	 */
	public void setSvcCont(SvcContent svcCont) {
		this.svcCont = svcCont;
	}
	
	
	

}
