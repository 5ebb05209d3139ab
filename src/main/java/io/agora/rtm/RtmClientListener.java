package io.agora.rtm;

import java.util.Map;

/**
 * Client-level events; connection state and reason are given as plain ints.
 */
public interface RtmClientListener {
    /**
     *      Occurs when the connection state between the SDK and the AgoraRTM system changes.
     *
     *      @param state    The new connection state. See ConnectionState.
     *      @param reason   The reason for the connection state change. See ConnectionChangeReason.
     */
    public void onConnectionStateChanged(int state, int reason);

    /**
     * Occurs when receiving a peer-to-peer message.
     *
     * @param rtmMessage The peer-to-peer message received.
     * @param peerId The user ID of the remote peer user who sent the message.
     */
    public void onMessageReceived(final RtmMessage rtmMessage, final String peerId);

    /**
     * Occurs when receiving a peer-to-peer image message.
     *
     * @param rtmImageMessage The peer-to-peer image message received.
     * @param peerId The user ID of the remote peer user who sent the message.
     */
    public void onImageMessageReceivedFromPeer(final RtmImageMessage rtmImageMessage, final String peerId);

    /**
     * Occurs when receiving a peer-to-peer file message.
     *
     * @param rtmFileMessage The peer-to-peer file message received.
     * @param peerId The user ID of the remote peer user who sent the message.
     */
    public void onFileMessageReceivedFromPeer(final RtmFileMessage rtmFileMessage, final String peerId);

    /**
     * When uploading media files, the SDK periodically notifies you of the progress.
     *
     * @param progress The upload progress.
     * @param requestId The requestId of the current request.
     */
    public void onMediaUploadingProgress(final RtmMediaOperationProgress progress, final long requestId);

    /**
     * When downloading media files, the SDK periodically notifies you of the progress.
     *
     * @param progress The download progress.
     * @param requestId The requestId of the current request.
     */
    public void onMediaDownloadingProgress(final RtmMediaOperationProgress progress, final long requestId);

    /**
     * Occurs when the RTM/RTC token expires.
     */
    public void onTokenExpired();

    /**
     * After using SubscribePeersOnlineStatus to subscribe to the specified peer's status,
     * when the peer's status changes, the SDK will notify you through this callback.
     *
     * @param peersStatus The status of peers.
     */
    void onPeersOnlineStatusChanged(Map<String, Integer> peersStatus);
}
