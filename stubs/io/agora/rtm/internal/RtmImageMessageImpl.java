// Stand-in for the messaging SDK's missing class io.agora.rtm.internal.RtmImageMessageImpl (native
// SDK, not obtainable), written from its caller RtmClientImpl after RtmFileMessageImpl beside it.
package io.agora.rtm.internal;

import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMessageType;

/** Image message: text, size, media id, thumbnail, file name and the image and thumbnail sizes. */
class RtmImageMessageImpl extends RtmImageMessage {
    private String text = "";
    private long serverReceivedTs = 0;
    private boolean isOfflineMessage = false;
    private long size = 0;
    private String mediaId = "";
    private byte[] thumbnail = new byte[0];
    private String fileName = "";
    private int width = 0;
    private int height = 0;
    private int thumbnailWidth = 0;
    private int thumbnailHeight = 0;

    RtmImageMessageImpl() {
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

    @Override
    public byte[] getRawMessage() {
        return null;
    }

    @Override
    public int getMessageType() {
        return RtmMessageType.IMAGE;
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

    @Override
    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void setThumbnailWidth(int thumbnailWidth) {
        this.thumbnailWidth = thumbnailWidth;
    }

    @Override
    public int getThumbnailWidth() {
        return thumbnailWidth;
    }

    @Override
    public void setThumbnailHeight(int thumbnailHeight) {
        this.thumbnailHeight = thumbnailHeight;
    }

    @Override
    public int getThumbnailHeight() {
        return thumbnailHeight;
    }

    public void setServerReceivedTs(long serverReceivedTs) {
        this.serverReceivedTs = serverReceivedTs;
    }

    public void setIsOfflineMessage(boolean isOfflineMessage) {
        this.isOfflineMessage = isOfflineMessage;
    }
}
