/*
 * Mutable holder of one client connection's details: channel id, connect time, server IP, port and
 * name, and the user's code, each filled in through its own setter.
 */
package com.norravio.im.model;

import java.util.Date;

/**
 * Connection details handed to MessageProcessor.connnetionReady once the client has bound.
 */
public class YunlanClientInfo {
	private String channelId;
	private Date connectDt;
	private String serverIp;
	/**
	 * An int, so a port that was never set stays 0.
	 */
	private int serverPort;
	private String userCode;
	private String serverName;

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}
	public void setConnectDt(Date connectDt) {
		this.connectDt = connectDt;
	}
	public void setServerIp(String serverIp) {
		this.serverIp = serverIp;
	}
	public void setServerPort(int serverPort) {
		this.serverPort = serverPort;
	}
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

}
