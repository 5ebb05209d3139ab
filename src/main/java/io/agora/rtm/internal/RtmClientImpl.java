/*
 * Implements the RTM client on top of a native service reached through generated JNI wrappers.
 * Most public operations call into the native service while holding mRtmLock. Outcomes that arrive
 * later come back through the inner RtmServiceEventHandlerNative. Each such request stores the
 * caller's ResultCallback in a per-operation table, keyed by the native request id, by the token
 * for renewal, or in a single field for login and logout. The matching result handler removes that
 * entry under mRtmCallbackLock and invokes it outside the lock. When the native call rejects a
 * request at once, or the service is already released, the callback fails immediately on the
 * calling thread; the client also tracks the channels it creates and the call manager it hands
 * out.
 */
package io.agora.rtm.internal;

import io.agora.common.AgoraServiceJNI;
import io.agora.common.Logging;
import io.agora.common.LruCache;
import io.agora.common.annotation.NonNull;
import io.agora.rtm.ChannelAttributeOptions;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmAttribute;
import io.agora.rtm.RtmCallManager;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMemberCount;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMediaOperationProgress;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.RtmRequestId;
import io.agora.rtm.SendMessageOptions;
import io.agora.rtm.jni.ATTRIBUTE_OPERATION_ERR;
import io.agora.rtm.jni.CANCEL_MEDIA_ERR_CODE;
import io.agora.rtm.jni.CONNECTION_CHANGE_REASON;
import io.agora.rtm.jni.CONNECTION_STATE;
import io.agora.rtm.jni.DOWNLOAD_MEDIA_ERR_CODE;
import io.agora.rtm.jni.GET_CHANNEL_MEMBER_COUNT_ERR;
import io.agora.rtm.jni.IChannelAttributeOptions;
import io.agora.rtm.jni.IFileMessage;
import io.agora.rtm.jni.IImageMessage;
import io.agora.rtm.jni.IMessage;
import io.agora.rtm.jni.IRtmAttribute;
import io.agora.rtm.jni.IRtmChannelAttribute;
import io.agora.rtm.jni.IRtmChannelMemberCount;
import io.agora.rtm.jni.IRtmService;
import io.agora.rtm.jni.IRtmServiceEventHandler;
import io.agora.rtm.jni.ISendMessageOptions;
import io.agora.rtm.jni.LOGIN_ERR_CODE;
import io.agora.rtm.jni.LOGOUT_ERR_CODE;
import io.agora.rtm.jni.MESSAGE_TYPE;
import io.agora.rtm.jni.MediaOperationProgress;
import io.agora.rtm.jni.PEER_MESSAGE_ERR_CODE;
import io.agora.rtm.jni.PEER_ONLINE_STATE;
import io.agora.rtm.jni.PEER_SUBSCRIPTION_OPTION;
import io.agora.rtm.jni.PEER_SUBSCRIPTION_STATUS_ERR;
import io.agora.rtm.jni.PeerOnlineStatus;
import io.agora.rtm.jni.QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR;
import io.agora.rtm.jni.QUERY_PEERS_ONLINE_STATUS_ERR;
import io.agora.rtm.jni.RENEW_TOKEN_ERR_CODE;
import io.agora.rtm.jni.SWIGTYPE_p_long_long;
import io.agora.rtm.jni.UPLOAD_MEDIA_ERR_CODE;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Concrete RtmClient built from an SDK context, an app id and a listener. The native service
 * exists from construction until release(). After release, isNativeReady() returns false, so
 * request methods fail their callbacks immediately, while the createXByMediaId and percentage
 * methods throw RuntimeException.
 */
class RtmClientImpl extends RtmClient {
    private static final String TAG = "RtmClientImpl";

    //
    // Native context
    //
    /** Native wrapper of the RTM service */
    IRtmService mRtmServiceNative;
    /** Native RTM service handle */
    private long mRtmServiceNativeHandle;
    /**
     * Event sink passed to initialize(). It keeps no state of its own and works on this client's
     * callback fields and tables. release() deletes it only after the native service has been
     * released, so the service that calls into it is gone first.
     */
    private RtmServiceEventHandlerNative mRtmEventHandlerNative;
    /** Client listener */
    private RtmClientListener mClientListener;
    /** Created channels */
    private HashSet<RtmChannelImpl> mRefChannels = new HashSet<>();

    /**
     * Lock objects.
     */
    private final byte[] mRtmLock = new byte[0];
    /**
     * Guards the pending-callback fields and tables. In the request methods it is always taken
     * inside mRtmLock, and the event handlers take only this lock. Holding it across a native call
     * and the following put means a result delivered on another thread waits until the callback is
     * stored. mRtmLock, above, covers the native calls in the request methods and the creation and
     * release of the service.
     */
    private final byte[] mRtmCallbackLock = new byte[0];

    /**
     * Becomes true only after initialize() returns 0, and is cleared at the start of release(), so
     * teardown runs at most once. A client whose initialization threw never reaches true.
     */
    private boolean mIsInitialized = false;

    /** Callback for login */
    private ResultCallback<Void> mLoginCallback;
    /** Callback for logout */
    private ResultCallback<Void> mLogoutCallback;
    /** Callback for renew token */
    private final LruCache<String, ResultCallback<Void>> mRenewTokenCallbacks
        = new LruCache<String, ResultCallback<Void>>(50);

    /** Callback for send peer message */
    private final LruCache<Long, ResultCallback<Void>> mSendPeerMessageCallbacks
        = new LruCache<Long, ResultCallback<Void>>(10000);
    /** Callback for query online status */
    private final LruCache<Long, ResultCallback<Map<String, Boolean>>> mQueryOnlineStatusCallbacks
            = new LruCache<Long, ResultCallback<Map<String, Boolean>>>(100);

    /** Callback for subscribing and unsubscribing peers */
    private final LruCache<Long, ResultCallback<Void>> mSubscribePeersOnlineStatusCallbacks
            = new LruCache<Long, ResultCallback<Void>>(100);
    /** Callback for querying peers */
    private final LruCache<Long, ResultCallback<Set<String>>> mQueryPeersBySubscriptionOptionCallbacks
            = new LruCache<Long, ResultCallback<Set<String>>>(100);

    /** Callback for setting local user attributes */
    private final LruCache<Long, ResultCallback<Void>> mSetLocalUserAttrCallbacks
            = new LruCache<Long, ResultCallback<Void>>(100);
    /** Callback for adding or updating local user attributes */
    private final LruCache<Long, ResultCallback<Void>> mAddOrUpdateLocalUserAttrCallbacks
            = new LruCache<Long, ResultCallback<Void>>(100);
    /** Callback for deleting local user attributes */
    private final LruCache<Long, ResultCallback<Void>> mDeleteLocalUserAttrCallbacks
            = new LruCache<Long, ResultCallback<Void>>(100);
    /** Callback for clearing local user attributes */
    private final LruCache<Long, ResultCallback<Void>> mClearLocalUserAttrCallbacks
            = new LruCache<Long, ResultCallback<Void>>(100);
    /** Callback for getting user attributes */
    private final LruCache<Long, ResultCallback<List<RtmAttribute>>> mGetUserAttrCallbacks
            = new LruCache<Long, ResultCallback<List<RtmAttribute>>>(100);

    /** Callback for setting channel attributes */
    private final LruCache<Long, ResultCallback<Void>> mSetChannelAttrCallbacks
            = new LruCache<Long, ResultCallback<Void>>(100);
    /** Callback for adding or updating channel attributes */
    private final LruCache<Long, ResultCallback<Void>> mAddOrUpdateChannelAttrCallbacks
            = new LruCache<Long, ResultCallback<Void>>(100);
    /** Callback for deleting channel attributes */
    private final LruCache<Long, ResultCallback<Void>> mDeleteChannelAttrCallbacks
            = new LruCache<Long, ResultCallback<Void>>(100);
    /** Callback for clearing channel attributes */
    private final LruCache<Long, ResultCallback<Void>> mClearChannelAttrCallbacks
            = new LruCache<Long, ResultCallback<Void>>(100);
    /** Callback for getting channel attributes */
    private final LruCache<Long, ResultCallback<List<RtmChannelAttribute>>> mGetChannelAttrCallbacks
            = new LruCache<Long, ResultCallback<List<RtmChannelAttribute>>>(100);
    /** Callback for getting member count */
    private final LruCache<Long, ResultCallback<List<RtmChannelMemberCount>>> mGetChannelMemberCountCallbacks
            = new LruCache<Long, ResultCallback<List<RtmChannelMemberCount>>>(100);

    /** Callback for uploading file media */
    private final LruCache<Long, ResultCallback<RtmFileMessage>> mUploadFileMediaCallbacks
            = new LruCache<Long, ResultCallback<RtmFileMessage>>(100);
    /** Callback for uploading image media */
    private final LruCache<Long, ResultCallback<RtmImageMessage>> mUploadImageMediaCallbacks
            = new LruCache<Long, ResultCallback<RtmImageMessage>>(100);
    /** Callback for downloading media to memory */
    private final LruCache<Long, ResultCallback<byte[]>> mDownloadMediaToMemoryCallbacks
            = new LruCache<Long, ResultCallback<byte[]>>(100);
    /** Callback for downloading media to file */
    private final LruCache<Long, ResultCallback<Void>> mDownloadMediaToFileCallbacks
            = new LruCache<Long, ResultCallback<Void>>(100);
    /** Callback for cancelling media */
    private final LruCache<Long, ResultCallback<Void>> mCancelMediaCallbacks
            = new LruCache<Long, ResultCallback<Void>>(100);

    /**
     * Created lazily by getRtmCallManager(). release() detaches it under its own lock if it is
     * still attached.
     */
    private RtmCallManagerImpl rtmCallManager;

    /**
     * Constructs a RtmClient and initializes the native RTM service.
     *
     * @param context The SDK context. Cannot be null.
     * @param appId The Agora App ID.
     * @param listener Event listener for the RTM client.
     * @throws IllegalArgumentException The parameter is invalid.
     */
    RtmClientImpl(@NonNull RtmSdkContext context,
                  @NonNull String appId,
                  @NonNull RtmClientListener listener) throws IllegalArgumentException {
        // The listener is stored first so it is already set when the native service is initialized
        // with the event handler, which reads mClientListener for connection, message, token and
        // progress events.
        mClientListener = listener;
        // An IllegalArgumentException from initialization propagates out of the constructor, so
        // the caller never receives the instance.
        initRtmService(context, appId);
    }

    /**
     * Initializes the client engine of the Agora RTM SDK.
     * @param context The context of the module.
     * @param appId The Agora App ID.
     * @throws IllegalArgumentException The parameter is invalid or the service cannot be initialized.
     */
    private void initRtmService(RtmSdkContext context, String appId)
            throws IllegalArgumentException {

        // Rejects a null context and a null or empty app id before any native resource is created.
        if (context == null || appId == null || appId.isEmpty()) {
            Logging.e(TAG, "empty context or appId!");
            throw new IllegalArgumentException();
        }

        // The directory paths and device descriptions are read from the SDK context and passed
        // unchanged to the native service factory.
        String configDir = context.getConfigDir();
        String dataDir = context.getDataDir();
        String pluginDir = context.getPluginDir();
        String deviceId = context.getDeviceId();
        String deviceInfo = context.getDeviceInfo();
        String systemInfo = context.getSystemInfo();

        Logging.i(TAG, "Initialize Agora RTM service deviceId '" + deviceId + "'"
                + " deviceInfo '" + deviceInfo + "'"
                + " systemInfo '" + systemInfo + "'"
                + " dir '" + configDir);

        // The handle returned by createRtmService is wrapped in IRtmService, which is then
        // initialized with a fresh event handler. A non-zero return from initialize() throws and
        // leaves mIsInitialized false.
        synchronized (mRtmLock) {
            mRtmServiceNativeHandle = AgoraServiceJNI.createRtmService(appId, deviceId, deviceInfo, systemInfo, configDir, dataDir, pluginDir);
            mRtmServiceNative = new IRtmService(mRtmServiceNativeHandle, true);

            mRtmEventHandlerNative = new RtmServiceEventHandlerNative();
            int ret = mRtmServiceNative.initialize(appId, mRtmEventHandlerNative);
            if (ret != 0) {
                throw new IllegalArgumentException("cannot initialize Agora RTM Service, error: " + ret);
            }

            mIsInitialized = true;

            Logging.d(TAG, "init done. appId: " + Logging.desensetize(appId)
                    + " this: " + this);
        }
    }

    /**
     * Turns native events into Java callbacks. Result events pull the pending ResultCallback out
     * of its field or table under mRtmCallbackLock and invoke it after the lock is released, so
     * user code never runs while this lock is held. A null error code makes a result handler
     * return early without consuming its pending entry.
     */
    private class RtmServiceEventHandlerNative extends IRtmServiceEventHandler {
        @Override
        public void onLoginSuccess() {
            Logging.i(TAG, "onLoginSuccess");

            ResultCallback<Void> callback = null;

            // Taking and clearing mLoginCallback in one locked step means one login outcome
            // resolves the callback once. A later login event finds the slot empty and calls
            // nothing.
            synchronized (mRtmCallbackLock) {
                if (mLoginCallback != null) {
                    callback = mLoginCallback;
                    mLoginCallback = null;
                }
            }

            if (callback != null) {
                callback.onSuccess(null);
            }
        }

        @Override
        public void onLoginFailure(LOGIN_ERR_CODE errorCode) {
            Logging.e(TAG, "onLoginFailure, err: " + errorCode);
            if (errorCode == null) {
                return;
            }
            ResultCallback<Void> callback = null;

            synchronized (mRtmCallbackLock) {
                if (mLoginCallback != null) {
                    callback = mLoginCallback;
                    mLoginCallback = null;
                }
            }

            if (callback != null) {
                // Every non-null code reaching this handler is reported through onFailure. The
                // ErrorInfo carries the code's swig integer value and its enum name.
                ErrorInfo errorInfo = new ErrorInfo(errorCode.swigValue(), errorCode.toString());
                callback.onFailure(errorInfo);
            }
        }

        @Override
        public void onLogout(LOGOUT_ERR_CODE errorCode) {
            Logging.i(TAG, "onLogout, err: " + errorCode);
            if (errorCode == null) {
                return;
            }
            ResultCallback<Void> callback = null;

            synchronized (mRtmCallbackLock) {
                if (mLogoutCallback != null) {
                    callback = mLogoutCallback;
                    mLogoutCallback = null;
                }
            }

            if (callback != null) {
                // Logout reports success only for LOGOUT_ERR_OK. Any other code becomes an
                // ErrorInfo with that code's value and name.
                if (errorCode == LOGOUT_ERR_CODE.LOGOUT_ERR_OK) {
                    callback.onSuccess(null);
                } else {
                    ErrorInfo errorInfo = new ErrorInfo(errorCode.swigValue(), errorCode.toString());
                    callback.onFailure(errorInfo);
                }
            }
        }

        @Override
        public void onSendMessageResult(long messageId, PEER_MESSAGE_ERR_CODE errorCode) {
            Logging.i(TAG, "onSendMessageResult, messageId: " + messageId + " err: " + errorCode);
            if (errorCode == null) {
                return;
            }
            ResultCallback<Void> callback = null;

            synchronized (mRtmCallbackLock) {
                // Removing by message id makes the entry single-use. A second result for the same
                // id, or a result for a message sent without a callback, finds nothing and is
                // dropped after logging.
                callback = mSendPeerMessageCallbacks.remove(messageId);
            }

            if (callback != null) {
                if (errorCode == PEER_MESSAGE_ERR_CODE.PEER_MESSAGE_ERR_OK) {
                    callback.onSuccess(null);
                } else {
                    ErrorInfo errorInfo = new ErrorInfo(errorCode.swigValue(), errorCode.toString());
                    callback.onFailure(errorInfo);
                }
            }
        }

        @Override
        public void onConnectionStateChanged(CONNECTION_STATE state,
                                             CONNECTION_CHANGE_REASON reason) {
            Logging.i(TAG, "onConnectionStateChanged, state: " + state + " reason: " + reason);
            if (state == null || reason == null) {
                return;
            }
            // Connection changes go only to the listener. Without a listener the event is logged
            // and discarded.
            if (mClientListener == null) {
                Logging.w(TAG, "empty client listener!");
                return;
            }
            // Both enum values are reduced to their swig integers before they reach the public
            // listener.
            mClientListener.onConnectionStateChanged(state.swigValue(), reason.swigValue());
        }

        @Override
        public void onMessageReceivedFromPeer(String peerId, IMessage message) {
            if (peerId == null || peerId.isEmpty()
                    || message == null
                    || mClientListener == null) {
                Logging.w(TAG, "empty listener or invalid message received!");
                return;
            }

            RtmMessageImpl msg = null;
            // Only text and raw payloads are converted. For any other message type msg stays null,
            // and the listener receives null together with the peer id.
            if (message.getMessageType() == MESSAGE_TYPE.MESSAGE_TYPE_TEXT) {
                msg = new RtmMessageImpl(message.getText(),
                        message.getServerReceivedTs(),
                        message.isOfflineMessage());
            } else if (message.getMessageType() == MESSAGE_TYPE.MESSAGE_TYPE_RAW) {
                // A raw message keeps both the bytes and the accompanying text, matching the (raw,
                // description) form built by createMessage.
                msg = new RtmMessageImpl(message.getRawMessageData(),
                        message.getText(),
                        message.getServerReceivedTs(),
                        message.isOfflineMessage());
            }

            Logging.i(TAG, "onMessageReceivedFromPeer, peerId: " +
                    Logging.desensetize(peerId));
            mClientListener.onMessageReceived(msg, peerId);
        }

        @Override
        public void onImageMessageReceivedFromPeer(String peerId, IImageMessage message) {
            if (peerId == null || peerId.isEmpty()
                    || message == null
                    || mClientListener == null) {
                Logging.w(TAG, "empty listener or invalid message received!");
                return;
            }

            // Copies each image field, including the server receive timestamp and the offline
            // flag, into a Java-side RtmImageMessageImpl before handing it to the listener.
            RtmImageMessageImpl msg = new RtmImageMessageImpl();
            msg.setText(message.getText());
            msg.setSize(message.getSize());
            msg.setFileName(message.getFileName());
            msg.setMediaId(message.getMediaId());
            msg.setThumbnail(message.getThumbnailData());
            msg.setHeight(message.getHeight());
            msg.setWidth(message.getWidth());
            msg.setThumbnailHeight(message.getThumbnailHeight());
            msg.setThumbnailWidth(message.getThumbnailWidth());
            msg.setServerReceivedTs(message.getServerReceivedTs());
            msg.setIsOfflineMessage(message.isOfflineMessage());

            Logging.i(TAG, "onImageMessageReceivedFromPeer, peerId: " +
                    Logging.desensetize(peerId));
            mClientListener.onImageMessageReceivedFromPeer(msg, peerId);
        }

        @Override
        public void onFileMessageReceivedFromPeer(String peerId, IFileMessage message) {
            if (peerId == null || peerId.isEmpty()
                    || message == null
                    || mClientListener == null) {
                Logging.w(TAG, "empty listener or invalid message received!");
                return;
            }

            // File messages get the same fields as image messages except the four width and height
            // values.
            RtmFileMessageImpl msg = new RtmFileMessageImpl();
            msg.setText(message.getText());
            msg.setSize(message.getSize());
            msg.setFileName(message.getFileName());
            msg.setMediaId(message.getMediaId());
            msg.setThumbnail(message.getThumbnailData());
            msg.setServerReceivedTs(message.getServerReceivedTs());
            msg.setIsOfflineMessage(message.isOfflineMessage());

            Logging.i(TAG, "onFileMessageReceivedFromPeer, peerId: " +
                    Logging.desensetize(peerId));
            mClientListener.onFileMessageReceivedFromPeer(msg, peerId);
        }

        @Override
        public void onMediaUploadingProgress(long requestId, MediaOperationProgress progress) {
            Logging.i(TAG, "onMediaUploadingProgress, requestId: " + requestId
                    + ", totalSize: " + progress.getTotalSize()
                    + ", currentSize: " + progress.getCurrentSize());

            // Progress is copied into a public RtmMediaOperationProgress. requestId is the same id
            // written into the caller's RtmRequestId by the upload call, so a listener can match
            // progress to its request.
            RtmMediaOperationProgress msg = new RtmMediaOperationProgress();
            msg.totalSize = progress.getTotalSize();
            msg.currentSize = progress.getCurrentSize();

            mClientListener.onMediaUploadingProgress(msg, requestId);
        }

        @Override
        public void onMediaDownloadingProgress(long requestId, MediaOperationProgress progress) {
            Logging.i(TAG, "onMediaDownloadingProgress, requestId: " + requestId
                    + ", totalSize: " + progress.getTotalSize()
                    + ", currentSize: " + progress.getCurrentSize());

            // Download progress works like upload progress and is keyed by the id from
            // downloadMediaToMemory or downloadMediaToFile.
            RtmMediaOperationProgress msg = new RtmMediaOperationProgress();
            msg.totalSize = progress.getTotalSize();
            msg.currentSize = progress.getCurrentSize();

            mClientListener.onMediaDownloadingProgress(msg, requestId);
        }

        @Override
        public void onFileMediaUploadResult(long requestId, IFileMessage mediaMessage, UPLOAD_MEDIA_ERR_CODE errorCode) {
            Logging.i(TAG, "onFileMediaUploadResult, requestId: " + requestId + ", err: " + errorCode);
            if (errorCode == null) {
                return;
            }

            ResultCallback<RtmFileMessage> callback = null;

            synchronized (mRtmCallbackLock) {
                // Looks up the callback by the request id that createFileMessageByUploading
                // registered.
                callback = mUploadFileMediaCallbacks.remove(requestId);
            }

            if (callback != null) {
                if (errorCode == UPLOAD_MEDIA_ERR_CODE.UPLOAD_MEDIA_ERR_OK) {
                    // On success a Java file message is built from the uploaded native message's
                    // text, size, name, media id and thumbnail. The receive timestamp and offline
                    // flag are not copied on this path.
                    RtmFileMessageImpl msg = new RtmFileMessageImpl();
                    msg.setText(mediaMessage.getText());
                    msg.setSize(mediaMessage.getSize());
                    msg.setFileName(mediaMessage.getFileName());
                    msg.setMediaId(mediaMessage.getMediaId());
                    msg.setThumbnail(mediaMessage.getThumbnailData());

                    callback.onSuccess(msg);
                } else {
                    ErrorInfo errorInfo = new ErrorInfo(errorCode.swigValue(), errorCode.toString());
                    callback.onFailure(errorInfo);
                }
            }
        }

        @Override
        public void onImageMediaUploadResult(long requestId, IImageMessage mediaMessage, UPLOAD_MEDIA_ERR_CODE errorCode) {
            Logging.i(TAG, "onImageMediaUploadResult, requestId: " + requestId + ", err: " + errorCode);
            if (errorCode == null) {
                return;
            }

            ResultCallback<RtmImageMessage> callback = null;

            synchronized (mRtmCallbackLock) {
                callback = mUploadImageMediaCallbacks.remove(requestId);
            }

            if (callback != null) {
                if (errorCode == UPLOAD_MEDIA_ERR_CODE.UPLOAD_MEDIA_ERR_OK) {
                    // Image uploads also copy the image and thumbnail dimensions. On any other
                    // code the native message is not read at all.
                    RtmImageMessageImpl msg = new RtmImageMessageImpl();
                    msg.setText(mediaMessage.getText());
                    msg.setSize(mediaMessage.getSize());
                    msg.setFileName(mediaMessage.getFileName());
                    msg.setMediaId(mediaMessage.getMediaId());
                    msg.setThumbnail(mediaMessage.getThumbnailData());
                    msg.setHeight(mediaMessage.getHeight());
                    msg.setWidth(mediaMessage.getWidth());
                    msg.setThumbnailHeight(mediaMessage.getThumbnailHeight());
                    msg.setThumbnailWidth(mediaMessage.getThumbnailWidth());

                    callback.onSuccess(msg);
                } else {
                    ErrorInfo errorInfo = new ErrorInfo(errorCode.swigValue(), errorCode.toString());
                    callback.onFailure(errorInfo);
                }
            }
        }

        @Override
        public void onMediaDownloadToFileResult(long requestId, DOWNLOAD_MEDIA_ERR_CODE errorCode) {
            Logging.i(TAG, "onMediaDownloadToFileResult, requestId: " + requestId + ", err: " + errorCode);
            if (errorCode == null) {
                return;
            }

            ResultCallback<Void> callback = null;

            synchronized (mRtmCallbackLock) {
                callback = mDownloadMediaToFileCallbacks.remove(requestId);
            }

            if (callback != null) {
                // The download-to-file result carries no data. Only the code decides between
                // onSuccess(null) and onFailure.
                if (errorCode == DOWNLOAD_MEDIA_ERR_CODE.DOWNLOAD_MEDIA_ERR_OK) {
                    callback.onSuccess(null);
                } else {
                    ErrorInfo errorInfo = new ErrorInfo(errorCode.swigValue(), errorCode.toString());
                    callback.onFailure(errorInfo);
                }
            }
        }

        @Override
        public void onMediaDownloadToMemoryResult(long requestId, byte[] data, DOWNLOAD_MEDIA_ERR_CODE errorCode) {
            Logging.i(TAG, "onMediaDownloadToMemoryResult, requestId: " + requestId + ", err: " + errorCode);
            if (errorCode == null) {
                return;
            }

            ResultCallback<byte[]> callback = null;

            synchronized (mRtmCallbackLock) {
                callback = mDownloadMediaToMemoryCallbacks.remove(requestId);
            }

            if (callback != null) {
                if (errorCode == DOWNLOAD_MEDIA_ERR_CODE.DOWNLOAD_MEDIA_ERR_OK) {
                    // The byte array from the native side is handed straight to onSuccess.
                    callback.onSuccess(data);
                } else {
                    ErrorInfo errorInfo = new ErrorInfo(errorCode.swigValue(), errorCode.toString());
                    callback.onFailure(errorInfo);
                }
            }
        }

        @Override
        public void onMediaCancelResult(long requestId, CANCEL_MEDIA_ERR_CODE errorCode) {
            Logging.i(TAG, "onMediaCancelResult, requestId: " + requestId + ", err: " + errorCode);
            if (errorCode == null) {
                return;
            }

            ResultCallback<Void> callback = null;

            synchronized (mRtmCallbackLock) {
                // Cancel results are keyed by the request id of the upload or download being
                // cancelled. cancelMediaUpload and cancelMediaDownload both register under that id
                // in this one table.
                callback = mCancelMediaCallbacks.remove(requestId);
            }

            if (callback != null) {
                if (errorCode == CANCEL_MEDIA_ERR_CODE.CANCEL_MEDIA_ERR_OK) {
                    callback.onSuccess(null);
                } else {
                    ErrorInfo errorInfo = new ErrorInfo(errorCode.swigValue(), errorCode.toString());
                    callback.onFailure(errorInfo);
                }
            }
        }

        @Override
        public void onQueryPeersOnlineStatusResult(long requestId, PeerOnlineStatus[] peerOnlineStatusArray,
                                                   int length, QUERY_PEERS_ONLINE_STATUS_ERR err) {
            Logging.i(TAG, "onQueryPeersOnlineStatusResult, err: " + err);
            if (err == null) {
                return;
            }

            ResultCallback<Map<String, Boolean>> callback = null;

            synchronized (mRtmCallbackLock) {
                callback = mQueryOnlineStatusCallbacks.remove(requestId);
            }

            if (callback != null) {
                if (err == QUERY_PEERS_ONLINE_STATUS_ERR.QUERY_PEERS_ONLINE_STATUS_ERR_OK) {
                    // A LinkedHashMap keeps peers in the order the native array lists them, and
                    // length only sizes the map. A null array still reports success, with an empty
                    // map. Example: entries (a, true) then (b, false) give {a=true, b=false}.
                    Map<String, Boolean> map = new LinkedHashMap<String, Boolean>(length);
                    if (peerOnlineStatusArray != null) {
                        for (PeerOnlineStatus s : peerOnlineStatusArray) {
                            map.put(s.getPeerId(), s.getIsOnline());
                        }
                    }
                    callback.onSuccess(map);
                } else {
                    ErrorInfo errorInfo = new ErrorInfo(err.swigValue(), err.toString());
                    callback.onFailure(errorInfo);
                }
            }
        }

        @Override
        public void onSubscriptionRequestResult(long requestId, PEER_SUBSCRIPTION_STATUS_ERR err) {
            Logging.i(TAG, "onSubscriptionRequestResult, err: " + err);
            if (err == null) {
                return;
            }
            ResultCallback<Void> callback = null;

            synchronized (mRtmCallbackLock) {
                // Subscribe and unsubscribe requests register in this same table, so this handler
                // resolves either kind by its request id.
                callback = mSubscribePeersOnlineStatusCallbacks.remove(requestId);
            }

            if (callback != null) {
                if (err == PEER_SUBSCRIPTION_STATUS_ERR.PEER_SUBSCRIPTION_STATUS_ERR_OK) {
                    callback.onSuccess(null);
                } else {
                    ErrorInfo errorInfo = new ErrorInfo(err.swigValue(), err.toString());
                    callback.onFailure(errorInfo);
                }
            }
        }

        @Override
        public void onQueryPeersBySubscriptionOptionResult(long requestId, String[] peersArray, int length,
                QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR err) {
            Logging.i(TAG, "onQueryPeersBySubscriptionOptionResult, err: " + err);
            if (err == null) {
                return;
            }

            ResultCallback<Set<String>> callback = null;

            synchronized (mRtmCallbackLock) {
                callback = mQueryPeersBySubscriptionOptionCallbacks.remove(requestId);
            }

            if (callback != null) {
                if (err == QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR.QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR_OK) {
                    // Peers are collected into a HashSet, so duplicate ids in the native array
                    // collapse into one and the array order is not kept.
                    Set<String> set = new HashSet<String>(length);
                    for (String s : peersArray) {
                        set.add(s);
                    }
                    callback.onSuccess(set);
                } else {
                    ErrorInfo errorInfo = new ErrorInfo(err.swigValue(), err.toString());
                    callback.onFailure(errorInfo);
                }
            }
        }

        @Override
        public void onPeersOnlineStatusChanged(PeerOnlineStatus[] peerOnlineStatusArray, int length) {
            Logging.i(TAG, "onPeersOnlineStatusChanged");
            // A missing or empty status array is ignored before the listener is checked.
            if (peerOnlineStatusArray == null || length <= 0) {
                return;
            }
            if (mClientListener == null) {
                Logging.w(TAG, "empty client listener!");
                return;
            }

            // Each peer id maps to the integer from covertPeerOnlineState, and a repeated peer id
            // keeps its last entry. Example: one peer reported unreachable yields {peer=1}.
            Map<String, Integer> map = new HashMap<>();
            for (PeerOnlineStatus s: peerOnlineStatusArray) {
                map.put(s.getPeerId(), covertPeerOnlineState(s.getOnlineState()));
            }

            mClientListener.onPeersOnlineStatusChanged(map);
        }

        @Override
        public void onRenewTokenResult(String token, RENEW_TOKEN_ERR_CODE errorCode) {
            Logging.i(TAG, "onRenewTokenResult, err: " + errorCode);
            if (errorCode == null) {
                return;
            }

            ResultCallback<Void> callback = null;

            synchronized (mRtmCallbackLock) {
                // Renewal results are matched by the token string itself, the key renewToken used.
                // Two outstanding renewals with the same token therefore use the same key.
                callback = mRenewTokenCallbacks.remove(token);
            }

            if (callback != null) {
                if (errorCode == RENEW_TOKEN_ERR_CODE.RENEW_TOKEN_ERR_OK) {
                    callback.onSuccess(null);
                } else {
                    ErrorInfo errorInfo = new ErrorInfo(errorCode.swigValue(), errorCode.toString());
                    callback.onFailure(errorInfo);
                }
            }
        }

        @Override
        public void onTokenExpired() {
            // Token expiry has no pending callback and goes only to the listener.
            if (mClientListener == null) {
                Logging.w(TAG, "no listener for token expiration!");
                return;
            }

            Logging.i(TAG, "token expired");
            mClientListener.onTokenExpired();
        }

        /**
         * Shared by the set, add-or-update, delete and clear handlers for both user and channel
         * attributes. The cache argument selects which pending table to consume. A missing entry
         * is logged and nothing is invoked.
         */
        private void processAttrResultCallbackSimple(long requestId, ATTRIBUTE_OPERATION_ERR errorCode, LruCache<Long, ResultCallback<Void>> cache) {
            if (errorCode == null) {
                Logging.e(TAG, "attr result callback with null error code!");
                return;
            }
            ResultCallback<Void> callback = null;

            synchronized (mRtmCallbackLock) {
                callback = cache.remove(requestId);
            }

            if (callback == null) {
                Logging.e(TAG, "attr result callback target lost!");
                return;
            }

            if (errorCode == ATTRIBUTE_OPERATION_ERR.ATTRIBUTE_OPERATION_ERR_OK) {
                callback.onSuccess(null);
            } else {
                ErrorInfo errorInfo = new ErrorInfo(errorCode.swigValue(), errorCode.toString());
                callback.onFailure(errorInfo);
            }
        }

        @Override
        public void onSetLocalUserAttributesResult(long requestId, ATTRIBUTE_OPERATION_ERR errorCode) {
            Logging.i(TAG, "onSetLocalUserAttributesResult: " + errorCode);
            processAttrResultCallbackSimple(requestId, errorCode, mSetLocalUserAttrCallbacks);
        }

        @Override
        public void onAddOrUpdateLocalUserAttributesResult(long requestId, ATTRIBUTE_OPERATION_ERR errorCode) {
            Logging.i(TAG, "onAddOrUpdateLocalUserAttributesResult: " + errorCode);
            processAttrResultCallbackSimple(requestId, errorCode, mAddOrUpdateLocalUserAttrCallbacks);
        }

        @Override
        public void onDeleteLocalUserAttributesResult(long requestId, ATTRIBUTE_OPERATION_ERR errorCode) {
            Logging.i(TAG, "onDeleteLocalUserAttributesResult: " + errorCode);
            processAttrResultCallbackSimple(requestId, errorCode, mDeleteLocalUserAttrCallbacks);
        }

        @Override
        public void onClearLocalUserAttributesResult(long requestId, ATTRIBUTE_OPERATION_ERR errorCode) {
            Logging.i(TAG, "onClearLocalUserAttributesResult: " + errorCode);
            processAttrResultCallbackSimple(requestId, errorCode, mClearLocalUserAttrCallbacks);
        }

        @Override
        public void onGetUserAttributesResult(long requestId, String userId, IRtmAttribute[] attributes,
                                              int count, ATTRIBUTE_OPERATION_ERR errorCode) {
            Logging.i(TAG, "onGetUserAttributesResult: " + errorCode);
            if (errorCode == null) {
                Logging.e(TAG, "onGetUserAttributesResult: null error code!");
                return;
            }
            ResultCallback<List<RtmAttribute>> callback = null;

            synchronized (mRtmCallbackLock) {
                // getUserAttributes and getUserAttributesByKeys both register in
                // mGetUserAttrCallbacks, so this handler answers either one.
                callback = mGetUserAttrCallbacks.remove(requestId);
            }

            if (callback == null) {
                Logging.e(TAG, "onGetUserAttributesResult: callback target lost!");
                return;
            }

            if (errorCode == ATTRIBUTE_OPERATION_ERR.ATTRIBUTE_OPERATION_ERR_OK) {
                List<RtmAttribute> attrs = new ArrayList<RtmAttribute>();
                // Each native attribute becomes an RtmAttribute with the same key and value, in
                // array order. The loop is bounded by the array's length, not by count.
                for (int i = 0; i < attributes.length; ++i) {
                    IRtmAttribute nativeAttr = attributes[i];
                    RtmAttribute attr = new RtmAttribute(nativeAttr.getKey(), nativeAttr.getValue());
                    attrs.add(attr);
                }
                callback.onSuccess(attrs);
            } else {
                ErrorInfo errorInfo = new ErrorInfo(errorCode.swigValue(), errorCode.toString());
                callback.onFailure(errorInfo);
            }
        }

        @Override
        public void onSetChannelAttributesResult(long requestId, ATTRIBUTE_OPERATION_ERR errorCode) {
            Logging.i(TAG, "onSetChannelAttributesResult: " + errorCode);
            processAttrResultCallbackSimple(requestId, errorCode, mSetChannelAttrCallbacks);
        }

        @Override
        public void onAddOrUpdateChannelAttributesResult(long requestId, ATTRIBUTE_OPERATION_ERR errorCode) {
            Logging.i(TAG, "onAddOrUpdateChannelAttributesResult: " + errorCode);
            processAttrResultCallbackSimple(requestId, errorCode, mAddOrUpdateChannelAttrCallbacks);
        }

        @Override
        public void onDeleteChannelAttributesResult(long requestId, ATTRIBUTE_OPERATION_ERR errorCode) {
            Logging.i(TAG, "onDeleteChannelAttributesResult: " + errorCode);
            processAttrResultCallbackSimple(requestId, errorCode, mDeleteChannelAttrCallbacks);
        }

        @Override
        public void onClearChannelAttributesResult(long requestId, ATTRIBUTE_OPERATION_ERR errorCode) {
            Logging.i(TAG, "onClearChannelAttributesResult: " + errorCode);
            processAttrResultCallbackSimple(requestId, errorCode, mClearChannelAttrCallbacks);
        }

        @Override
        public void onGetChannelAttributesResult(long requestId, IRtmChannelAttribute[] attributes,
                                                 int count, ATTRIBUTE_OPERATION_ERR errorCode) {
            Logging.i(TAG, "onGetChannelAttributesResult: " + errorCode);
            if (errorCode == null) {
                Logging.e(TAG, "onGetChannelAttributesResult: null error code!");
                return;
            }
            ResultCallback<List<RtmChannelAttribute>> callback = null;

            synchronized (mRtmCallbackLock) {
                // getChannelAttributes and getChannelAttributesByKeys both register in
                // mGetChannelAttrCallbacks, so this handler serves both.
                callback = mGetChannelAttrCallbacks.remove(requestId);
            }

            if (callback == null) {
                Logging.e(TAG, "onGetChannelAttributesResult: callback target lost!");
                return;
            }

            if (errorCode == ATTRIBUTE_OPERATION_ERR.ATTRIBUTE_OPERATION_ERR_OK) {
                List<RtmChannelAttribute> attrs = new ArrayList<RtmChannelAttribute>();
                for (int i = 0; i < attributes.length; ++i) {
                    IRtmChannelAttribute nativeAttr = attributes[i];

                    // Channel attributes also carry the last updater's user id and the update
                    // timestamp from the native side.
                    RtmChannelAttribute attr = new RtmChannelAttribute(nativeAttr.getKey(),
                            nativeAttr.getValue(),
                            nativeAttr.getLastUpdateUserId(),
                            nativeAttr.getLastUpdateTs());
                    
                    attrs.add(attr);
                }
                callback.onSuccess(attrs);
            } else {
                ErrorInfo errorInfo = new ErrorInfo(errorCode.swigValue(), errorCode.toString());
                callback.onFailure(errorInfo);
            }
        }

        @Override
        public void onGetChannelMemberCountResult(long requestId, IRtmChannelMemberCount[] counts,
                                                  int count, GET_CHANNEL_MEMBER_COUNT_ERR errorCode) {
            Logging.i(TAG, "onGetChannelMemberCountResult: " + errorCode);
            if (errorCode == null) {
                Logging.e(TAG, "onGetChannelMemberCountResult: null error code!");
                return;
            }
            ResultCallback<List<RtmChannelMemberCount>> callback = null;

            synchronized (mRtmCallbackLock) {
                callback = mGetChannelMemberCountCallbacks.remove(requestId);
            }

            if (callback == null) {
                Logging.e(TAG, "onGetChannelMemberCountResult: callback target lost!");
                return;
            }

            if (errorCode == GET_CHANNEL_MEMBER_COUNT_ERR.GET_CHANNEL_MEMBER_COUNT_ERR_OK) {
                List<RtmChannelMemberCount> cnts = new ArrayList<RtmChannelMemberCount>();
                for (int i = 0; i < counts.length; ++i) {
                    IRtmChannelMemberCount nativeCnt = counts[i];

                    // Each entry pairs a channel id with its member count, kept in native array
                    // order.
                    RtmChannelMemberCount cnt = new RtmChannelMemberCount(nativeCnt.getChannelID(),
                            nativeCnt.getMemberCount());

                    cnts.add(cnt);
                }
                callback.onSuccess(cnts);
            } else {
                ErrorInfo errorInfo = new ErrorInfo(errorCode.swigValue(), errorCode.toString());
                callback.onFailure(errorInfo);
            }
        }
    }

    /**
     * Builds native attributes from key and value only, in the same order and count as the input
     * list. Callers reject null or empty lists first, so an empty array never reaches the native
     * call.
     */
    private IRtmAttribute[] convertAttrListToInternal(@NonNull List<RtmAttribute> list) {
        IRtmAttribute[] arr = new IRtmAttribute[list.size()];

        for (int i = 0; i < list.size(); ++i) {
            RtmAttribute attr = list.get(i);
            IRtmAttribute nativeAttr = new IRtmAttribute();
            nativeAttr.setKey(attr.getKey());
            nativeAttr.setValue(attr.getValue());
            arr[i] = nativeAttr;
        }

        return arr;
    }

    private IRtmChannelAttribute[] convertChannelAttrListToInternal(@NonNull List<RtmChannelAttribute> list) {
        IRtmChannelAttribute[] arr = new IRtmChannelAttribute[list.size()];

        for (int i = 0; i < list.size(); ++i) {
            RtmChannelAttribute attr = list.get(i);
            // Native channel attributes are constructed with the service handle and receive only
            // key and value. The last-update user and timestamp in the Java objects are not sent.
            IRtmChannelAttribute nativeAttr = new IRtmChannelAttribute(mRtmServiceNativeHandle);
            nativeAttr.setKey(attr.getKey());
            nativeAttr.setValue(attr.getValue());
            arr[i] = nativeAttr;
        }

        return arr;
    }

    /**
     * Only the flag for notifying channel members is carried into the native options. A null opt
     * throws at the first read.
     */
    private IChannelAttributeOptions convertChannelAttrOptToInternal(@NonNull ChannelAttributeOptions opt) {
        IChannelAttributeOptions nativeOpt = new IChannelAttributeOptions();
        nativeOpt.setEnableNotificationToChannelMembers(opt.getEnableNotificationToChannelMembers());
        return nativeOpt;
    }

    /**
     * Reports an attribute request failure on the calling thread. It does nothing for OK, where
     * the request is pending and an event handler will answer, and nothing when there is no
     * callback. A null code, left when the native service was not ready, becomes
     * ATTRIBUTE_OPERATION_ERR_FAILURE.
     */
    private void processAttrApiError(ATTRIBUTE_OPERATION_ERR errorCode, ResultCallback<?> callback) {
        if (errorCode == ATTRIBUTE_OPERATION_ERR.ATTRIBUTE_OPERATION_ERR_OK
                || callback == null) {
            return;
        }
        if (errorCode == null) {
            errorCode = ATTRIBUTE_OPERATION_ERR.ATTRIBUTE_OPERATION_ERR_FAILURE;
        }
        ErrorInfo errorInfo = new ErrorInfo(errorCode.swigValue(), errorCode.toString());
        callback.onFailure(errorInfo);
    }

    /**
     * Same rule for member-count requests. A null code becomes
     * GET_CHANNEL_MEMBER_COUNT_ERR_FAILURE.
     */
    private void processGetChannelMemberCountApiError(GET_CHANNEL_MEMBER_COUNT_ERR errorCode,
                                        ResultCallback<?> callback) {
        if (errorCode == GET_CHANNEL_MEMBER_COUNT_ERR.GET_CHANNEL_MEMBER_COUNT_ERR_OK
                || callback == null) {
            return;
        }
        if (errorCode == null) {
            errorCode = GET_CHANNEL_MEMBER_COUNT_ERR.GET_CHANNEL_MEMBER_COUNT_ERR_FAILURE;
        }
        ErrorInfo errorInfo = new ErrorInfo(errorCode.swigValue(), errorCode.toString());
        callback.onFailure(errorInfo);
    }

    /**
     * Readiness means only that the native wrapper is still set. release() nulls it, so every
     * locked operation after release sees false.
     */
    private boolean isNativeReady() {
        if (mRtmServiceNative == null) {
            Logging.w(TAG, "rtm native is not ready");
            return false;
        }

        return true;
    }

    @Override
    public void release() {
        Logging.i(TAG, "release " + this);

        // Teardown order: the call manager is detached, each tracked channel is released, then the
        // native service, and the event handler last.
        synchronized (mRtmLock) {
            if (mIsInitialized) {
                // Clearing the flag first makes any later release() a no-op.
                mIsInitialized = false;

                if (rtmCallManager != null) {
                    synchronized (rtmCallManager.lock) {
                        if (rtmCallManager.isNativeAttached) {
                            rtmCallManager.detach();
                        }
                    }
                }

                RtmChannelImpl chnl;
                // Channels are released here, but mRefChannels itself is not cleared.
                for (RtmChannelImpl channel : mRefChannels) {
                    if ((chnl = channel) != null) {
                        Logging.i(TAG, "force leave channel " + Logging.desensetize(chnl.getId()));
                        chnl.release();
                    }
                }
                if (mRtmServiceNative != null) {
                    mRtmServiceNative.release(true);
                    mRtmServiceNative = null;
                }
                if (mRtmEventHandlerNative != null) {
                    mRtmEventHandlerNative.delete();
                    mRtmEventHandlerNative = null;
                }
            }
        }
    }

    @Override
    protected void finalize() {
        // Only logs a message; it frees nothing itself.
        Logging.i(TAG, "rtm client is destroyed");
    }

    @Override
    public void login(String token, String id, ResultCallback<Void> callback) {
        // Masks the token for logging. A null token or one shorter than 8 characters prints
        // invalid!, otherwise the log shows the first four characters, ****, and the last four.
        // Example: the 10-character token abcdefghij logs as abcd****ghij.
        String msg = "login token: " + (token == null || token.length() < 8 ?
                "invalid!" :
                (token.substring(0, 4) + "****" + token.substring(token.length() - 4)));
        msg += " uid: " + Logging.desensetize(id);
        msg += " cb: " + callback;
        Logging.i(TAG, msg);

        LOGIN_ERR_CODE errorCode = null;

        synchronized (mRtmLock) {
            if (isNativeReady()) {
                // The native login and the store into mLoginCallback happen under
                // mRtmCallbackLock, so a result arriving on another thread waits until the
                // callback is in place. Only one login callback is held, and a later accepted
                // login replaces it.
                synchronized (mRtmCallbackLock) {
                    int ret = mRtmServiceNative.login(token, id);
                    Logging.i(TAG, "login ret: " + ret);

                    errorCode = RtmSdkContext.swigValueToEnumSafe(ret, LOGIN_ERR_CODE.class);

                    if (errorCode == LOGIN_ERR_CODE.LOGIN_ERR_OK) {
                        mLoginCallback = callback;
                    }
                }
            }
        }

        // Immediate failure path, run outside both locks. A rejected call or a released service
        // reports through onFailure, with LOGIN_ERR_UNKNOWN used for a null code.
        if (errorCode != LOGIN_ERR_CODE.LOGIN_ERR_OK && callback != null) {
            if (errorCode == null) {
                errorCode = LOGIN_ERR_CODE.LOGIN_ERR_UNKNOWN;
            }

            ErrorInfo errorInfo = new ErrorInfo(errorCode.swigValue(), errorCode.toString());
            callback.onFailure(errorInfo);
        }
    }

    @Override
    public void logout(ResultCallback<Void> callback) {
        Logging.i(TAG, "logout");

        LOGOUT_ERR_CODE errorCode = null;

        synchronized (mRtmLock) {
            Logging.i(TAG, "clean up channels while logging out");

            RtmChannelImpl chnl;
            // Channels are left and detached before the native logout, even when the native
            // service is already gone. Iterating a clone keeps the loop independent of any change
            // made to mRefChannels meanwhile, and the set is emptied afterwards.
            for (RtmChannelImpl channel : (HashSet<RtmChannelImpl>) mRefChannels.clone()) {
                if ((chnl = channel) != null) {
                    Logging.i(TAG, "force leave channel " + Logging.desensetize(chnl.getId()));
                    chnl.leave(null);
                    chnl.detach();
                }
            }
            mRefChannels.clear();

            if (isNativeReady()) {
                synchronized (mRtmCallbackLock) {
                    int ret = mRtmServiceNative.logout();
                    Logging.i(TAG, "logout ret: " + ret);

                    errorCode = RtmSdkContext.swigValueToEnumSafe(ret, LOGOUT_ERR_CODE.class);

                    if (errorCode == LOGOUT_ERR_CODE.LOGOUT_ERR_OK) {
                        mLogoutCallback = callback;
                    }
                }
            }
        }

        // A null code, left when the service was released, is reported as LOGOUT_ERR_REJECTED.
        if (errorCode != LOGOUT_ERR_CODE.LOGOUT_ERR_OK && callback != null) {
            if (errorCode == null) {
                errorCode = LOGOUT_ERR_CODE.LOGOUT_ERR_REJECTED;
            }

            ErrorInfo errorInfo = new ErrorInfo(errorCode.swigValue(), errorCode.toString());
            callback.onFailure(errorInfo);
        }
    }

    @Override
    public RtmMessage createMessage() {
        // Uses an empty text. The text and raw overloads below produce the types 1 and 2 that
        // sendMessageToPeer distinguishes.
        return new RtmMessageImpl("");
    }

    @Override
    public RtmMessage createMessage(String text) {
        return new RtmMessageImpl(text);
    }

    @Override
    public RtmMessage createMessage(byte[] rawMessage) {
        return new RtmMessageImpl(rawMessage);
    }

    @Override
    public RtmMessage createMessage(byte[] rawMessage, String description) {
        return new RtmMessageImpl(rawMessage, description);
    }

    @Override
    public RtmFileMessage createFileMessageByMediaId(@NonNull String mediaId) {
        Logging.i(TAG, "createFileMessageByMediaId mediaId: " + mediaId);

        synchronized (mRtmLock) {
            // After release this throws RuntimeException. It returns null instead for a null media
            // id or when the native side returns no message.
            if (!isNativeReady()) {
                throw new RuntimeException("RtmClient instance is released!");
            }

            if (mediaId == null) {
                Logging.e(TAG, "createFileMessageByMediaId failed, mediaId is null");
                return null;
            }

            IFileMessage msg = mRtmServiceNative.createFileMessageByMediaId(mediaId);
            if (msg == null) {
                Logging.e(TAG, "createFileMessageByMediaId failed, mediaId maybe invalid");
                return null;
            }

            RtmFileMessageImpl fileMessage = new RtmFileMessageImpl();
            fileMessage.setText(msg.getText());
            fileMessage.setSize(msg.getSize());
            fileMessage.setFileName(msg.getFileName());
            fileMessage.setMediaId(msg.getMediaId());
            fileMessage.setThumbnail(msg.getThumbnailData());

            // All values are read into the Java object before release() is called on the native
            // message.
            msg.release();

            return fileMessage;
        }
    }

    @Override
    public RtmImageMessage createImageMessageByMediaId(@NonNull String mediaId) {
        Logging.i(TAG, "createImageMessageByMediaId mediaId: " + mediaId);

        synchronized (mRtmLock) {
            if (!isNativeReady()) {
                throw new RuntimeException("RtmClient instance is released!");
            }

            if (mediaId == null) {
                Logging.e(TAG, "createImageMessageByMediaId failed, mediaId is null");
                return null;
            }

            IImageMessage msg = mRtmServiceNative.createImageMessageByMediaId(mediaId);
            if (msg == null) {
                Logging.e(TAG, "createImageMessageByMediaId failed, mediaId maybe invalid");
                return null;
            }

            // Same steps as createFileMessageByMediaId, plus the image and thumbnail width and
            // height.
            RtmImageMessageImpl fileMessage = new RtmImageMessageImpl();
            fileMessage.setText(msg.getText());
            fileMessage.setSize(msg.getSize());
            fileMessage.setFileName(msg.getFileName());
            fileMessage.setMediaId(msg.getMediaId());
            fileMessage.setThumbnail(msg.getThumbnailData());
            fileMessage.setHeight(msg.getHeight());
            fileMessage.setWidth(msg.getWidth());
            fileMessage.setThumbnailHeight(msg.getThumbnailHeight());
            fileMessage.setThumbnailWidth(msg.getThumbnailWidth());

            msg.release();

            return fileMessage;
        }
    }

    @Override
    public void createFileMessageByUploading(@NonNull String filePath, RtmRequestId requestId, ResultCallback<RtmFileMessage> callback) {
        Logging.i(TAG, "createFileMessageByUploading filePath:" + Logging.desensetize(filePath));

        UPLOAD_MEDIA_ERR_CODE errorCode = null;

        synchronized (mRtmLock) {
            if (isNativeReady()) {
                synchronized (mRtmCallbackLock) {
                    // The native call writes the new request id into this out-parameter, and
                    // dereference reads it back. The id is copied into the caller's RtmRequestId
                    // whatever ret is, so the caller can use it for progress, cancellation and
                    // percentage queries.
                    SWIGTYPE_p_long_long reqId = new SWIGTYPE_p_long_long();
                    int ret = mRtmServiceNative.createFileMessageByUploading(filePath, reqId);

                    requestId.setRequestId(SWIGTYPE_p_long_long.dereference(reqId));
                    Logging.i(TAG, "createFileMessageByUploading, ret: " + ret
                            + ", requestId: " + SWIGTYPE_p_long_long.dereference(reqId));

                    errorCode = RtmSdkContext.swigValueToEnumSafe(ret, UPLOAD_MEDIA_ERR_CODE.class);
                    // The callback is stored only when the upload was accepted; otherwise it is
                    // failed below. It is therefore answered either here or by
                    // onFileMediaUploadResult, never both.
                    if (errorCode == UPLOAD_MEDIA_ERR_CODE.UPLOAD_MEDIA_ERR_OK && callback != null) {
                        mUploadFileMediaCallbacks.put(SWIGTYPE_p_long_long.dereference(reqId), callback);
                    }
                }
            }
        }

        // UPLOAD_MEDIA_ERR_FAILURE replaces a null code, which is left when the service was
        // released.
        if (errorCode != UPLOAD_MEDIA_ERR_CODE.UPLOAD_MEDIA_ERR_OK && callback != null) {
            if (errorCode == null) {
                errorCode = UPLOAD_MEDIA_ERR_CODE.UPLOAD_MEDIA_ERR_FAILURE;
            }

            ErrorInfo errorInfo = new ErrorInfo(errorCode.swigValue(), errorCode.toString());
            callback.onFailure(errorInfo);
        }
    }

    @Override
    public void createImageMessageByUploading(@NonNull String filePath, RtmRequestId requestId, ResultCallback<RtmImageMessage> callback) {
        Logging.i(TAG, "createImageMessageByUploading, filePath:" + Logging.desensetize(filePath));

        UPLOAD_MEDIA_ERR_CODE errorCode = null;

        synchronized (mRtmLock) {
            if (isNativeReady()) {
                synchronized (mRtmCallbackLock) {
                    SWIGTYPE_p_long_long reqId = new SWIGTYPE_p_long_long();
                    int ret = mRtmServiceNative.createImageMessageByUploading(filePath, reqId);

                    requestId.setRequestId(SWIGTYPE_p_long_long.dereference(reqId));
                    Logging.i(TAG, "createImageMessageByUploading, ret: " + ret
                            + ", requestId: " + SWIGTYPE_p_long_long.dereference(reqId));

                    errorCode = RtmSdkContext.swigValueToEnumSafe(ret, UPLOAD_MEDIA_ERR_CODE.class);
                    if (errorCode == UPLOAD_MEDIA_ERR_CODE.UPLOAD_MEDIA_ERR_OK && callback != null) {
                        // Image uploads register in their own table and are answered by
                        // onImageMediaUploadResult.
                        mUploadImageMediaCallbacks.put(SWIGTYPE_p_long_long.dereference(reqId), callback);
                    }
                }
            }
        }

        if (errorCode != UPLOAD_MEDIA_ERR_CODE.UPLOAD_MEDIA_ERR_OK && callback != null) {
            if (errorCode == null) {
                errorCode = UPLOAD_MEDIA_ERR_CODE.UPLOAD_MEDIA_ERR_FAILURE;
            }

            ErrorInfo errorInfo = new ErrorInfo(errorCode.swigValue(), errorCode.toString());
            callback.onFailure(errorInfo);
        }
    }

    @Override
    public void downloadMediaToMemory(@NonNull String mediaId, RtmRequestId requestId, ResultCallback<byte[]> callback) {
        Logging.i(TAG, "downloadMediaToMemory requestId: " + requestId);

        DOWNLOAD_MEDIA_ERR_CODE errorCode = null;

        synchronized (mRtmLock) {
            if (isNativeReady()) {
                synchronized (mRtmCallbackLock) {
                    // Registration mirrors the upload methods. The answer arrives in
                    // onMediaDownloadToMemoryResult under the id written here.
                    SWIGTYPE_p_long_long reqId = new SWIGTYPE_p_long_long();
                    int ret = mRtmServiceNative.downloadMediaToMemory(mediaId, reqId);

                    requestId.setRequestId(SWIGTYPE_p_long_long.dereference(reqId));
                    Logging.i(TAG, "downloadMediaToMemory, ret: " + ret
                            + ", requestId: " + SWIGTYPE_p_long_long.dereference(reqId));

                    errorCode = RtmSdkContext.swigValueToEnumSafe(ret, DOWNLOAD_MEDIA_ERR_CODE.class);
                    if (errorCode == DOWNLOAD_MEDIA_ERR_CODE.DOWNLOAD_MEDIA_ERR_OK && callback != null) {
                        mDownloadMediaToMemoryCallbacks.put(SWIGTYPE_p_long_long.dereference(reqId), callback);
                    }
                }
            }
        }

        if (errorCode != DOWNLOAD_MEDIA_ERR_CODE.DOWNLOAD_MEDIA_ERR_OK && callback != null) {
            if (errorCode == null) {
                errorCode = DOWNLOAD_MEDIA_ERR_CODE.DOWNLOAD_MEDIA_ERR_FAILURE;
            }

            ErrorInfo errorInfo = new ErrorInfo(errorCode.swigValue(), errorCode.toString());
            callback.onFailure(errorInfo);
        }
    }

    @Override
    public void downloadMediaToFile(@NonNull String mediaId, @NonNull String filePath,
                                    RtmRequestId requestId, ResultCallback<Void> callback) {
        Logging.i(TAG, "downloadMediaToFile mediaId: " + mediaId
                + ", filePath: " + Logging.desensetize(filePath));

        DOWNLOAD_MEDIA_ERR_CODE errorCode = null;

        synchronized (mRtmLock) {
            if (isNativeReady()) {
                synchronized (mRtmCallbackLock) {
                    SWIGTYPE_p_long_long reqId = new SWIGTYPE_p_long_long();
                    // The target path is passed to the native call, and the answer comes through
                    // onMediaDownloadToFileResult.
                    int ret = mRtmServiceNative.downloadMediaToFile(mediaId, filePath, reqId);

                    requestId.setRequestId(SWIGTYPE_p_long_long.dereference(reqId));
                    Logging.i(TAG, "downloadMediaToFile, ret: " + ret
                            + ", requestId: " + SWIGTYPE_p_long_long.dereference(reqId));

                    errorCode = RtmSdkContext.swigValueToEnumSafe(ret, DOWNLOAD_MEDIA_ERR_CODE.class);
                    if (errorCode == DOWNLOAD_MEDIA_ERR_CODE.DOWNLOAD_MEDIA_ERR_OK && callback != null) {
                        mDownloadMediaToFileCallbacks.put(SWIGTYPE_p_long_long.dereference(reqId), callback);
                    }
                }
            }
        }

        if (errorCode != DOWNLOAD_MEDIA_ERR_CODE.DOWNLOAD_MEDIA_ERR_OK && callback != null) {
            if (errorCode == null) {
                errorCode = DOWNLOAD_MEDIA_ERR_CODE.DOWNLOAD_MEDIA_ERR_FAILURE;
            }

            ErrorInfo errorInfo = new ErrorInfo(errorCode.swigValue(), errorCode.toString());
            callback.onFailure(errorInfo);
        }
    }

    @Override
    public void cancelMediaUpload(RtmRequestId requestId, ResultCallback<Void> callback) {
        Logging.i(TAG, "cancelMediaUpload requestId: " + requestId.getRequestId());

        CANCEL_MEDIA_ERR_CODE errorCode = null;

        synchronized (mRtmLock) {
            if (isNativeReady()) {
                synchronized (mRtmCallbackLock) {
                    // Cancellation reuses the id of the running upload. Its cancel callback is
                    // filed under that id in mCancelMediaCallbacks, separate from the upload's own
                    // callback, which stays in its upload table.
                    int ret = mRtmServiceNative.cancelMediaUpload(requestId.getRequestId());
                    Logging.i(TAG, "cancelMediaUpload, ret: " + ret);

                    errorCode = RtmSdkContext.swigValueToEnumSafe(ret, CANCEL_MEDIA_ERR_CODE.class);
                    if (errorCode == CANCEL_MEDIA_ERR_CODE.CANCEL_MEDIA_ERR_OK && callback != null) {
                        mCancelMediaCallbacks.put(requestId.getRequestId(), callback);
                    }
                }
            }
        }

        if (errorCode != CANCEL_MEDIA_ERR_CODE.CANCEL_MEDIA_ERR_OK && callback != null) {
            if (errorCode == null) {
                errorCode = CANCEL_MEDIA_ERR_CODE.CANCEL_MEDIA_ERR_FAILURE;
            }

            ErrorInfo errorInfo = new ErrorInfo(errorCode.swigValue(), errorCode.toString());
            callback.onFailure(errorInfo);
        }
    }

    @Override
    public void cancelMediaDownload(RtmRequestId requestId, ResultCallback<Void> callback) {
        Logging.i(TAG, "cancelMediaDownload requestId: " + requestId.getRequestId());

        CANCEL_MEDIA_ERR_CODE errorCode = null;

        synchronized (mRtmLock) {
            if (isNativeReady()) {
                synchronized (mRtmCallbackLock) {
                    // Download cancellation shares mCancelMediaCallbacks and onMediaCancelResult
                    // with upload cancellation.
                    int ret = mRtmServiceNative.cancelMediaDownload(requestId.getRequestId());
                    Logging.i(TAG, "cancelMediaDownload, ret: " + ret);

                    errorCode = RtmSdkContext.swigValueToEnumSafe(ret, CANCEL_MEDIA_ERR_CODE.class);
                    if (errorCode == CANCEL_MEDIA_ERR_CODE.CANCEL_MEDIA_ERR_OK && callback != null) {
                        mCancelMediaCallbacks.put(requestId.getRequestId(), callback);
                    }
                }
            }
        }

        if (errorCode != CANCEL_MEDIA_ERR_CODE.CANCEL_MEDIA_ERR_OK && callback != null) {
            if (errorCode == null) {
                errorCode = CANCEL_MEDIA_ERR_CODE.CANCEL_MEDIA_ERR_FAILURE;
            }

            ErrorInfo errorInfo = new ErrorInfo(errorCode.swigValue(), errorCode.toString());
            callback.onFailure(errorInfo);
        }
    }

    public double getMediaUploadingPercentage(RtmRequestId requestId) {
        Logging.i(TAG, "getMediaUploadingPercentage requestId: " + requestId.getRequestId());

        // After release this throws RuntimeException; otherwise it returns the native percentage
        // for the given request id.
        synchronized (mRtmLock) {
            if (!isNativeReady()) {
                throw new RuntimeException("RtmClient instance is released!");
            }

            if (requestId == null) {
                Logging.e(TAG, "getMediaUploadingPercentage failed, mediaId is null");
                return 0.0;
            }

            return mRtmServiceNative.getMediaUploadingPercentage(requestId.getRequestId());
        }
    }

    public double getMediaDownloadingPercentage(RtmRequestId requestId) {
        Logging.i(TAG, "getMediaDownloadingPercentage requestId: " + requestId.getRequestId());

        // Same rules as getMediaUploadingPercentage, applied to downloads.
        synchronized (mRtmLock) {
            if (!isNativeReady()) {
                throw new RuntimeException("RtmClient instance is released!");
            }

            if (requestId == null) {
                Logging.e(TAG, "getMediaDownloadingPercentage failed, mediaId is null");
                return 0.0;
            }

            return mRtmServiceNative.getMediaDownloadingPercentage(requestId.getRequestId());
        }
    }

    @Override
    public void sendMessageToPeer(String uid, RtmMessage message, ResultCallback<Void> callback) {
        // Passing null options selects the native send without options.
        sendMessageToPeer(uid, message, null, callback);
    }

    @Override
    public void sendMessageToPeer(String uid, RtmMessage message,
        SendMessageOptions options, ResultCallback<Void> callback) {
        Logging.i(TAG, "sendMessageToPeer peerId: " +
                Logging.desensetize(uid) + " options: " + options);

        PEER_MESSAGE_ERR_CODE errorCode = null;

        synchronized (mRtmLock) {
            // A released service, a null peer id or a null message leaves errorCode null, which is
            // reported as PEER_MESSAGE_ERR_FAILURE at the end.
            if (isNativeReady() && uid != null && message != null) {
                IMessage msg = null;
                // message types: 1 text, 2 raw, 3 file, 4 image
                if (message.getMessageType() == 1) {
                    msg = mRtmServiceNative.createMessage(message.getText());
                } else if (message.getMessageType() == 2) {
                    byte[] rawMessage = message.getRawMessage();
                    // An empty description selects the native overload without text; otherwise the
                    // text is passed as the description.
                    boolean emptyDescription = message.getText().isEmpty();
                    msg = emptyDescription ?
                            mRtmServiceNative.createMessage(rawMessage, rawMessage.length) :
                            mRtmServiceNative.createMessage(rawMessage, rawMessage.length, message.getText());
                } else if (message.getMessageType() == 3) {
                    // File and image messages are rebuilt natively from their media id. Text, file
                    // name and thumbnail are then copied from the Java message, and for images the
                    // four dimensions as well.
                    RtmFileMessage rtmMessage = (RtmFileMessage) message;
                    IFileMessage fileMessage = mRtmServiceNative.createFileMessageByMediaId(rtmMessage.getMediaId());
                    fileMessage.setText(rtmMessage.getText());
                    fileMessage.setFileName(rtmMessage.getFileName());
                    fileMessage.setThumbnail(rtmMessage.getThumbnail(), rtmMessage.getThumbnail().length);
                    msg = fileMessage;
                } else if (message.getMessageType() == 4) {
                    RtmImageMessage rtmMessage = (RtmImageMessage) message;
                    IImageMessage imageMessage = mRtmServiceNative.createImageMessageByMediaId(rtmMessage.getMediaId());
                    imageMessage.setText(rtmMessage.getText());
                    imageMessage.setFileName(rtmMessage.getFileName());
                    imageMessage.setThumbnail(rtmMessage.getThumbnail(), rtmMessage.getThumbnail().length);
                    imageMessage.setWidth(rtmMessage.getWidth());
                    imageMessage.setHeight(rtmMessage.getHeight());
                    imageMessage.setThumbnailWidth(rtmMessage.getThumbnailWidth());
                    imageMessage.setThumbnailHeight(rtmMessage.getThumbnailHeight());
                    msg = imageMessage;
                }

                // A type outside 1 to 4 leaves msg null, so nothing is sent and the failure path
                // runs. For every type the text is set once more just before sending.
                if (msg != null) {
                    msg.setText(message.getText());
                    synchronized (mRtmCallbackLock) {
                        int ret = 0;
                        if (options == null){
                            ret = mRtmServiceNative.sendMessageToPeer(uid, msg);
                        } else {
                            // Options are converted only when given. Both the offline and the
                            // historical messaging flags are passed through.
                            ISendMessageOptions opt = new ISendMessageOptions();
                            opt.setEnableOfflineMessaging(options.enableOfflineMessaging);
                            opt.setEnableHistoricalMessaging(options.enableHistoricalMessaging);
                            ret = mRtmServiceNative.sendMessageToPeer(uid, msg, opt);
                        }
                        Logging.d(TAG, "sendMessageToPeer peerId: " + Logging.desensetize(uid) +
                                " ret: " + ret);

                        errorCode = RtmSdkContext.swigValueToEnumSafe(ret, PEER_MESSAGE_ERR_CODE.class);
                        if (errorCode == PEER_MESSAGE_ERR_CODE.PEER_MESSAGE_ERR_OK && callback != null) {
                            // The callback is keyed by the native message id, read before
                            // msg.release(). onSendMessageResult later receives that same id.
                            mSendPeerMessageCallbacks.put(msg.getMessageId(), callback);
                        }
                    }

                    // The native message is released after the send whatever the result; only its
                    // id is kept.
                    msg.release();
                }
            }
        }

        if (errorCode != PEER_MESSAGE_ERR_CODE.PEER_MESSAGE_ERR_OK && callback != null) {
            if (errorCode == null) {
                errorCode = PEER_MESSAGE_ERR_CODE.PEER_MESSAGE_ERR_FAILURE;
            }

            ErrorInfo errorInfo = new ErrorInfo(errorCode.swigValue(), errorCode.toString());
            callback.onFailure(errorInfo);
        }
    }

    /**
     * Removes a channel from tracking; a null argument is ignored.
     */
    public void removeChannel(RtmChannelImpl channel) {
        if (channel != null) {
            Logging.i(TAG, "remove channel " + Logging.desensetize(channel.getId()) + " from rtm client");
            mRefChannels.remove(channel);
        }
    }

    @Override
    public RtmChannel createChannel(String id, RtmChannelListener listener)
            throws RuntimeException {
        synchronized (mRtmLock) {
            RtmChannelImpl channel = null;
            // A channel with the same id is returned as is while its native side is ready. A
            // tracked one whose native side is not ready is dropped from the set and replaced by a
            // new RtmChannelImpl.
            for (RtmChannelImpl s : mRefChannels) {
                if (s.getId().equals(id)) {
                    if (s.isChannelNativeReady()) {
                        Logging.w(TAG, "channel " + Logging.desensetize(id) + " created already");
                        return s;
                    } else {
                        channel = s;
                        break;
                    }
                }
            }

            if (channel != null) {
                mRefChannels.remove(channel);
            }

            Logging.i(TAG, "createChannel " + Logging.desensetize(id));
            channel = new RtmChannelImpl(id, listener);

            // The new channel is tracked only if attach succeeds; otherwise RuntimeException is
            // thrown, as it also is for a released client.
            if (isNativeReady()) {
                if (channel.attach(this)) {
                    mRefChannels.add(channel);
                } else {
                    throw new RuntimeException("not allowed to create the channel or size over limit!");
                }
            } else {
                throw new RuntimeException("RtmClient instance is released!");
            }

            return channel;
        }
    }

    /**
     * These helpers wrap one key and value into a JSON object string for setParameters.
     * formatString uses Locale.US so numbers are always written with a dot. Example:
     * setParameter("k", 1.5) sends {"k":1.500000}, and setParameter("k", true) sends {"k":true}.
     */
    private int setParameter(String key, boolean value) {
        return setParameters(formatString("{\"%s\":%b}", key, value));
    }

    private int setParameter(String key, int value) {
        return setParameters(formatString("{\"%s\":%d}", key, value));
    }

    private int setParameter(String key, long value) {
        return setParameters(formatString("{\"%s\":%d}", key, value));
    }

    private int setParameter(String key, double value) {
        return setParameters(formatString("{\"%s\":%f}", key, value));
    }

    private int setParameter(String key, String value) {
        return setParameters(formatString("{\"%s\":\"%s\"}", key, value));
    }

    /**
     * String values are quoted, while this variant inserts value verbatim so it can carry a JSON
     * object or array. Example: key k and value {"a":1} give {"k":{"a":1}}.
     */
    private int setParameterObject(String key, String value) {
        return setParameters(formatString("{\"%s\":%s}", key, value));
    }

    private static String formatString(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }

    @Override
    public RtmCallManager getRtmCallManager() {
        Logging.i(TAG, "getRtmCallManager");

        // An attached manager is reused. Otherwise a new one replaces the field and is attached.
        // The method returns null when the service is released or attach fails, though the field
        // then keeps the unattached instance.
        synchronized (mRtmLock) {
            if (rtmCallManager != null) {
                synchronized (rtmCallManager.lock) {
                    if (rtmCallManager.isNativeAttached) {
                        return rtmCallManager;
                    }
                }
            }

            rtmCallManager = new RtmCallManagerImpl();

            boolean ret = false;
            if (isNativeReady()) {
                ret = rtmCallManager.attach(this);
            }

            return ret ? rtmCallManager : null;
        }
    }

    // 0: online, 1: unreachable, 2: offline, -1: unknown
    private int covertPeerOnlineState(PEER_ONLINE_STATE s) {
        if (s == PEER_ONLINE_STATE.PEER_ONLINE_STATE_ONLINE) {
            return 0;
        } else if (s == PEER_ONLINE_STATE.PEER_ONLINE_STATE_UNREACHABLE) {
            return 1;
        } else if (s == PEER_ONLINE_STATE.PEER_ONLINE_STATE_OFFLINE) {
            return 2;
        } else {
            return -1;
        }
    }

    @Override
    public void queryPeersOnlineStatus(Set<String> peerIds,
                                       ResultCallback<Map<String, Boolean>> callback) {
        Logging.i(TAG, "queryPeersOnlineStatus");

        QUERY_PEERS_ONLINE_STATUS_ERR errorCode = null;

        synchronized (mRtmLock) {
            if (isNativeReady()) {
                synchronized (mRtmCallbackLock) {
                    // A null or empty set becomes a zero-length array rather than null, so the
                    // native call always gets an array and a matching count.
                    String[] list = new String[0];
                    if (peerIds != null && !peerIds.isEmpty()) {
                        list = peerIds.toArray(list);
                    }

                    SWIGTYPE_p_long_long reqId = new SWIGTYPE_p_long_long();
                    int ret = mRtmServiceNative.queryPeersOnlineStatus(list, list.length, reqId);
                    Logging.i(TAG, "queryPeersOnlineStatus, ret: " + ret);

                    errorCode = RtmSdkContext.swigValueToEnumSafe(ret, QUERY_PEERS_ONLINE_STATUS_ERR.class);
                    if (errorCode == QUERY_PEERS_ONLINE_STATUS_ERR.QUERY_PEERS_ONLINE_STATUS_ERR_OK
                            && callback != null) {
                        // The result arrives in onQueryPeersOnlineStatusResult under the request
                        // id read here.
                        mQueryOnlineStatusCallbacks.put(SWIGTYPE_p_long_long.dereference(reqId), callback);
                    }
                }
            }
        }

        if (errorCode != QUERY_PEERS_ONLINE_STATUS_ERR.QUERY_PEERS_ONLINE_STATUS_ERR_OK
                && callback != null) {
            if (errorCode == null) {
                errorCode = QUERY_PEERS_ONLINE_STATUS_ERR.QUERY_PEERS_ONLINE_STATUS_ERR_FAILURE;
            }

            ErrorInfo errorInfo = new ErrorInfo(errorCode.swigValue(), errorCode.toString());
            callback.onFailure(errorInfo);
        }
    }

    @Override
    public void subscribePeersOnlineStatus(Set<String> peerIds, ResultCallback<Void> callback) {
        Logging.i(TAG, "subscribePeersOnlineStatus");

        PEER_SUBSCRIPTION_STATUS_ERR errorCode = null;

        synchronized (mRtmLock) {
            if (isNativeReady()) {
                synchronized (mRtmCallbackLock) {
                    String[] list = new String[0];
                    if (peerIds != null && !peerIds.isEmpty()) {
                        list = peerIds.toArray(list);
                    }

                    SWIGTYPE_p_long_long reqId = new SWIGTYPE_p_long_long();
                    int ret = mRtmServiceNative.subscribePeersOnlineStatus(list, list.length, reqId);
                    Logging.i(TAG, "subscribePeersOnlineStatus, ret: " + ret);

                    errorCode = RtmSdkContext.swigValueToEnumSafe(ret, PEER_SUBSCRIPTION_STATUS_ERR.class);
                    if (errorCode == PEER_SUBSCRIPTION_STATUS_ERR.PEER_SUBSCRIPTION_STATUS_ERR_OK
                            && callback != null) {
                        // Registers in the table shared with unsubscribe, resolved by
                        // onSubscriptionRequestResult.
                        mSubscribePeersOnlineStatusCallbacks.put(SWIGTYPE_p_long_long.dereference(reqId), callback);
                    }
                }
            }
        }

        if (errorCode != PEER_SUBSCRIPTION_STATUS_ERR.PEER_SUBSCRIPTION_STATUS_ERR_OK
                && callback != null) {
            if (errorCode == null) {
                errorCode = PEER_SUBSCRIPTION_STATUS_ERR.PEER_SUBSCRIPTION_STATUS_ERR_FAILURE;
            }

            ErrorInfo errorInfo = new ErrorInfo(errorCode.swigValue(), errorCode.toString());
            callback.onFailure(errorInfo);
        }
    }

    @Override
    public void unsubscribePeersOnlineStatus(Set<String> peerIds, ResultCallback<Void> callback) {
        Logging.i(TAG, "subscribePeersOnlineStatus");

        PEER_SUBSCRIPTION_STATUS_ERR errorCode = null;

        synchronized (mRtmLock) {
            if (isNativeReady()) {
                synchronized (mRtmCallbackLock) {
                    String[] list = new String[0];
                    if (peerIds != null && !peerIds.isEmpty()) {
                        list = peerIds.toArray(list);
                    }

                    SWIGTYPE_p_long_long reqId = new SWIGTYPE_p_long_long();
                    int ret = mRtmServiceNative.unsubscribePeersOnlineStatus(list, list.length, reqId);
                    Logging.i(TAG, "unsubscribePeersOnlineStatus, ret: " + ret);

                    errorCode = RtmSdkContext.swigValueToEnumSafe(ret, PEER_SUBSCRIPTION_STATUS_ERR.class);
                    if (errorCode == PEER_SUBSCRIPTION_STATUS_ERR.PEER_SUBSCRIPTION_STATUS_ERR_OK
                            && callback != null) {
                        // Unsubscribe registers in the same table as subscribe, so both are
                        // answered by onSubscriptionRequestResult.
                        mSubscribePeersOnlineStatusCallbacks.put(SWIGTYPE_p_long_long.dereference(reqId), callback);
                    }
                }
            }
        }

        if (errorCode != PEER_SUBSCRIPTION_STATUS_ERR.PEER_SUBSCRIPTION_STATUS_ERR_OK
                && callback != null) {
            if (errorCode == null) {
                errorCode = PEER_SUBSCRIPTION_STATUS_ERR.PEER_SUBSCRIPTION_STATUS_ERR_FAILURE;
            }

            ErrorInfo errorInfo = new ErrorInfo(errorCode.swigValue(), errorCode.toString());
            callback.onFailure(errorInfo);
        }
    }

    @Override
    public void queryPeersBySubscriptionOption(Integer option, ResultCallback<Set<String>> callback) {
        Logging.i(TAG, "queryPeersBySubscriptionOption");

        // only the online status option (0) is supported
        if (option.intValue() != 0) {
            // Any other option returns here without invoking the callback.
            Logging.e(TAG, "invalid subscription option");
            return;
        }

        // Option 0 maps to the online-status subscription option, the only one forwarded.
        PEER_SUBSCRIPTION_OPTION opt = PEER_SUBSCRIPTION_OPTION.PEER_SUBSCRIPTION_OPTION_ONLINE_STATUS;

        QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR errorCode = null;

        synchronized (mRtmLock) {
            if (isNativeReady()) {
                synchronized (mRtmCallbackLock) {
                    SWIGTYPE_p_long_long reqId = new SWIGTYPE_p_long_long();
                    int ret = mRtmServiceNative.queryPeersBySubscriptionOption(opt, reqId);
                    Logging.i(TAG, "queryPeersBySubscriptionOption, ret: " + ret);

                    errorCode = RtmSdkContext.swigValueToEnumSafe(ret, QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR.class);
                    if (errorCode == QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR.QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR_OK
                            && callback != null) {
                        mQueryPeersBySubscriptionOptionCallbacks.put(SWIGTYPE_p_long_long.dereference(reqId), callback);
                    }
                }
            }
        }

        if (errorCode != QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR.QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR_OK
                && callback != null) {
            if (errorCode == null) {
                errorCode = QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR.QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR_FAILURE;
            }

            ErrorInfo errorInfo = new ErrorInfo(errorCode.swigValue(), errorCode.toString());
            callback.onFailure(errorInfo);
        }
    }

    @Override
    public void renewToken(String token, ResultCallback<Void> callback) {
        String msg = "renewToken: " + (token == null || token.length() < 8 ?
                "invalid!" :
                (token.substring(0, 4) + "****" + token.substring(token.length() - 4)));
        Logging.i(TAG, msg);

        RENEW_TOKEN_ERR_CODE errorCode = null;

        synchronized (mRtmLock) {
            if (isNativeReady()) {
                synchronized (mRtmCallbackLock) {
                    int ret = mRtmServiceNative.renewToken(token);
                    Logging.i(TAG, "renewToken ret: " + ret);

                    errorCode = RtmSdkContext.swigValueToEnumSafe(ret, RENEW_TOKEN_ERR_CODE.class);
                    if (errorCode == RENEW_TOKEN_ERR_CODE.RENEW_TOKEN_ERR_OK && callback != null) {
                        // Stored under the token string, matching the lookup in
                        // onRenewTokenResult.
                        mRenewTokenCallbacks.put(token, callback);
                    }
                }
            }
        }

        if (errorCode != RENEW_TOKEN_ERR_CODE.RENEW_TOKEN_ERR_OK && callback != null) {
            if (errorCode == null) {
                errorCode = RENEW_TOKEN_ERR_CODE.RENEW_TOKEN_ERR_FAILURE;
            }

            ErrorInfo errorInfo = new ErrorInfo(errorCode.swigValue(), errorCode.toString());
            callback.onFailure(errorInfo);
        }
    }

    @Override
    public void setLocalUserAttributes(List<RtmAttribute> attributes, ResultCallback<Void> callback) {
        Logging.i(TAG, "setLocalUserAttributes");

        // A null or empty list fails the callback at once with
        // ATTRIBUTE_OPERATION_ERR_INVALID_ARGUMENT and never reaches the native service.
        if (attributes == null || attributes.isEmpty()) {
            Logging.e(TAG, "attribute list is null or empty!");
            processAttrApiError(ATTRIBUTE_OPERATION_ERR.ATTRIBUTE_OPERATION_ERR_INVALID_ARGUMENT, callback);
            return;
        }

        // Conversion happens before any lock is taken.
        IRtmAttribute[] attrs = convertAttrListToInternal(attributes);

        ATTRIBUTE_OPERATION_ERR errorCode = null;
        // The request id out-parameter is created outside the locks and is read only after the
        // native call reports OK.
        SWIGTYPE_p_long_long reqId = new SWIGTYPE_p_long_long();

        synchronized (mRtmLock) {
            if (isNativeReady()) {
                synchronized (mRtmCallbackLock) {
                    int ret = mRtmServiceNative.setLocalUserAttributes(attrs, reqId);
                    Logging.i(TAG, "setLocalUserAttributes ret: " + ret);

                    errorCode = RtmSdkContext.swigValueToEnumSafe(ret, ATTRIBUTE_OPERATION_ERR.class);
                    if (errorCode == ATTRIBUTE_OPERATION_ERR.ATTRIBUTE_OPERATION_ERR_OK && callback != null) {
                        mSetLocalUserAttrCallbacks.put(SWIGTYPE_p_long_long.dereference(reqId), callback);
                    }
                }
            }
        }

        // Does nothing when the request is pending. It fails the callback now on a rejected call
        // or a released service.
        processAttrApiError(errorCode, callback);
    }

    @Override
    public void addOrUpdateLocalUserAttributes(List<RtmAttribute> attributes, ResultCallback<Void> callback) {
        Logging.i(TAG, "addOrUpdateLocalUserAttributes");

        if (attributes == null || attributes.isEmpty()) {
            Logging.e(TAG, "attribute list is null or empty!");
            processAttrApiError(ATTRIBUTE_OPERATION_ERR.ATTRIBUTE_OPERATION_ERR_INVALID_ARGUMENT, callback);
            return;
        }

        IRtmAttribute[] attrs = convertAttrListToInternal(attributes);

        ATTRIBUTE_OPERATION_ERR errorCode = null;
        SWIGTYPE_p_long_long reqId = new SWIGTYPE_p_long_long();

        synchronized (mRtmLock) {
            if (isNativeReady()) {
                synchronized (mRtmCallbackLock) {
                    int ret = mRtmServiceNative.addOrUpdateLocalUserAttributes(attrs, reqId);
                    Logging.i(TAG, "addOrUpdateLocalUserAttributes ret: " + ret);

                    errorCode = RtmSdkContext.swigValueToEnumSafe(ret, ATTRIBUTE_OPERATION_ERR.class);
                    if (errorCode == ATTRIBUTE_OPERATION_ERR.ATTRIBUTE_OPERATION_ERR_OK && callback != null) {
                        mAddOrUpdateLocalUserAttrCallbacks.put(SWIGTYPE_p_long_long.dereference(reqId), callback);
                    }
                }
            }
        }

        processAttrApiError(errorCode, callback);
    }

    @Override
    public void deleteLocalUserAttributesByKeys(List<String> attributeKeys,
                                                ResultCallback<Void> callback) {
        Logging.i(TAG, "deleteLocalUserAttributesByKeys");

        if (attributeKeys == null || attributeKeys.isEmpty()) {
            Logging.e(TAG, "attribute keys is null or empty!");
            processAttrApiError(ATTRIBUTE_OPERATION_ERR.ATTRIBUTE_OPERATION_ERR_INVALID_ARGUMENT, callback);
            return;
        }

        ATTRIBUTE_OPERATION_ERR errorCode = null;
        SWIGTYPE_p_long_long reqId = new SWIGTYPE_p_long_long();

        synchronized (mRtmLock) {
            if (isNativeReady()) {
                synchronized (mRtmCallbackLock) {
                    // Keys are passed as a String array in list order.
                    int ret = mRtmServiceNative.deleteLocalUserAttributesByKeys(attributeKeys.toArray(new String[0]), reqId);
                    Logging.i(TAG, "deleteLocalUserAttributesByKeys ret: " + ret);

                    errorCode = RtmSdkContext.swigValueToEnumSafe(ret, ATTRIBUTE_OPERATION_ERR.class);
                    if (errorCode == ATTRIBUTE_OPERATION_ERR.ATTRIBUTE_OPERATION_ERR_OK && callback != null) {
                        mDeleteLocalUserAttrCallbacks.put(SWIGTYPE_p_long_long.dereference(reqId), callback);
                    }
                }
            }
        }

        processAttrApiError(errorCode, callback);
    }

    @Override
    public void clearLocalUserAttributes(ResultCallback<Void> callback) {
        Logging.i(TAG, "clearLocalUserAttributes");

        ATTRIBUTE_OPERATION_ERR errorCode = null;
        SWIGTYPE_p_long_long reqId = new SWIGTYPE_p_long_long();

        synchronized (mRtmLock) {
            if (isNativeReady()) {
                synchronized (mRtmCallbackLock) {
                    // Clearing takes no attribute input, so there is no empty-list check before
                    // the native call.
                    int ret = mRtmServiceNative.clearLocalUserAttributes(reqId);
                    Logging.i(TAG, "clearLocalUserAttributes ret: " + ret);

                    errorCode = RtmSdkContext.swigValueToEnumSafe(ret, ATTRIBUTE_OPERATION_ERR.class);
                    if (errorCode == ATTRIBUTE_OPERATION_ERR.ATTRIBUTE_OPERATION_ERR_OK && callback != null) {
                        mClearLocalUserAttrCallbacks.put(SWIGTYPE_p_long_long.dereference(reqId), callback);
                    }
                }
            }
        }

        processAttrApiError(errorCode, callback);
    }

    @Override
    public void getUserAttributes(String userId, ResultCallback<List<RtmAttribute>> callback) {
        Logging.i(TAG, "getUserAttributes");

        ATTRIBUTE_OPERATION_ERR errorCode = null;
        SWIGTYPE_p_long_long reqId = new SWIGTYPE_p_long_long();

        synchronized (mRtmLock) {
            if (isNativeReady()) {
                synchronized (mRtmCallbackLock) {
                    // userId is passed through as is. Results come back in
                    // onGetUserAttributesResult.
                    int ret = mRtmServiceNative.getUserAttributes(userId, reqId);
                    Logging.i(TAG, "getUserAttributes ret: " + ret);

                    errorCode = RtmSdkContext.swigValueToEnumSafe(ret, ATTRIBUTE_OPERATION_ERR.class);
                    if (errorCode == ATTRIBUTE_OPERATION_ERR.ATTRIBUTE_OPERATION_ERR_OK && callback != null) {
                        mGetUserAttrCallbacks.put(SWIGTYPE_p_long_long.dereference(reqId), callback);
                    }
                }
            }
        }

        processAttrApiError(errorCode, callback);
    }

    @Override
    public void getUserAttributesByKeys(String userId, List<String> attributeKeys,
                                        ResultCallback<List<RtmAttribute>> callback) {
        Logging.i(TAG, "getUserAttributesByKeys");

        if (attributeKeys == null || attributeKeys.isEmpty()) {
            Logging.e(TAG, "attribute keys is null or empty!");
            processAttrApiError(ATTRIBUTE_OPERATION_ERR.ATTRIBUTE_OPERATION_ERR_INVALID_ARGUMENT, callback);
            return;
        }

        ATTRIBUTE_OPERATION_ERR errorCode = null;
        SWIGTYPE_p_long_long reqId = new SWIGTYPE_p_long_long();

        synchronized (mRtmLock) {
            if (isNativeReady()) {
                synchronized (mRtmCallbackLock) {
                    // Shares mGetUserAttrCallbacks with getUserAttributes, so both are answered by
                    // the same handler.
                    int ret = mRtmServiceNative.getUserAttributesByKeys(userId, attributeKeys.toArray(new String[0]), reqId);
                    Logging.i(TAG, "getUserAttributesByKeys ret: " + ret);

                    errorCode = RtmSdkContext.swigValueToEnumSafe(ret, ATTRIBUTE_OPERATION_ERR.class);
                    if (errorCode == ATTRIBUTE_OPERATION_ERR.ATTRIBUTE_OPERATION_ERR_OK && callback != null) {
                        mGetUserAttrCallbacks.put(SWIGTYPE_p_long_long.dereference(reqId), callback);
                    }
                }
            }
        }

        processAttrApiError(errorCode, callback);
    }

    @Override
    public void setChannelAttributes(String channelId, List<RtmChannelAttribute> attributes,
                                     ChannelAttributeOptions options,
                                     ResultCallback<Void> callback) {
        Logging.i(TAG, "setChannelAttributes");

        if (attributes == null || attributes.isEmpty()) {
            Logging.e(TAG, "attribute list is null or empty!");
            processAttrApiError(ATTRIBUTE_OPERATION_ERR.ATTRIBUTE_OPERATION_ERR_INVALID_ARGUMENT, callback);
            return;
        }

        // Attributes and options are converted before locking. options must be non-null, because
        // convertChannelAttrOptToInternal reads it directly.
        IRtmChannelAttribute[] attrs = convertChannelAttrListToInternal(attributes);
        IChannelAttributeOptions opt = convertChannelAttrOptToInternal(options);

        ATTRIBUTE_OPERATION_ERR errorCode = null;
        SWIGTYPE_p_long_long reqId = new SWIGTYPE_p_long_long();

        synchronized (mRtmLock) {
            if (isNativeReady()) {
                synchronized (mRtmCallbackLock) {
                    int ret = mRtmServiceNative.setChannelAttributes(channelId, attrs, opt, reqId);
                    Logging.i(TAG, "setChannelAttributes ret: " + ret);

                    errorCode = RtmSdkContext.swigValueToEnumSafe(ret, ATTRIBUTE_OPERATION_ERR.class);
                    if (errorCode == ATTRIBUTE_OPERATION_ERR.ATTRIBUTE_OPERATION_ERR_OK && callback != null) {
                        mSetChannelAttrCallbacks.put(SWIGTYPE_p_long_long.dereference(reqId), callback);
                    }
                }
            }
        }

        processAttrApiError(errorCode, callback);
    }

    @Override
    public void addOrUpdateChannelAttributes(String channelId,
                                             List<RtmChannelAttribute> attributes,
                                             ChannelAttributeOptions options,
                                             ResultCallback<Void> callback) {
        Logging.i(TAG, "addOrUpdateChannelAttributes");

        if (attributes == null || attributes.isEmpty()) {
            Logging.e(TAG, "attribute list is null or empty!");
            processAttrApiError(ATTRIBUTE_OPERATION_ERR.ATTRIBUTE_OPERATION_ERR_INVALID_ARGUMENT, callback);
            return;
        }

        IRtmChannelAttribute[] attrs = convertChannelAttrListToInternal(attributes);
        IChannelAttributeOptions opt = convertChannelAttrOptToInternal(options);

        ATTRIBUTE_OPERATION_ERR errorCode = null;
        SWIGTYPE_p_long_long reqId = new SWIGTYPE_p_long_long();

        synchronized (mRtmLock) {
            if (isNativeReady()) {
                synchronized (mRtmCallbackLock) {
                    int ret = mRtmServiceNative.addOrUpdateChannelAttributes(channelId, attrs, opt, reqId);
                    Logging.i(TAG, "addOrUpdateChannelAttributes ret: " + ret);

                    errorCode = RtmSdkContext.swigValueToEnumSafe(ret, ATTRIBUTE_OPERATION_ERR.class);
                    if (errorCode == ATTRIBUTE_OPERATION_ERR.ATTRIBUTE_OPERATION_ERR_OK && callback != null) {
                        mAddOrUpdateChannelAttrCallbacks.put(SWIGTYPE_p_long_long.dereference(reqId), callback);
                    }
                }
            }
        }

        processAttrApiError(errorCode, callback);
    }

    @Override
    public void deleteChannelAttributesByKeys(String channelId,
                                              List<String> attributeKeys,
                                              ChannelAttributeOptions options,
                                              ResultCallback<Void> callback) {
        Logging.i(TAG, "deleteChannelAttributesByKeys");

        if (attributeKeys == null || attributeKeys.isEmpty()) {
            Logging.e(TAG, "attribute keys is null or empty!");
            processAttrApiError(ATTRIBUTE_OPERATION_ERR.ATTRIBUTE_OPERATION_ERR_INVALID_ARGUMENT, callback);
            return;
        }

        // Only the keys are sent, with the same notification options as the other channel writes.
        IChannelAttributeOptions opt = convertChannelAttrOptToInternal(options);

        ATTRIBUTE_OPERATION_ERR errorCode = null;
        SWIGTYPE_p_long_long reqId = new SWIGTYPE_p_long_long();

        synchronized (mRtmLock) {
            if (isNativeReady()) {
                synchronized (mRtmCallbackLock) {
                    int ret = mRtmServiceNative.deleteChannelAttributesByKeys(channelId, attributeKeys.toArray(new String[0]), opt, reqId);
                    Logging.i(TAG, "deleteChannelAttributesByKeys ret: " + ret);

                    errorCode = RtmSdkContext.swigValueToEnumSafe(ret, ATTRIBUTE_OPERATION_ERR.class);
                    if (errorCode == ATTRIBUTE_OPERATION_ERR.ATTRIBUTE_OPERATION_ERR_OK && callback != null) {
                        mDeleteChannelAttrCallbacks.put(SWIGTYPE_p_long_long.dereference(reqId), callback);
                    }
                }
            }
        }

        processAttrApiError(errorCode, callback);
    }

    @Override
    public void clearChannelAttributes(String channelId, ChannelAttributeOptions options,
                                       ResultCallback<Void> callback) {
        Logging.i(TAG, "clearChannelAttributes");

        ATTRIBUTE_OPERATION_ERR errorCode = null;
        // Clearing sends only the channel id and options; like the other channel writes, options
        // must be non-null.
        IChannelAttributeOptions opt = convertChannelAttrOptToInternal(options);

        SWIGTYPE_p_long_long reqId = new SWIGTYPE_p_long_long();

        synchronized (mRtmLock) {
            if (isNativeReady()) {
                synchronized (mRtmCallbackLock) {
                    int ret = mRtmServiceNative.clearChannelAttributes(channelId, opt, reqId);
                    Logging.i(TAG, "clearChannelAttributes ret: " + ret);

                    errorCode = RtmSdkContext.swigValueToEnumSafe(ret, ATTRIBUTE_OPERATION_ERR.class);
                    if (errorCode == ATTRIBUTE_OPERATION_ERR.ATTRIBUTE_OPERATION_ERR_OK && callback != null) {
                        mClearChannelAttrCallbacks.put(SWIGTYPE_p_long_long.dereference(reqId), callback);
                    }
                }
            }
        }

        processAttrApiError(errorCode, callback);
    }

    @Override
    public void getChannelAttributes(String channelId, ResultCallback<List<RtmChannelAttribute>> callback) {
        Logging.i(TAG, "getChannelAttributes");

        ATTRIBUTE_OPERATION_ERR errorCode = null;
        SWIGTYPE_p_long_long reqId = new SWIGTYPE_p_long_long();

        synchronized (mRtmLock) {
            if (isNativeReady()) {
                synchronized (mRtmCallbackLock) {
                    // Results come back in onGetChannelAttributesResult as full attributes,
                    // including last-update details.
                    int ret = mRtmServiceNative.getChannelAttributes(channelId, reqId);
                    Logging.i(TAG, "getChannelAttributes ret: " + ret);

                    errorCode = RtmSdkContext.swigValueToEnumSafe(ret, ATTRIBUTE_OPERATION_ERR.class);
                    if (errorCode == ATTRIBUTE_OPERATION_ERR.ATTRIBUTE_OPERATION_ERR_OK && callback != null) {
                        mGetChannelAttrCallbacks.put(SWIGTYPE_p_long_long.dereference(reqId), callback);
                    }
                }
            }
        }

        processAttrApiError(errorCode, callback);
    }

    @Override
    public void getChannelAttributesByKeys(String channelId, List<String> attributeKeys,
                                           ResultCallback<List<RtmChannelAttribute>> callback) {
        Logging.i(TAG, "getChannelAttributesByKeys");

        if (attributeKeys == null || attributeKeys.isEmpty()) {
            Logging.e(TAG, "attribute keys is null or empty!");
            processAttrApiError(ATTRIBUTE_OPERATION_ERR.ATTRIBUTE_OPERATION_ERR_INVALID_ARGUMENT, callback);
            return;
        }

        ATTRIBUTE_OPERATION_ERR errorCode = null;
        SWIGTYPE_p_long_long reqId = new SWIGTYPE_p_long_long();

        synchronized (mRtmLock) {
            if (isNativeReady()) {
                synchronized (mRtmCallbackLock) {
                    int ret = mRtmServiceNative.getChannelAttributesByKeys(channelId, attributeKeys.toArray(new String[0]), reqId);
                    Logging.i(TAG, "getChannelAttributesByKeys ret: " + ret);

                    errorCode = RtmSdkContext.swigValueToEnumSafe(ret, ATTRIBUTE_OPERATION_ERR.class);
                    if (errorCode == ATTRIBUTE_OPERATION_ERR.ATTRIBUTE_OPERATION_ERR_OK && callback != null) {
                        // Shares mGetChannelAttrCallbacks with getChannelAttributes.
                        mGetChannelAttrCallbacks.put(SWIGTYPE_p_long_long.dereference(reqId), callback);
                    }
                }
            }
        }

        processAttrApiError(errorCode, callback);
    }

    @Override
    public void getChannelMemberCount(List<String> channelIds,
                                      ResultCallback<List<RtmChannelMemberCount>> callback) {
        Logging.i(TAG, "getChannelMemberCount");

        // A null or empty channel list fails with GET_CHANNEL_MEMBER_COUNT_ERR_INVALID_ARGUMENT
        // without a native call.
        if (channelIds == null || channelIds.isEmpty()) {
            Logging.e(TAG, "channel Ids is null or empty!");
            processGetChannelMemberCountApiError(GET_CHANNEL_MEMBER_COUNT_ERR.GET_CHANNEL_MEMBER_COUNT_ERR_INVALID_ARGUMENT, callback);
            return;
        }

        GET_CHANNEL_MEMBER_COUNT_ERR errorCode = null;
        SWIGTYPE_p_long_long reqId = new SWIGTYPE_p_long_long();

        synchronized (mRtmLock) {
            if (isNativeReady()) {
                synchronized (mRtmCallbackLock) {
                    int ret = mRtmServiceNative.getChannelMemberCount(channelIds.toArray(new String[0]), reqId);
                    Logging.i(TAG, "getChannelMemberCount ret: " + ret);

                    errorCode = RtmSdkContext.swigValueToEnumSafe(ret, GET_CHANNEL_MEMBER_COUNT_ERR.class);
                    if (errorCode == GET_CHANNEL_MEMBER_COUNT_ERR.GET_CHANNEL_MEMBER_COUNT_ERR_OK && callback != null) {
                        mGetChannelMemberCountCallbacks.put(SWIGTYPE_p_long_long.dereference(reqId), callback);
                    }
                }
            }
        }

        processGetChannelMemberCountApiError(errorCode, callback);
    }

    @Override
    public int setParameters(String parameters) {
        // Unlike the request methods, these four setters call the native service directly, without
        // mRtmLock or a readiness check, and return its integer status unchanged.
        return mRtmServiceNative.setParameters(parameters);
    }

    @Override
    public int setLogFile(String filePath) {
        return mRtmServiceNative.setLogFile(filePath);
    }

    @Override
    public int setLogFilter(int filter) {
        return mRtmServiceNative.setLogFilter(filter);
    }

    @Override
    public int setLogFileSize(int fileSize) {
        return mRtmServiceNative.setLogFileSize(fileSize);
    }

    public String GetSessionId(){
        // The field is read once into a local so the null check and the call see the same
        // reference. A released client returns an empty string.
        IRtmService service = mRtmServiceNative;
        return service == null ? "" :
                service.GetSessionId();
    }
}
