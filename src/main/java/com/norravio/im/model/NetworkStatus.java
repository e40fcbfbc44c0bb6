package com.norravio.im.model;

/**
 * A network state (a NetworkStatusConstants value) and why it was entered, as passed to the
 * NetworkHealthyProcessor.
 */
public class NetworkStatus {
	private String status;
	private String desc;

	public NetworkStatus(String status, String desc) {
		this.status = status;
		this.desc = desc;
	}
	public String getStatus() {
		return status;
	}
	public String getDesc() {
		return desc;
	}

}
