package com.norravio.im.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Header of a Datagram, serialized under TcpCont. The annotations fix the JSON key names that
 * peers depend on.
 */
public class TcpContent {
	@JSONField(name="ChannelId")
	private String channelId;
	
	/**
	 * The chat services overwrite this with "back" before replying, so the incoming value is lost.
	 */
	@JSONField(name="ServiceType")
	private String serviceType;
	
	/**
	 * A primitive long, so it stays 0 when the JSON omits SendTime.
	 */
	@JSONField(name="SendTime")
	private long sendTime;
	/**
	 * Has no JSONField, so fastjson uses the default key "serverTime", unlike the capitalized keys
	 * of the other fields.
	 */
	private long serverTime;
	@JSONField(name="MsgSender")
	private String sender;
	@JSONField(name="MsgReceiver")
	private String receiver;
	@JSONField(name="ReceiveType")
	private String receiveType;
	@JSONField(name="GroupCode")
	private String groupCode;
	@JSONField(name="TargetType")
	private String targetType;
	/**
	 * The chat services copy this into the reply result so the sender can match the
	 * acknowledgement.
	 */
	@JSONField(name="TransactionID")
	private String transactionID;

	/**
	 * @return the serviceType
	 */
	public String getServiceType() {
		return serviceType;
	}
	/**
	 * @param serviceType the serviceType to set
	 */
	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}
	/**
	 * @return the transactionID
	 */
	public String getTransactionID() {
		return transactionID;
	}
	/**
	 * @param transactionID the transactionID to set
	 */
	public void setTransactionID(String transactionID) {
		this.transactionID = transactionID;
	}
	/**
	 * @return the channelId
	 */
	public String getChannelId() {
		return channelId;
	}
	/**
	 * @param channelId the channelId to set
	 */
	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}
	/**
	 * @return the sendTime
	 */
	public long getSendTime() {
		return sendTime;
	}
	/**
	 * @param sendTime the sendTime to set
	 */
	public void setSendTime(long sendTime) {
		this.sendTime = sendTime;
	}
	/**
	 * @return the serverTime
	 */
	public long getServerTime() {
		return serverTime;
	}
	/**
	 * @param serverTime the serverTime to set
	 */
	public void setServerTime(long serverTime) {
		this.serverTime = serverTime;
	}
	/**
	 * @return the sender
	 */
	public String getSender() {
		return sender;
	}
	/**
	 * @param sender the sender to set
	 */
	public void setSender(String sender) {
		this.sender = sender;
	}
	/**
	 * @return the receiver
	 */
	public String getReceiver() {
		return receiver;
	}
	/**
	 * @param receiver the receiver to set
	 */
	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}
	/**
	 * @return the receiveType
	 */
	public String getReceiveType() {
		return receiveType;
	}
	/**
	 * @param receiveType the receiveType to set
	 */
	public void setReceiveType(String receiveType) {
		this.receiveType = receiveType;
	}
	/**
	 * @return the groupCode
	 */
	public String getGroupCode() {
		return groupCode;
	}
	/**
	 * @param groupCode the groupCode to set
	 */
	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}
	/**
	 * @return the targetType
	 */
	public String getTargetType() {
		return targetType;
	}
	/**
	 * @param targetType the targetType to set
	 */
	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}
	
	

}
