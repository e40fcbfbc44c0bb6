/*
 * Callbacks an implementer supplies: one takes each incoming datagram, one takes client info once
 * the connection is ready for other operations, and one takes a datagram when fetching stored
 * messages has finished.
 */
package com.norravio.im.inf;

import com.norravio.im.model.Datagram;
import com.norravio.im.model.YunlanClientInfo;

public interface MessageProcessor {

	/**
	 * 消息处理
	 */
	public  void messageHandle(Datagram datagram);


	/**
	 * 连接准备,将可以进行其他非连接操作
	 */
	public  void connnetionReady(YunlanClientInfo yunlanClientInfo);


	/**
	 * 获取存储的消息已完成,可以进行。。。
	 */
	public  void obtionStoreMessageEndHandle(Datagram datagram);

}
