/*
 * Shared values for the messaging client, read statically: result codes, network status labels,
 * message type names, a heartbeat interval and a server address.
 */
package com.norravio.im.common.constans;

/**
 * 应用的静态变量定义
 */

public class Constants {
	// 发送者为服务器
	public static final String MESSAGE_SENDER_PUSHSERVER = "server";
	

	public static String VIDEO_TYPE = "video";
	public static String FILE_SAVE_PATH = "d:/temp";
	public static String INDUSTRY_TYPE = "industry";

	// 发送处理结果
	public static String  RESULT_CODE_OK = "OK";  
	/**
	 * The chat handlers put SUCCESS as the result code of every receipt they send back.
	 */
	public static String  RESULT_CODE_SUCCESS = "SUCCESS";  
	public static String  RESULT_CODE_FAIL = "FAIL";  
	public static String  RESULT_CODE_NONE = "NONE";  
		
	
	public static String  NETWORK_STATUS_CONNECTED = "connected";
	public static String  NETWORK_STATUS_DISCONNECT = "disConnected";

	// 消息类型
	public static String  MESSAGE_TYPE_PING = "ping";
	public static String  MESSAGE_TYPE_BIND = "bind";
	public static String  MESSAGE_TYPE_RECEIVE = "receive";
	/**
	 * back is written as the service type of receipt datagrams, replacing the incoming type before
	 * the datagram is sent again.
	 */
	public static String  MESSAGE_TYPE_BACK = "back";
	public static String  MESSAGE_TYPE_NOTICE = "notice";
    public static String  MESSAGE_TYPE_MESSAGE = "message";
    public static String  MESSAGE_TYPE_MESSAGE_BACK = "receipt";
	// 心跳间隔
	public static long  MESSAGE_PING_CLOCK = 30;
	

	// internet message server
	public static String UDP_SERVER_IP = "203.0.113.19";
	
}
