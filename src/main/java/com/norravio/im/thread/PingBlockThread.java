package com.norravio.im.thread;

import com.alibaba.fastjson.JSONObject;
import com.norravio.im.client.NorravioImClient;
import com.norravio.im.common.constans.Constants;
import com.norravio.im.model.Datagram;
import com.norravio.im.model.SvcContent;
import com.norravio.im.model.TcpContent;

import java.util.Date;

/**
 * 心跳线程: sends a "ping" datagram for the channel every MESSAGE_PING_CLOCK seconds, the first
 * one at once. The server answers with a ping, which DealMesageThread records as lastPingTime.
 */
public class PingBlockThread extends Thread {
	private final String channelId;
	private final String senderCode;
	/**
	 * Running while true; setDone(false) stops the thread after its current pause.
	 */
	private volatile boolean done = true;

	public PingBlockThread(String channelId, String senderCode, String name) {
		super(name);
		this.channelId = channelId;
		this.senderCode = senderCode;
	}

	public void setDone(boolean done) {
		this.done = done;
	}

	@Override
	public void run() {
		while (done) {
			Datagram datagram = new Datagram();
			TcpContent tcpContent = new TcpContent();
			datagram.setSvcCont(new SvcContent());
			datagram.setTcpContent(tcpContent);
			tcpContent.setChannelId(channelId);
			tcpContent.setTransactionID(((int) (Math.random() * 100000)) + "");
			tcpContent.setServiceType(Constants.MESSAGE_TYPE_PING);
			tcpContent.setSender(senderCode);
			tcpContent.setReceiver(NorravioImClient.getInstance().server);
			tcpContent.setSendTime(new Date().getTime());
			NorravioImClient.getInstance().sendMessage(JSONObject.toJSONString(datagram));
			try {
				Thread.sleep(Constants.MESSAGE_PING_CLOCK * 1000);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
