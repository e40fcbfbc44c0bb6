/*
 * Acknowledges an incoming notice. The datagram is logged, and a SUCCESS result is attached with
 * the current time, the original transaction id and type notice. Its service type becomes back,
 * and the changed datagram is sent as JSON through the shared client. The input is modified in
 * place and null is returned.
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

public class NoticeChatServiceImpl extends ChatService {
	private static final Logger  logger=Logger.getLogger(NoticeChatServiceImpl.class);
	@Override
	public Datagram sevice(Datagram msg) {
	
			String jsonString = JSONObject.toJSONString(msg);
			logger.info("NoticeChatService msg:"+jsonString);
			//收到notice消息，则回复回执
			Reslut reslut = new Reslut();
			reslut.setResultCode(Constants.RESULT_CODE_SUCCESS);
			reslut.setServerDate(new Date().getTime());
			// A datagram missing TcpCont or SvcCont causes a NullPointerException here or two
			// lines below.
			reslut.setTransactionID(msg.getTcpContent().getTransactionID());
			// Only this message type differs from the receipt built by the chat message handler.
			reslut.setMessageType(Constants.MESSAGE_TYPE_NOTICE);
			msg.getSvcCont().setMessage(reslut);
			msg.getTcpContent().setServiceType(Constants.MESSAGE_TYPE_BACK);
			String jsonStringback = JSONObject.toJSONString(msg);
			NorravioImClient.getInstance().sendMessage(jsonStringback);
		return null;
	}

}
