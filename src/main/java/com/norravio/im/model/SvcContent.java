package com.norravio.im.model;

/**
 * Body of a Datagram, serialized under SvcCont as {"message":...}. The message is a map for a
 * bind, a Reslut for an acknowledgement, and a JSONObject once a received datagram is parsed.
 */
public class SvcContent {
	private Object message;
	/**
	 * @return the message
	 */
	public Object getMessage() {
		return message;
	}
	/**
	 * @param message the message to set
	 */
	public void setMessage(Object message) {
		this.message = message;
	}

}
