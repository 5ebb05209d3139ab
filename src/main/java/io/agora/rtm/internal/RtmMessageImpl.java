/*
 * Stores an RTM message as either text or raw bytes, tagged by msgType, along with the server
 * receive time and the offline flag. Constructors that take a String mark it as text. Those that
 * take bytes mark it as raw and reuse the text field as the description.
 */
package io.agora.rtm.internal;

import io.agora.rtm.RtmMessage;

class RtmMessageImpl extends RtmMessage {
    private String text = "";
    private byte[] rawData = new byte[0];
    private long serverReceivedTs = 0;
    private boolean isOfflineMessage = false;
    // 1 = text message, 2 = raw message
    private int msgType = 0;

    /**
     * Constructors without a timestamp argument leave serverReceivedTs at 0 and isOfflineMessage
     * false.
     */
    RtmMessageImpl(String rtmString) {
        this.text = rtmString;
        this.msgType = 1;
    }

    RtmMessageImpl(String rtmString, long serverReceivedTs, boolean isOfflineMessage) {
        this.text = rtmString;
        this.msgType = 1;
        this.serverReceivedTs = serverReceivedTs;
        this.isOfflineMessage = isOfflineMessage;
    }

    RtmMessageImpl(byte[] rawData) {
        this.rawData = rawData;
        this.msgType = 2;
    }

    RtmMessageImpl(byte[] rawData, String description) {
        this.rawData = rawData;
        this.text = description;
        this.msgType = 2;
    }

    RtmMessageImpl(byte[] rawData, long serverReceivedTs, boolean isOfflineMessage) {
        this.rawData = rawData;
        this.msgType = 2;
        this.serverReceivedTs = serverReceivedTs;
        this.isOfflineMessage = isOfflineMessage;
    }

    RtmMessageImpl(byte[] rawData, String description, long serverReceivedTs, boolean isOfflineMessage) {
        this.rawData = rawData;
        this.text = description;
        this.msgType = 2;
        this.serverReceivedTs = serverReceivedTs;
        this.isOfflineMessage = isOfflineMessage;
    }

    @Override
    public void setText(String text) {
        // Only the text changes and msgType stays as it is, so a raw message given new text still
        // reports 2 and keeps its bytes.
        this.text = text;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public void setRawMessage(byte[] rawData) {
        // Turns a text message into type 2 but leaves its text in place, where it now reads as the
        // description; only the two-argument form replaces it.
        this.rawData = rawData;
        this.msgType = 2;
    }

    @Override
    public void setRawMessage(byte[] rawData, String description) {
        setRawMessage(rawData);
        this.text = description;
    }

    @Override
    public byte[] getRawMessage()
    {
        return rawData;
    }

    @Override
    public int getMessageType() {
        return msgType;
    }

    @Override
    public long getServerReceivedTs()
    {
        return serverReceivedTs;
    }

    @Override
    public boolean isOfflineMessage() {return isOfflineMessage;}
}
