package com.norravio.im.thread;

import com.norravio.im.client.NorravioImClient;
import com.norravio.im.common.constans.Constants;
import com.norravio.im.common.constans.NetworkStatusConstants;
import com.norravio.im.model.Datagram;
import com.norravio.im.queue.YunlanMessageQueue;
import com.norravio.im.service.impl.MessageChatServiceImpl;
import com.norravio.im.service.impl.NoticeChatServiceImpl;
import com.norravio.im.service.inf.ChatService;

import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * 异步处理消息线程: drains YunlanMessageQueue. A ping answer refreshes lastPingTime and marks the
 * network connected; a message or notice goes to a fresh instance of the MessageProcessor class,
 * then its chat service sends the acknowledgement.
 */
public class DealMesageThread extends Thread {
	private static final Logger logger = Logger.getLogger(DealMesageThread.class);

	public DealMesageThread(String name) {
		super(name);
	}

	@Override
	public void run() {
		while (true) {
			List<Datagram> datagrams = YunlanMessageQueue.takeQueue();
			if (datagrams.isEmpty()) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					return;
				}
			}
			for (Datagram datagram : datagrams) {
				try {
					deal(datagram);
				} catch (Exception e) {
					logger.error("deal message error:" + e);
				}
			}
		}
	}

	private void deal(Datagram datagram) throws Exception {
		NorravioImClient client = NorravioImClient.getInstance();
		String serviceType = datagram.getTcpContent().getServiceType();
		if (Constants.MESSAGE_TYPE_PING.equals(serviceType)) {
			client.setLastPingTime(new Date());
			if (!NetworkStatusConstants.NETWORK_CONNECTED.equals(client.networkStatus)) {
				ChatService.markNetworkStatus(NetworkStatusConstants.NETWORK_CONNECTED, "ping answered");
			}
		} else if (Constants.MESSAGE_TYPE_MESSAGE.equals(serviceType) || Constants.MESSAGE_TYPE_NOTICE.equals(serviceType)) {
			try {
				client.messageProcessor.getDeclaredConstructor().newInstance().messageHandle(datagram);
			} finally {
				// The chat services turn the datagram itself into the acknowledgement, so they run last.
				ChatService chatService = Constants.MESSAGE_TYPE_MESSAGE.equals(serviceType)
						? new MessageChatServiceImpl() : new NoticeChatServiceImpl();
				chatService.sevice(datagram);
			}
		}
	}
}
