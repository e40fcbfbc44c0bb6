package com.norravio.im.model;

/**
 * Result the chat services put into SvcCont.message of an acknowledgement. The getters give the
 * JSON keys resultCode, serverDate, transactionID and messageType.
 */
public class Reslut {
	private String resultCode;
	private long serverDate;
	private String transactionID;
	private String messageType;

	public String getResultCode() {
		return resultCode;
	}
	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}
	public long getServerDate() {
		return serverDate;
	}
	public void setServerDate(long serverDate) {
		this.serverDate = serverDate;
	}
	public String getTransactionID() {
		return transactionID;
	}
	public void setTransactionID(String transactionID) {
		this.transactionID = transactionID;
	}
	public String getMessageType() {
		return messageType;
	}
	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

}
