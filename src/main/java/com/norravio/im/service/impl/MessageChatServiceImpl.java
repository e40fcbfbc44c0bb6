/*
 * Turns an incoming chat message into a receipt and sends it. The datagram is logged, and a
 * SUCCESS result is attached with the current time, the original transaction id and type message.
 * Its service type becomes back, and the same datagram goes out as JSON through the shared client.
 * The input is changed in place and the method returns null.
 */
package com.norravio.im.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.norravio.im.client.NorravioImClient;
import com.norravio.im.common.constans.Constants;
import com.norravio.im.model.Datagram;
import com.norravio.im.model.Reslut;
import com.norravio.im.service.inf.ChatService;

import java.util.Date;

import org.apache.log4j.Logger;

public class MessageChatServiceImpl extends ChatService {
	private static final Logger logger = Logger.getLogger(MessageChatServiceImpl.class);
	@Override
	public Datagram sevice(Datagram msg) {
	
			String jsonString = JSONObject.toJSONString(msg);
			logger.info("MessageChatService msg:"+jsonString);
			Reslut reslutContent = new Reslut();
			reslutContent.setResultCode(Constants.RESULT_CODE_SUCCESS);
			reslutContent.setServerDate(new Date().getTime());
			// A datagram without TcpCont or SvcCont causes a NullPointerException here or two
			// lines below.
			reslutContent.setTransactionID(msg.getTcpContent().getTransactionID());
			reslutContent.setMessageType(Constants.MESSAGE_TYPE_MESSAGE);
			msg.getSvcCont().setMessage(reslutContent);
			msg.getTcpContent().setServiceType(Constants.MESSAGE_TYPE_BACK);
			String jsonStringback = JSONObject.toJSONString(msg);
			NorravioImClient.getInstance().sendMessage(jsonStringback);
		return null;
	}

}
