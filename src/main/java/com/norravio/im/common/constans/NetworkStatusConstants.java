/*
 * Labels for three connection states: connected, establishing a link, and closed and unbound.
 */
package com.norravio.im.common.constans;

public class NetworkStatusConstants {

	/**
	 * 已连接 
	 */
	public static final String NETWORK_CONNECTED = "connected";
	/**
	 * 正在建立连接
	 */
	public static final String NETWORK_ESTABLISH="establish";
	/**
	 * 关闭和解绑
	 */
	public static final String NETWORK_DISCONNECTED="disconnected";

}
