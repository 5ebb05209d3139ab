package io.agora.rtm;

import android.content.Context;

import io.agora.common.AgoraServiceJNI;
import io.agora.common.annotation.NonNull;
import io.agora.common.annotation.Nullable;
import io.agora.rtm.internal.RtmManager;
import io.agora.rtm.jni.SET_RTM_SERVICE_CONTEXT_ERR_CODE;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The entry point of the SDK; the static block loads the native layer before any instance is made.
 */
public abstract class RtmClient {
    /**
     * Log filter levels are masks: INFO 0x0f contains WARNING 0x0e, which contains ERROR 0x0c,
     * which contains CRITICAL 0x08, so each lower level is a subset of the one above it.
     */
    public static final int LOG_FILTER_OFF = 0x0;
    public static final int LOG_FILTER_INFO =0x0f;
    public static final int LOG_FILTER_WARNING = 0x0e;
    public static final int LOG_FILTER_ERROR = 0x0c;
    public static final int LOG_FILTER_CRITICAL = 0x08;

    static {
        // Runs once when the class loads, so the static methods below can reach native code.
        RtmManager.initializeNative();
    }

    /**
     * Creates an AgoraRTM client instance.
     *
     * @param appContext Android app context.
     * @param appId The App ID of your project used for authentication when accessing the AgoraRTM server.
     * @param listener Callback sink of the RTM Client events listener. For details, see {@link RtmClientListener}.
     *
     * @return
     *     The AgoraRTM client instance.
     */
    public static RtmClient createInstance(@NonNull Context appContext, @NonNull String appId, @NonNull RtmClientListener listener) throws Exception{
        // Declared to throw Exception, so callers must handle a failure to create the client.
        return RtmManager.createRtmInstance(appContext, appId, listener);
    }


    /**
     * Gets the current SDK version.
     *
     * @return
     *     The string of the current SDK version.
     */
    public static String getSdkVersion(){
        // Returns an empty string, not null, when the native layer cannot be initialized.
        if (!AgoraServiceJNI.ensureNativeInitialized())
            return "";
        return AgoraServiceJNI.nativeGetSdkVersion();
    }

    /**
     * Sets the RTM service context.
     *
     * @param serviceContext
     *      The RTM service context.
     *
     * @return
     *      The result of setting the RTM service context.
     */
    public static SET_RTM_SERVICE_CONTEXT_ERR_CODE setRtmServiceContext(RtmServiceContext serviceContext){
        // Turns the native int result into a SET_RTM_SERVICE_CONTEXT_ERR_CODE enum value.
        return SET_RTM_SERVICE_CONTEXT_ERR_CODE.swigToEnum(RtmManager.setRtmServiceContext(serviceContext));
    }

    /**
     * Releases all resources of the RTM instance.
     */

    public abstract void release();

    /**
     * Logs in the AgoraRTM system.
     *
     * @param token The string of the token used for authentication when logging in to the AgoraRTM system.
     *              Set the value to null when token authentication is not enabled.
     * @param userId The user ID used for logging in.
     *
     * @param callback callback.
     */
    public abstract void login(@Nullable String token, @NonNull String userId, @Nullable ResultCallback<Void> callback);

    /**
     * Logs out from AgoraRTM system.
     *
     * @param callback callback.
     */
    public abstract void logout(@Nullable ResultCallback<Void>callback);

    /**
     * Creates an RTM message (RtmMessage).
     *
     * @return
     *     The empty RTM message.
     */
    public abstract RtmMessage createMessage();

    /**
     * Creates a message from [String].
     *
     * @param text The message in [String].
     *
     * @return
     *     The RTM message.
     */
    public abstract RtmMessage createMessage(final String text);

    /**
     * Creates a message from a byte array.
     *
     * @param data The message as a byte array.
     *
     * @return
     *     The RtmMessage instance.
     */
    public abstract RtmMessage createMessage(final byte[] data);

    /**
     * Creates a message from a byte array and a customized type description.
     *
     * @param data The message as a byte array.
     * @param description The customized type description string.
     *
     * @return
     *     The RtmMessage instance.
     */
    public abstract RtmMessage createMessage(final byte[] data, final String description);

    /**
     * Create an RTM file message from an already uploaded media file.
     *
     * @param mediaId The media Id.
     *
     * @return
     *     An `RtmFileMessage` object.
     */
    public abstract RtmFileMessage createFileMessageByMediaId(@NonNull String mediaId);

    /**
     * Create an RTM image message from an already uploaded media file.
     *
     * @param mediaId The media Id.
     *
     * @return
     *     An `RtmImageMessage` object.
     */
    public abstract RtmImageMessage createImageMessageByMediaId(@NonNull String mediaId);

    /**
     * Create an RTM file message by uploading a file.
     *
     * @param filePath The file path.
     * @param requestId The request ID.
     * @param callback Callback.
     */
    public abstract void createFileMessageByUploading(@NonNull final String filePath, RtmRequestId requestId, final io.agora.rtm.ResultCallback<RtmFileMessage> callback);

    /**
     * Create an RTM image message by uploading an image file.
     *
     * @param filePath The file path.
     * @param requestId The request ID.
     * @param callback Callback.
     */
    public abstract void createImageMessageByUploading(@NonNull final String filePath, RtmRequestId requestId, final io.agora.rtm.ResultCallback<RtmImageMessage> callback);

    /**
     * Downloads a media file to memory.
     *
     * @param mediaId      mediaId Media Id.
     * @param requestId    The request ID.
     * @param callback Callback.
     */
    public abstract void downloadMediaToMemory(@NonNull String mediaId, RtmRequestId requestId, final io.agora.rtm.ResultCallback<byte[]> callback);

    /**
     * Downloads a media file to a local file.
     *
     * @param mediaId  The media Id.
     * @param filePath The file path.
     * @param requestId The request ID.
     * @param callback Callback.
     */
    public abstract void downloadMediaToFile(@NonNull String mediaId, @NonNull String filePath, RtmRequestId requestId, final io.agora.rtm.ResultCallback<Void> callback);

    /**
     * Cancels uploading a media file.
     *
     * @param requestId The request ID.
     * @param callback  Callback.
     */
    public abstract void cancelMediaUpload(RtmRequestId requestId, final io.agora.rtm.ResultCallback<Void> callback);

    /**
     * Cancels downloading a media file.
     *
     * @param requestId The request ID.
     * @param callback  Callback.
     */
    public abstract void cancelMediaDownload(RtmRequestId requestId, final io.agora.rtm.ResultCallback<Void> callback);

    /**
     * Sends a peer-to-peer message to a specified user.
     *
     * @param peerId The user ID of the remote peer.
     * @param message The message sent to the peer.
     * @param callback callback.
     */
    public abstract void sendMessageToPeer(@NonNull String peerId, @NonNull RtmMessage message, @Nullable ResultCallback<Void> callback);

    /**
     * Sends a peer-to-peer message to a specified user.
     *
     * @param peerId The user ID of the remote peer.
     * @param message The message sent to the peer.
     * @param option Message option.
     * @param callback callback.
     */
    public abstract void sendMessageToPeer(@NonNull String peerId, @NonNull RtmMessage message, @NonNull SendMessageOptions option, @Nullable ResultCallback<Void> callback);

    /**
     * Creates an AgoraRTM Channel.
     *
     * @param channelId The channel name.
     * @param listener RtmChannelListener, the listener for the AgoraRTM Channel events. For details, see {@link RtmChannelListener}.
     *
     * @return An RtmChannel object.
     */
    public abstract RtmChannel createChannel(@NonNull String channelId, @NonNull RtmChannelListener listener) throws RuntimeException;

    /**
     * Gets RtmCallManager to send and receive local and remote invitation.
     *
     * @return RtmCallManager to send and receive local and remote invitation.
     */
    public abstract RtmCallManager getRtmCallManager();

    /**
     * Queries whether the specified peers are online.
     *
     * @param peerIds The user IDs of the peers that you want to query.
     * @param callback Callback interface.
     */
    public abstract void queryPeersOnlineStatus(Set<String> peerIds, io.agora.rtm.ResultCallback<Map<String, Boolean>> callback);

    /**
     * Subscribes to the online status of specified peer users.
     *
     * @param peerIds The user IDs of the peers to subscribe to.
     * @param callback Callback interface.
     */
    public abstract void subscribePeersOnlineStatus(Set<String> peerIds, io.agora.rtm.ResultCallback<Void> callback);

    /**
     * Unsubscribes from the online status of specified peer users.
     *
     * @param peerIds The user IDs of the peers to unsubscribe from.
     * @param callback Callback interface.
     */
    public abstract void unsubscribePeersOnlineStatus(Set<String> peerIds, io.agora.rtm.ResultCallback<Void> callback);

    /**
     * Gets a list of peers with the specified subscription options.
     *
     * @param option The subscription option. See the enumeration `PeerSubscriptionOption`.
     * @param callback Callback interface.
     */
    public abstract void queryPeersBySubscriptionOption(Integer option, io.agora.rtm.ResultCallback<Set<String>> callback);

    /**
     * Renews the AgoraRTM Token.
     *
     * @param token The new AgoraRTM Token used for authentication.
     *              Set the value to null when Token authentication is not enabled.
     * @param callback Callback.
     */
    public abstract void renewToken(String token, ResultCallback<Void> callback);

    /**
     * Sets or updates local user attributes.
     *
     * @param attributes The local user attributes.
     * @param callback Callback interface.
     */
    public abstract void setLocalUserAttributes(List<RtmAttribute> attributes, ResultCallback<Void> callback);

    /**
     * Adds or updates attributes of the local user.
     *
     * @param attributes The local user attributes.
     *                   Each attribute consists of a key-value pair.
     * @param callback Callback interface.
     */
    public abstract void addOrUpdateLocalUserAttributes(List<RtmAttribute> attributes, ResultCallback<Void> callback);

    /**
     * Deletes attributes of the local user by attribute names (keys).
     *
     * @param keys Keys of the attributes to be deleted.
     * @param callback Callback interface.
     */
    public abstract void deleteLocalUserAttributesByKeys(List<String> keys, ResultCallback<Void> callback);

    /**
     * Clears all attributes of the local user.
     *
     * @param callback Callback interface.
     */
    public abstract void clearLocalUserAttributes(ResultCallback<Void> callback);

    /**
     * Gets all attributes of a specified user.
     *
     * @param userId User ID of the target user.
     * @param callback Callback interface.
     */
    public abstract void getUserAttributes(String userId, ResultCallback<List<RtmAttribute>> callback);

    /**
     * Gets attributes of a specified user by keys.
     *
     * @param userId User ID of the target user.
     * @param keys Keys of the attributes to be retrieved.
     * @param callback Callback interface.
     */
    public abstract void getUserAttributesByKeys(String userId, List<String> keys, ResultCallback<List<RtmAttribute>> callback);

    /**
     * Sets or updates channel attributes from user.
     *
     * @param channelId The channel to set attributes.
     * @param attributes The channel attributes to be set.
     * @param options The option to create channel attributes.
     * @param callback Callback interface.
     */
    public abstract void setChannelAttributes(String channelId, List<RtmChannelAttribute> attributes, ChannelAttributeOptions options, ResultCallback<Void> callback);

    /**
     * Adds or updates channel attributes from user.
     *
     * @param channelId The channel to add or update attributes.
     * @param attributes The channel attributes to add or update.
     * @param options The option to create channel attributes.
     * @param callback Callback interface.
     */
    public abstract void addOrUpdateChannelAttributes(String channelId, List<RtmChannelAttribute> attributes, ChannelAttributeOptions options, ResultCallback<Void> callback);

    /**
     * Deletes attributes of a specified channel by keys.
     *
     * @param channelId The channel to delete attributes.
     * @param keys Keys of the attributes to be deleted.
     * @param options The option to create channel attributes.
     * @param callback Callback interface.
     */
    public abstract void deleteChannelAttributesByKeys(String channelId, List<String> keys, ChannelAttributeOptions options, ResultCallback<Void> callback);

    /**
     * Clears all attributes of a specified channel.
     *
     * @param channelId The channel to clear attributes.
     * @param options The option to create channel attributes.
     * @param callback Callback interface.
     */
    public abstract void clearChannelAttributes(String channelId, ChannelAttributeOptions options, ResultCallback<Void> callback);

    /**
     * Gets all of the channel's attributes.
     *
     * @param channelId The channel to retrieve attributes.
     * @param callback Callback interface.
     */
    public abstract void getChannelAttributes(String channelId, ResultCallback<List<RtmChannelAttribute>> callback);

    /**
     * Gets the channel attributes by keys.
     *
     * @param channelId The channel to retrieve attributes.
     * @param keys Keys of the attributes to be retrieved.
     * @param callback Callback interface.
     */
    public abstract void getChannelAttributesByKeys(String channelId, List<String> keys, ResultCallback<List<RtmChannelAttribute>> callback);

    /**
     * Queries the number of users in one or more specified channels.
     *
     * @param channelIds The list of channels, or a single channel that you want to query.
     * @param callback The callback object.
     */
    public abstract void getChannelMemberCount(List<String> channelIds, ResultCallback<List<RtmChannelMemberCount>> callback);

    /**
     * Each of these setters returns the int status given by the implementation.
     */
    public abstract int setParameters(String parameters);

    public abstract int setLogFile(String filePath);

    /**
     * Takes one of the LOG_FILTER_ masks defined above.
     */
    public abstract int setLogFilter(int filter);

    public abstract int setLogFileSize(int fileSize);

    /**
     * The custom type descriptor for identifying an AgoraRTM Call. If it's a legacy end-call message, use them as messageDescription to create the rawData.
     */
    public static final String AGORA_RTM_END_CALL_PREFIX = "AgoraRTMLegacyEndcallCompatibleMessagePrefix";

}
