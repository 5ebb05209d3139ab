// Stand-in for the messaging SDK's missing class io.agora.rtm.internal.RtmChannelImpl (native SDK,
// not obtainable), written from its caller RtmClientImpl. Each call goes to the native channel
// (io.agora.rtm.jni.IChannel) and no further: a refusal returned at once reaches the callback;
// the later outcome and the channel's events come from the native SDK's event handler, which is
// part of the missing SDK and is not registered here.
package io.agora.rtm.internal;

import java.util.List;

import io.agora.common.Logging;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.RtmMessageType;
import io.agora.rtm.SendMessageOptions;
import io.agora.rtm.jni.CHANNEL_MESSAGE_ERR_CODE;
import io.agora.rtm.jni.GET_MEMBERS_ERR;
import io.agora.rtm.jni.IChannel;
import io.agora.rtm.jni.IMessage;
import io.agora.rtm.jni.ISendMessageOptions;
import io.agora.rtm.jni.JOIN_CHANNEL_ERR;
import io.agora.rtm.jni.LEAVE_CHANNEL_ERR;

class RtmChannelImpl extends RtmChannel {
    private static final String TAG = "RtmChannelImpl";

    private final String mChannelId;
    /** Receives the channel's events once the native event handler delivers them. */
    private final RtmChannelListener mListener;
    private RtmClientImpl mClient;
    private IChannel mChannelNative;

    RtmChannelImpl(String channelId, RtmChannelListener listener) {
        mChannelId = channelId;
        mListener = listener;
    }

    /** Creates the native channel in the client's service; false if the service refuses it. */
    synchronized boolean attach(RtmClientImpl client) {
        if (client == null || client.mRtmServiceNative == null) {
            return false;
        }
        mClient = client;
        mChannelNative = client.mRtmServiceNative.createChannel(mChannelId, null);
        return mChannelNative != null;
    }

    synchronized boolean isChannelNativeReady() {
        return mChannelNative != null;
    }

    /** Drops the native channel; the channel is then stale and the client replaces it. */
    synchronized void detach() {
        if (mChannelNative != null) {
            mChannelNative.release();
            mChannelNative = null;
        }
    }

    @Override
    public synchronized void join(ResultCallback<Void> resultCallback) {
        int ret = isChannelNativeReady() ? mChannelNative.join() : -1;
        Logging.i(TAG, "join " + Logging.desensetize(mChannelId) + " ret: " + ret);
        JOIN_CHANNEL_ERR errorCode = RtmSdkContext.swigValueToEnumSafe(ret, JOIN_CHANNEL_ERR.class);
        if (errorCode != JOIN_CHANNEL_ERR.JOIN_CHANNEL_ERR_OK && resultCallback != null) {
            if (errorCode == null) {
                errorCode = JOIN_CHANNEL_ERR.JOIN_CHANNEL_ERR_FAILURE;
            }
            resultCallback.onFailure(new ErrorInfo(errorCode.swigValue(), errorCode.toString()));
        }
    }

    @Override
    public synchronized void leave(ResultCallback<Void> resultCallback) {
        int ret = isChannelNativeReady() ? mChannelNative.leave() : -1;
        Logging.i(TAG, "leave " + Logging.desensetize(mChannelId) + " ret: " + ret);
        LEAVE_CHANNEL_ERR errorCode = RtmSdkContext.swigValueToEnumSafe(ret, LEAVE_CHANNEL_ERR.class);
        if (errorCode != LEAVE_CHANNEL_ERR.LEAVE_CHANNEL_ERR_OK && resultCallback != null) {
            if (errorCode == null) {
                errorCode = LEAVE_CHANNEL_ERR.LEAVE_CHANNEL_ERR_FAILURE;
            }
            resultCallback.onFailure(new ErrorInfo(errorCode.swigValue(), errorCode.toString()));
        }
    }

    @Override
    public void sendMessage(RtmMessage message, ResultCallback<Void> resultCallback) {
        sendMessage(message, null, resultCallback);
    }

    /** Sends a text or raw message; other message types are refused as invalid. */
    @Override
    public synchronized void sendMessage(RtmMessage message, SendMessageOptions options,
                                         ResultCallback<Void> resultCallback) {
        CHANNEL_MESSAGE_ERR_CODE errorCode = CHANNEL_MESSAGE_ERR_CODE.CHANNEL_MESSAGE_ERR_FAILURE;
        if (isChannelNativeReady() && mClient.mRtmServiceNative != null) {
            IMessage msg = null;
            if (message != null && message.getMessageType() == RtmMessageType.TEXT) {
                msg = mClient.mRtmServiceNative.createMessage(message.getText());
            } else if (message != null && message.getMessageType() == RtmMessageType.RAW) {
                byte[] raw = message.getRawMessage();
                msg = mClient.mRtmServiceNative.createMessage(raw, raw.length, message.getText());
            }
            if (msg == null) {
                errorCode = CHANNEL_MESSAGE_ERR_CODE.CHANNEL_MESSAGE_ERR_INVALID_MESSAGE;
            } else {
                int ret;
                if (options == null) {
                    ret = mChannelNative.sendMessage(msg);
                } else {
                    ISendMessageOptions opt = new ISendMessageOptions();
                    opt.setEnableOfflineMessaging(options.enableOfflineMessaging);
                    opt.setEnableHistoricalMessaging(options.enableHistoricalMessaging);
                    ret = mChannelNative.sendMessage(msg, opt);
                }
                msg.release();
                Logging.d(TAG, "sendMessage " + Logging.desensetize(mChannelId) + " ret: " + ret);
                errorCode = RtmSdkContext.swigValueToEnumSafe(ret, CHANNEL_MESSAGE_ERR_CODE.class);
                if (errorCode == null) {
                    errorCode = CHANNEL_MESSAGE_ERR_CODE.CHANNEL_MESSAGE_ERR_FAILURE;
                }
            }
        }
        if (errorCode != CHANNEL_MESSAGE_ERR_CODE.CHANNEL_MESSAGE_ERR_OK && resultCallback != null) {
            resultCallback.onFailure(new ErrorInfo(errorCode.swigValue(), errorCode.toString()));
        }
    }

    @Override
    public synchronized void getMembers(ResultCallback<List<RtmChannelMember>> resultCallback) {
        int ret = isChannelNativeReady() ? mChannelNative.getMembers() : -1;
        GET_MEMBERS_ERR errorCode = RtmSdkContext.swigValueToEnumSafe(ret, GET_MEMBERS_ERR.class);
        if (errorCode != GET_MEMBERS_ERR.GET_MEMBERS_ERR_OK && resultCallback != null) {
            if (errorCode == null) {
                errorCode = GET_MEMBERS_ERR.GET_MEMBERS_ERR_FAILURE;
            }
            resultCallback.onFailure(new ErrorInfo(errorCode.swigValue(), errorCode.toString()));
        }
    }

    @Override
    public String getId() {
        return mChannelId;
    }

    /**
     * Frees the native channel. The channel stays in the client's set (the client's release()
     * walks that set while calling this) and is replaced by createChannel as a stale one.
     */
    @Override
    public void release() {
        Logging.i(TAG, "release " + Logging.desensetize(mChannelId));
        detach();
    }
}
