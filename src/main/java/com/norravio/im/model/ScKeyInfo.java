/*
 * Mutable pair of a channel id and a message buffer string. Both are set by the constructor and
 * can be replaced through setters. Nothing is validated, so either may be null.
 */
package com.norravio.im.model;

public class ScKeyInfo {
    private String channelId;
    private String msgBuffer;


    public ScKeyInfo(String channelId, String msgBuffer) {
        this.channelId = channelId;
        this.msgBuffer = msgBuffer;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getMsgBuffer() {
        return msgBuffer;
    }

    public void setMsgBuffer(String msgBuffer) {
        this.msgBuffer = msgBuffer;
    }
}
