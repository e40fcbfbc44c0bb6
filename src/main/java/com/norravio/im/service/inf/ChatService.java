package com.norravio.im.service.inf;

import com.norravio.im.client.NorravioImClient;
import com.norravio.im.common.constans.NetworkStatusConstants;
import com.norravio.im.inf.NetworkHealthyProcessor;
import com.norravio.im.model.Datagram;
import com.norravio.im.model.NetworkStatus;

import org.apache.log4j.Logger;

/**
 * Base of the services that answer one kind of incoming datagram, plus the client's network
 * status bookkeeping.
 */
public abstract class ChatService {
	private static final Logger logger = Logger.getLogger(ChatService.class);

	/**
	 * 处理收到的消息
	 */
	public abstract Datagram sevice(Datagram msg);

	/**
	 * Stores the status on the client and reports it to a fresh instance of the
	 * NetworkHealthyProcessor class given to init, when one was given.
	 */
	public static void markNetworkStatus(String status, String desc) {
		logger.info("network status:" + status + " " + desc);
		NorravioImClient client = NorravioImClient.getInstance();
		client.networkStatus = status;
		if (client.connectionHealthyProcessor == null) {
			return;
		}
		NetworkStatus networkStatus = new NetworkStatus(status, desc);
		try {
			NetworkHealthyProcessor processor = client.connectionHealthyProcessor.getDeclaredConstructor().newInstance();
			if (NetworkStatusConstants.NETWORK_CONNECTED.equals(status)) {
				processor.networkConnect(networkStatus);
			} else if (NetworkStatusConstants.NETWORK_ESTABLISH.equals(status)) {
				processor.establishNetworkConnect(networkStatus);
			} else {
				processor.networkDisConnect(networkStatus);
			}
		} catch (Exception e) {
			logger.error("call back NetworkHealthyProcessor error" + e.getMessage());
		}
	}
}
