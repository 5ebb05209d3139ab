/*
 * Holds a file message's fields as plain in-memory state with setters and getters. It reports
 * message type 3, where RtmMessageImpl uses 1 and 2. Size, media id, server receive time and
 * offline flag are set through public setters that override nothing in the parent type, while both
 * raw-message setters do nothing.
 */
package io.agora.rtm.internal;

import io.agora.rtm.RtmFileMessage;

class RtmFileMessageImpl extends RtmFileMessage {
    private String text = "";
    private long serverReceivedTs = 0;
    private boolean isOfflineMessage = false;
    private long size = 0;
    private String mediaId = "";
    private byte[] thumbnail = new byte[0];
    private String fileName = "";

    RtmFileMessageImpl() {

    }

    @Override
    public void setText(String text) {
        this.text = text;

    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public void setRawMessage(byte[] rawMessage) {
        //Ignored
    }

    @Override
    public void setRawMessage(byte[] rawMessage, String description) {
        //Ignored
    }

    /**
     * Raw content is never stored for a file message, so this returns null whatever setRawMessage
     * was given.
     */
    @Override
    public byte[] getRawMessage() {
        return null;
    }

    @Override
    public int getMessageType() {
        // file message type
        return 3;
    }

    @Override
    public long getServerReceivedTs() {
        return serverReceivedTs;
    }

    @Override
    public boolean isOfflineMessage() {
        return isOfflineMessage;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public String getMediaId() {
        return mediaId;
    }

    @Override
    public void setThumbnail(byte[] thumbnail) {
        // Keeps the caller's array reference, not a copy; getThumbnail returns that same array, so
        // later edits by either side show through.
        this.thumbnail = thumbnail;
    }

    @Override
    public byte[] getThumbnail() {
        return thumbnail;
    }

    @Override
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    public void setServerReceivedTs(long serverReceivedTs) {
        this.serverReceivedTs = serverReceivedTs;
    }

    public void setIsOfflineMessage(boolean isOfflineMessage) {
        this.isOfflineMessage = isOfflineMessage;
    }
}
