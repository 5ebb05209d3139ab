/*
 * Bridges a Java messaging API to a native library through static native entry points in one
 * direction and static callback methods in the other. Proxy classes call the native methods,
 * passing a raw native address as a long together with the Java proxy that holds it. They get back
 * status ints, strings, byte arrays or addresses of newly created native objects. Native code
 * calls the SwigDirector_ methods with the Java handler as jself; each one wraps raw addresses in
 * non-owning proxies, turns int codes into enums through swigToEnum, and forwards to the matching
 * handler method. The static initializer runs on first use of the class, before any of these
 * members can be reached.
 */
package io.agora.rtm.jni;

import io.agora.common.AgoraServiceJNI;
import io.agora.common.Logging;
import io.agora.common.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static and the class keeps no Java-side state of its own; all object state lives
 * on the native side and is named only by the long addresses passed in and out.
 */
public class AgoraRtmServiceJNI {
    /**
     * In each native accessor, jarg1 is the native address and jarg1_ is the Java proxy that owns
     * it. Passing the proxy beside the raw address keeps the proxy reachable, and so keeps its
     * native memory from being freed by its finalizer, for as long as the native call runs.
     */
    public final static native void SendMessageOptions_enableOfflineMessaging_set(long jarg1, ISendMessageOptions jarg1_, boolean jarg2);

    public final static native boolean SendMessageOptions_enableOfflineMessaging_get(long jarg1, ISendMessageOptions jarg1_);

    public final static native void SendMessageOptions_enableHistoricalMessaging_set(long jarg1, ISendMessageOptions jarg1_, boolean jarg2);

    public final static native boolean SendMessageOptions_enableHistoricalMessaging_get(long jarg1, ISendMessageOptions jarg1_);

    /**
     * new_ returns the address of a freshly allocated native struct, and the caller then owns it.
     * Each such address must reach the matching delete_ method exactly once; a second delete, or
     * any accessor call after the delete, would work on freed memory.
     */
    public final static native long new_SendMessageOptions();

    public final static native void delete_SendMessageOptions(long jarg1);

    public final static native void RtmAttribute_key_set(long jarg1, IRtmAttribute jarg1_, String jarg2);

    public final static native String RtmAttribute_key_get(long jarg1, IRtmAttribute jarg1_);

    public final static native void RtmAttribute_value_set(long jarg1, IRtmAttribute jarg1_, String jarg2);

    public final static native String RtmAttribute_value_get(long jarg1, IRtmAttribute jarg1_);

    public final static native long new_RtmAttribute();

    public final static native void delete_RtmAttribute(long jarg1);

    /**
     * Message ids are longs, as are the messageId values passed to both onSendMessageResult
     * callbacks below, so the two can be compared directly without conversion.
     */
    public final static native long IMessage_getMessageId(long jarg1, IMessage jarg1_);

    /**
     * Unlike new_RtmAttribute, this constructor takes a long argument, so callers must supply one;
     * the address it returns is freed with delete_RtmChannelAttribute.
     */
    public final static native long new_RtmChannelAttribute(long jarg1);

    public final static native void delete_RtmChannelAttribute(long jarg1);

    public final static native void RtmChannelAttribute_key_set(long jarg1, IRtmChannelAttribute jarg1_, String jarg2);

    public final static native String RtmChannelAttribute_key_get(long jarg1, IRtmChannelAttribute jarg1_);

    public final static native void RtmChannelAttribute_value_set(long jarg1, IRtmChannelAttribute jarg1_, String jarg2);

    public final static native String RtmChannelAttribute_value_get(long jarg1, IRtmChannelAttribute jarg1_);

    /**
     * LastUpdateUserId and LastUpdateTs have getters but no setters here, so Java code can read
     * these two channel attribute fields but cannot write them through this class.
     */
    public final static native String RtmChannelAttribute_LastUpdateUserId_get(long jarg1, IRtmChannelAttribute jarg1_);

    public final static native long RtmChannelAttribute_LastUpdateTs_get(long jarg1, IRtmChannelAttribute jarg1_);

    public final static native long new_RtmChannelMemberCount();

    public final static native void delete_RtmChannelMemberCount(long jarg1);

    public final static native void RtmChannelMemberCount_channelID_set(long jarg1, IRtmChannelMemberCount jarg1_, String jarg2);

    public final static native String RtmChannelMemberCount_channelID_get(long jarg1, IRtmChannelMemberCount jarg1_);

    /**
     * memberCount travels as a Java int in both directions, so any count above Integer.MAX_VALUE
     * cannot be represented on the Java side.
     */
    public final static native void RtmChannelMemberCount_memberCount_set(long jarg1, IRtmChannelMemberCount jarg1_, int jarg2);

    public final static native int RtmChannelMemberCount_memberCount_get(long jarg1, IRtmChannelMemberCount jarg1_);

    public final static native long new_ChannelAttributeOptions();

    public final static native void delete_ChannelAttributeOptions(long jarg1);

    public final static native void ChannelAttributeOptions_enableNotificationToChannelMembers_set(long jarg1, IChannelAttributeOptions jarg1_, boolean jarg2);

    public final static native boolean ChannelAttributeOptions_enableNotificationToChannelMembers_get(long jarg1, IChannelAttributeOptions jarg1_);

    /**
     * The message type comes back as a raw int, unlike the callback paths below, which convert
     * every code through swigToEnum before the handler sees it.
     */
    public final static native int IMessage_getMessageType(long jarg1, IMessage jarg1_);

    public final static native void IMessage_setText(long jarg1, IMessage jarg1_, String jarg2);

    public final static native String IMessage_getText(long jarg1, IMessage jarg1_);

    /**
     * The raw data arrives as a Java byte array while its length is read through a separate call
     * as an int; both read the same native message addressed by jarg1.
     */
    public final static native byte[] IMessage_getRawMessageData(long jarg1, IMessage jarg1_);

    public final static native int IMessage_getRawMessageLength(long jarg1, IMessage jarg1_);

    public final static native long IMessage_getServerReceivedTs(long jarg1, IMessage jarg1_);

    public final static native boolean IMessage_isOfflineMessage(long jarg1, IMessage jarg1_);

    public final static native void IMessage_release(long jarg1, IMessage jarg1_);

    public final static native String IChannelMember_getUserId(long jarg1, IChannelMember jarg1_);

    public final static native String IChannelMember_getChannelId(long jarg1, IChannelMember jarg1_);

    public final static native void IChannelMember_release(long jarg1, IChannelMember jarg1_);

    /**
     * PeerOnlineStatus has both a boolean isOnline and an int onlineState, each with its own
     * setter and getter, and the two are stored independently.
     */
    public final static native void PeerOnlineStatus_peerId_set(long jarg1, PeerOnlineStatus jarg1_, String jarg2);

    public final static native String PeerOnlineStatus_peerId_get(long jarg1, PeerOnlineStatus jarg1_);

    public final static native void PeerOnlineStatus_isOnline_set(long jarg1, PeerOnlineStatus jarg1_, boolean jarg2);

    public final static native boolean PeerOnlineStatus_isOnline_get(long jarg1, PeerOnlineStatus jarg1_);

    public final static native void PeerOnlineStatus_onlineState_set(long jarg1, PeerOnlineStatus jarg1_, int jarg2);

    public final static native int PeerOnlineStatus_onlineState_get(long jarg1, PeerOnlineStatus jarg1_);

    public final static native long new_PeerOnlineStatus();

    public final static native void delete_PeerOnlineStatus(long jarg1);

    /**
     * The three event handler types each have four entry points. new_ creates the native half of a
     * handler and delete_ frees it, while director_connect links that native half to the Java
     * object obj so the SwigDirector_ methods below are invoked on it. change_ownership moves
     * ownership of the native half toward Java or away from it depending on take_or_release.
     */
    public final static native void delete_IChannelEventHandler(long jarg1);

    public final static native long new_IChannelEventHandler();

    /**
     * mem_own states whether the Java side owns the native half. weak_global decides whether the
     * native side holds obj through a weak or a strong global reference, and so whether it keeps
     * the Java handler alive.
     */
    public final static native void IChannelEventHandler_director_connect(IChannelEventHandler obj, long cptr, boolean mem_own, boolean weak_global);

    public final static native void IChannelEventHandler_change_ownership(IChannelEventHandler obj, long cptr, boolean take_or_release);

    public final static native int IChannel_join(long jarg1, IChannel jarg1_);

    public final static native int IChannel_leave(long jarg1, IChannel jarg1_);

    /**
     * The __SWIG_0 and __SWIG_1 suffixes mark two overloads of one native method: the second adds
     * the address and proxy of an ISendMessageOptions, while the first sends with no options
     * argument.
     */
    public final static native int IChannel_sendMessage__SWIG_0(long jarg1, IChannel jarg1_, long jarg2, IMessage jarg2_);

    public final static native int IChannel_sendMessage__SWIG_1(long jarg1, IChannel jarg1_, long jarg2, IMessage jarg2_, long jarg3, ISendMessageOptions jarg3_);

    public final static native String IChannel_getId(long jarg1, IChannel jarg1_);

    /**
     * getMembers returns only an int status, not the members themselves.
     */
    public final static native int IChannel_getMembers(long jarg1, IChannel jarg1_);

    public final static native void IChannel_release(long jarg1, IChannel jarg1_);

    public final static native void delete_IRtmServiceEventHandler(long jarg1);

    public final static native long new_IRtmServiceEventHandler();

    public final static native void IRtmServiceEventHandler_director_connect(IRtmServiceEventHandler obj, long cptr, boolean mem_own, boolean weak_global);

    public final static native void IRtmServiceEventHandler_change_ownership(IRtmServiceEventHandler obj, long cptr, boolean take_or_release);

    /**
     * initialize takes an event handler's address and proxy, so the handler's native half must
     * already exist before this call.
     */
    public final static native int IRtmService_initialize(long jarg1, IRtmService jarg1_, String jarg2, long jarg3, IRtmServiceEventHandler jarg3_);

    public final static native void IRtmService_addEventHandler(long jarg1, IRtmService jarg1_, long jarg2, IRtmServiceEventHandler jarg2_);

    public final static native void IRtmService_removeEventHandler(long jarg1, IRtmService jarg1_, long jarg2, IRtmServiceEventHandler jarg2_);

    /**
     * Both release overloads end in the same native release; __SWIG_0 additionally passes a
     * boolean flag to it.
     */
    public final static native void IRtmService_release__SWIG_0(long jarg1, IRtmService jarg1_, boolean jarg2);

    public final static native void IRtmService_release__SWIG_1(long jarg1, IRtmService jarg1_);

    public final static native int IRtmService_login(long jarg1, IRtmService jarg1_, String jarg2, String jarg3);

    public final static native int IRtmService_logout(long jarg1, IRtmService jarg1_);

    public final static native String IRtmService_GetSessionId(long jarg1, IRtmService jarg1_);

    public final static native int IRtmService_renewToken(long jarg1, IRtmService jarg1_, String jarg2);

    /**
     * sendMessageToPeer follows the same overload pattern as IChannel_sendMessage: the peer id
     * string comes first, and only the __SWIG_1 form takes options.
     */
    public final static native int IRtmService_sendMessageToPeer__SWIG_0(long jarg1, IRtmService jarg1_, String jarg2, long jarg3, IMessage jarg3_);

    public final static native int IRtmService_sendMessageToPeer__SWIG_1(long jarg1, IRtmService jarg1_, String jarg2, long jarg3, IMessage jarg3_, long jarg4, ISendMessageOptions jarg4_);

    /**
     * createChannel returns the address of a new native object rather than a status code. The
     * director callbacks below treat an address of 0 as no object and hand the handler null
     * instead of a wrapper.
     */
    public final static native long IRtmService_createChannel(long jarg1, IRtmService jarg1_, String jarg2, long jarg3, IChannelEventHandler jarg3_);

    public final static native long IRtmService_getRtmCallManager(long jarg1, IRtmService jarg1_, long jarg2, IRtmCallEventHandler jarg2_);

    /**
     * There are four createMessage overloads: no arguments, a text string, raw bytes with a
     * length, and raw bytes with a length plus a string. The int length is passed apart from the
     * array, so callers keep it no larger than the array they pass.
     */
    public final static native long IRtmService_createMessage__SWIG_0(long jarg1, IRtmService jarg1_);

    public final static native long IRtmService_createMessage__SWIG_1(long jarg1, IRtmService jarg1_, String jarg2);

    public final static native long IRtmService_createMessage__SWIG_2(long jarg1, IRtmService jarg1_, byte[] jarg2, int jarg3);

    public final static native long IRtmService_createMessage__SWIG_3(long jarg1, IRtmService jarg1_, byte[] jarg2, int jarg3, String jarg4);

    /**
     * These media calls return an int status; the trailing long argument is handed through to
     * native code unchanged.
     */
    public final static native int IRtmService_downloadMediaToMemory(long jarg1, IRtmService jarg1_, String jarg2, long jarg3);

    public final static native int IRtmService_downloadMediaToFile(long jarg1, IRtmService jarg1_, String jarg2, String jarg3, long jarg4);

    public final static native int IRtmService_cancelMediaDownload(long jarg1, IRtmService jarg1_, long jarg2);

    public final static native int IRtmService_cancelMediaUpload(long jarg1, IRtmService jarg1_, long jarg2);

    /**
     * The ByMediaId forms return a new message address directly, while the ByUploading forms
     * return an int status instead of an address.
     */
    public final static native long IRtmService_createFileMessageByMediaId(long jarg1, IRtmService jarg1_, String jarg2);

    public final static native long IRtmService_createImageMessageByMediaId(long jarg1, IRtmService jarg1_, String jarg2);

    public final static native int IRtmService_createFileMessageByUploading(long jarg1, IRtmService jarg1_, String jarg2, long jarg3);

    public final static native int IRtmService_createImageMessageByUploading(long jarg1, IRtmService jarg1_, String jarg2, long jarg3);

    public final static native int IRtmService_setParameters(long jarg1, IRtmService jarg1_, String jarg2);

    /**
     * The peer ids are given as a String array plus a separate int count. The native side receives
     * the two independently, so callers keep the count equal to the array length.
     */
    public final static native int IRtmService_queryPeersOnlineStatus(long jarg1, IRtmService jarg1_, String[] jarg2, int jarg3, long jarg4);

    public final static native int IRtmService_subscribePeersOnlineStatus(long jarg1, IRtmService jarg1_, String[] jarg2, int jarg3, long jarg4);

    public final static native int IRtmService_unsubscribePeersOnlineStatus(long jarg1, IRtmService jarg1_, String[] jarg2, int jarg3, long jarg4);

    public final static native int IRtmService_queryPeersBySubscriptionOption(long jarg1, IRtmService jarg1_, int jarg2, long jarg3);

    /**
     * The attribute-setting calls take the attributes as one long address plus an int count rather
     * than as a Java array.
     */
    public final static native int IRtmService_setLocalUserAttributes(long jarg1, IRtmService jarg1_, long jarg2, int jarg3, long jarg4);

    public final static native int IRtmService_addOrUpdateLocalUserAttributes(long jarg1, IRtmService jarg1_, long jarg2, int jarg3, long jarg4);

    public final static native int IRtmService_deleteLocalUserAttributesByKeys(long jarg1, IRtmService jarg1_, String[] jarg2, int jarg3, long jarg4);

    public final static native int IRtmService_clearLocalUserAttributes(long jarg1, IRtmService jarg1_, long jarg2);

    public final static native int IRtmService_getUserAttributes(long jarg1, IRtmService jarg1_, String jarg2, long jarg3);

    public final static native int IRtmService_getUserAttributesByKeys(long jarg1, IRtmService jarg1_, String jarg2, String[] jarg3, int jarg4, long jarg5);

    /**
     * The channel attribute calls take the channel id first, then the attribute address and count,
     * then two trailing longs, which is one long more than the matching local user attribute calls
     * take.
     */
    public final static native int IRtmService_setChannelAttributes(long jarg1, IRtmService jarg1_, String jarg2, long jarg3, int jarg4, long jarg5, long jarg6);

    public final static native int IRtmService_addOrUpdateChannelAttributes(long jarg1, IRtmService jarg1_, String jarg2, long jarg3, int jarg4, long jarg5, long jarg6);

    public final static native int IRtmService_deleteChannelAttributesByKeys(long jarg1, IRtmService jarg1_, String jarg2, String[] jarg3, int jarg4, long jarg5, long jarg6);

    public final static native int IRtmService_clearChannelAttributes(long jarg1, IRtmService jarg1_, String jarg2, long jarg3, long jarg4);

    public final static native int IRtmService_getChannelAttributes(long jarg1, IRtmService jarg1_, String jarg2, long jarg3);

    public final static native int IRtmService_getChannelAttributesByKeys(long jarg1, IRtmService jarg1_, String jarg2, String[] jarg3, int jarg4, long jarg5);

    /**
     * Member counts for several channels are requested in one call, with the channel ids given as
     * a String array plus an int count.
     */
    public final static native int IRtmService_getChannelMemberCount(long jarg1, IRtmService jarg1_, String[] jarg2, int jarg3, long jarg4);

    /**
     * Local invitations let Java set the content and channel id but only read the callee, response
     * and state. Remote invitations allow setting the response. In both, state comes back as a raw
     * int.
     */
    public final static native String ILocalCallInvitation_getCalleeId(long jarg1, ILocalCallInvitation jarg1_);

    public final static native void ILocalCallInvitation_setContent(long jarg1, ILocalCallInvitation jarg1_, String jarg2);

    public final static native String ILocalCallInvitation_getContent(long jarg1, ILocalCallInvitation jarg1_);

    public final static native void ILocalCallInvitation_setChannelId(long jarg1, ILocalCallInvitation jarg1_, String jarg2);

    public final static native String ILocalCallInvitation_getChannelId(long jarg1, ILocalCallInvitation jarg1_);

    public final static native String ILocalCallInvitation_getResponse(long jarg1, ILocalCallInvitation jarg1_);

    public final static native int ILocalCallInvitation_getState(long jarg1, ILocalCallInvitation jarg1_);

    public final static native void ILocalCallInvitation_release(long jarg1, ILocalCallInvitation jarg1_);

    public final static native String IRemoteCallInvitation_getCallerId(long jarg1, IRemoteCallInvitation jarg1_);

    public final static native String IRemoteCallInvitation_getContent(long jarg1, IRemoteCallInvitation jarg1_);

    public final static native void IRemoteCallInvitation_setResponse(long jarg1, IRemoteCallInvitation jarg1_, String jarg2);

    public final static native String IRemoteCallInvitation_getResponse(long jarg1, IRemoteCallInvitation jarg1_);

    public final static native String IRemoteCallInvitation_getChannelId(long jarg1, IRemoteCallInvitation jarg1_);

    public final static native int IRemoteCallInvitation_getState(long jarg1, IRemoteCallInvitation jarg1_);

    public final static native void IRemoteCallInvitation_release(long jarg1, IRemoteCallInvitation jarg1_);

    public final static native void delete_IRtmCallEventHandler(long jarg1);

    public final static native long new_IRtmCallEventHandler();

    public final static native void IRtmCallEventHandler_director_connect(IRtmCallEventHandler obj, long cptr, boolean mem_own, boolean weak_global);

    public final static native void IRtmCallEventHandler_change_ownership(IRtmCallEventHandler obj, long cptr, boolean take_or_release);

    /**
     * The call manager operations take both the invitation's address and its proxy, so the
     * invitation proxy stays reachable while the call runs.
     */
    public final static native int IRtmCallManager_sendLocalInvitation(long jarg1, IRtmCallManager jarg1_, long jarg2, ILocalCallInvitation jarg2_);

    public final static native int IRtmCallManager_acceptRemoteInvitation(long jarg1, IRtmCallManager jarg1_, long jarg2, IRemoteCallInvitation jarg2_);

    public final static native int IRtmCallManager_refuseRemoteInvitation(long jarg1, IRtmCallManager jarg1_, long jarg2, IRemoteCallInvitation jarg2_);

    public final static native int IRtmCallManager_cancelLocalInvitation(long jarg1, IRtmCallManager jarg1_, long jarg2, ILocalCallInvitation jarg2_);

    /**
     * createLocalCallInvitation returns the address of a new native invitation built from the
     * given string.
     */
    public final static native long IRtmCallManager_createLocalCallInvitation(long jarg1, IRtmCallManager jarg1_, String jarg2);

    public final static native void IRtmCallManager_release(long jarg1, IRtmCallManager jarg1_);

    /**
     * Progress sizes are carried as Java long in both directions, so sizes above the int range are
     * kept intact.
     */
    public final static native void MediaOperationProgress_totalSize_set(long jarg1, MediaOperationProgress jarg1_, long jarg2);

    public final static native long MediaOperationProgress_totalSize_get(long jarg1, MediaOperationProgress jarg1_);

    public final static native void MediaOperationProgress_currentSize_set(long jarg1, MediaOperationProgress jarg1_, long jarg2);

    public final static native long MediaOperationProgress_currentSize_get(long jarg1, MediaOperationProgress jarg1_);

    public final static native long new_MediaOperationProgress();

    public final static native void delete_MediaOperationProgress(long jarg1);

    public final static native void IFileMessage_setSize(long jarg1, IFileMessage jarg1_, long jarg2);

    public final static native long IFileMessage_getSize(long jarg1, IFileMessage jarg1_);

    public final static native String IFileMessage_getMediaId(long jarg1, IFileMessage jarg1_);

    /**
     * The file thumbnail setter takes its length as an int, while the image variant further down
     * takes a long; in both cases the length accompanies the byte array rather than being taken
     * from it.
     */
    public final static native void IFileMessage_setThumbnail(long jarg1, IFileMessage jarg1_, byte[] jarg2, int jarg3);

    public final static native byte[] IFileMessage_getThumbnailData(long jarg1, IFileMessage jarg1_);

    public final static native long IFileMessage_getThumbnailLength(long jarg1, IFileMessage jarg1_);

    public final static native void IFileMessage_setFileName(long jarg1, IFileMessage jarg1_, String jarg2);

    public final static native String IFileMessage_getFileName(long jarg1, IFileMessage jarg1_);

    public final static native void delete_IFileMessage(long jarg1);

    public final static native void IImageMessage_setSize(long jarg1, IImageMessage jarg1_, long jarg2);

    public final static native long IImageMessage_getSize(long jarg1, IImageMessage jarg1_);

    public final static native String IImageMessage_getMediaId(long jarg1, IImageMessage jarg1_);

    public final static native void IImageMessage_setThumbnail(long jarg1, IImageMessage jarg1_, byte[] jarg2, long jarg3);

    public final static native byte[] IImageMessage_getThumbnailData(long jarg1, IImageMessage jarg1_);

    public final static native long IImageMessage_getThumbnailLength(long jarg1, IImageMessage jarg1_);

    public final static native void IImageMessage_setFileName(long jarg1, IImageMessage jarg1_, String jarg2);

    public final static native String IImageMessage_getFileName(long jarg1, IImageMessage jarg1_);

    public final static native void IImageMessage_setWidth(long jarg1, IImageMessage jarg1_, int jarg2);

    public final static native int IImageMessage_getWidth(long jarg1, IImageMessage jarg1_);

    public final static native void IImageMessage_setHeight(long jarg1, IImageMessage jarg1_, int jarg2);

    public final static native int IImageMessage_getHeight(long jarg1, IImageMessage jarg1_);

    public final static native void IImageMessage_setThumbnailWidth(long jarg1, IImageMessage jarg1_, int jarg2);

    public final static native int IImageMessage_getThumbnailWidth(long jarg1, IImageMessage jarg1_);

    public final static native void IImageMessage_setThumbnailHeight(long jarg1, IImageMessage jarg1_, int jarg2);

    public final static native int IImageMessage_getThumbnailHeight(long jarg1, IImageMessage jarg1_);

    public final static native void delete_IImageMessage(long jarg1);

    /**
     * The SWIGUpcast methods turn a file or image message address into the address of its base
     * class. This lets a derived proxy be passed where a base-typed address is expected, and that
     * address can differ from the input under C++ multiple inheritance.
     */
    public final static native long IFileMessage_SWIGUpcast(long jarg1);

    public final static native long IImageMessage_SWIGUpcast(long jarg1);

    /**
     * areaCode is stored as an int on a context struct that has its own new_ and delete_ pair.
     */
    public final static native void RtmServiceContext_areaCode_set(long jarg1, RtmServiceContext jarg1_, int jarg2);

    public final static native int RtmServiceContext_areaCode_get(long jarg1, RtmServiceContext jarg1_);

    public final static native long new_RtmServiceContext();

    public final static native void delete_RtmServiceContext(long jarg1);

    /**
     * setRtmServiceContext is a free function, not a method on a service instance, and it takes
     * only the context's address and proxy.
     */
    public final static native int setRtmServiceContext(long jarg1, RtmServiceContext jarg1_);

    /**
     * Native code calls the SwigDirector_ methods, passing as jself the Java handler that
     * director_connect linked. This one forwards with no arguments to convert.
     */
    public static void SwigDirector_IChannelEventHandler_onJoinSuccess(IChannelEventHandler jself) {
        jself.onJoinSuccess();
    }

    public static void SwigDirector_IChannelEventHandler_onJoinFailure(IChannelEventHandler jself, int errorCode) {
        // The raw int error code is mapped to a JOIN_CHANNEL_ERR constant before the handler sees
        // it.
        jself.onJoinFailure(JOIN_CHANNEL_ERR.swigToEnum(errorCode));
    }

    public static void SwigDirector_IChannelEventHandler_onLeave(IChannelEventHandler jself, int response) {
        jself.onLeave(LEAVE_CHANNEL_ERR.swigToEnum(response));
    }

    public static void SwigDirector_IChannelEventHandler_onMessageReceived(IChannelEventHandler jself, String peerId, long message) {
        // An address of 0 becomes null, and any other address gets a new wrapper built with false
        // as its ownership flag. That flag makes the wrapper non-owning, so collecting it never
        // deletes the native message.
        jself.onMessageReceived(peerId, (message == 0) ? null : new IMessage(message, false));
    }

    public static void SwigDirector_IChannelEventHandler_onSendMessageResult(IChannelEventHandler jself, long messageId, int state) {
        // messageId is passed through unchanged, and only state is converted to an enum.
        jself.onSendMessageResult(messageId, CHANNEL_MESSAGE_ERR_CODE.swigToEnum(state));
    }

    public static void SwigDirector_IChannelEventHandler_onMemberJoined(IChannelEventHandler jself, long member) {
        // As with messages, a zero member address reaches the handler as null, not as a wrapper
        // around address 0.
        jself.onMemberJoined((member == 0) ? null : new IChannelMember(member, false));
    }

    public static void SwigDirector_IChannelEventHandler_onMemberLeft(IChannelEventHandler jself, long member) {
        jself.onMemberLeft((member == 0) ? null : new IChannelMember(member, false));
    }

    public static void SwigDirector_IChannelEventHandler_onGetMembers(IChannelEventHandler jself, long members, int count, int errorCode) {
        // The list is presized to count. A negative count would make the ArrayList constructor
        // throw IllegalArgumentException before the handler is called.
        List<IChannelMember> list = new ArrayList<>(count);
        // Elements are read only when errorCode is 0 and members is non-zero; otherwise the list
        // stays empty, but the handler is still called. For example, count 3, errorCode 0 and a
        // non-zero members yield three non-owning wrappers built from elements 0, 1 and 2. With
        // errorCode 5 the handler gets an empty list plus the converted code.
        if (errorCode == 0 && members != 0) {
            for (int i = 0; i < count; ++i) {
                list.add(new IChannelMember(AgoraServiceJNI.getPointerArrayElement(members, i), false));
            }
        }
        jself.onGetMembers(list, GET_MEMBERS_ERR.swigToEnum(errorCode));
    }

    public static void SwigDirector_IChannelEventHandler_onAttributesUpdated(IChannelEventHandler jself, long  attributes, int numberOfAttributes) {
        // Unlike onGetMembers, there is no error code and no zero-address check here. The loop
        // simply runs numberOfAttributes times, and a count of 0 yields an empty list.
        List<IRtmChannelAttribute> list = new ArrayList<>(numberOfAttributes);
        for (int i = 0; i < numberOfAttributes; ++i) {
            list.add(new IRtmChannelAttribute(AgoraServiceJNI.getPointerArrayElement(attributes, i), false));
        }
        jself.onAttributesUpdated(list);
    }

    /**
     * memberCount is a plain int and is passed through unchanged.
     */
    public static void SwigDirector_IChannelEventHandler_onMemberCountUpdated(IChannelEventHandler jself, int memberCount) {
        jself.onMemberCountUpdated(memberCount);
    }

    public static void SwigDirector_IRtmServiceEventHandler_onLoginSuccess(IRtmServiceEventHandler jself) {
        jself.onLoginSuccess();
    }

    public static void SwigDirector_IRtmServiceEventHandler_onLoginFailure(IRtmServiceEventHandler jself, int errorCode) {
        jself.onLoginFailure(LOGIN_ERR_CODE.swigToEnum(errorCode));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onRenewTokenResult(IRtmServiceEventHandler jself, String token, int errorCode) {
        jself.onRenewTokenResult(token, RENEW_TOKEN_ERR_CODE.swigToEnum(errorCode));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onTokenExpired(IRtmServiceEventHandler jself) {
        jself.onTokenExpired();
    }

    public static void SwigDirector_IRtmServiceEventHandler_onLogout(IRtmServiceEventHandler jself, int errorCode) {
        jself.onLogout(LOGOUT_ERR_CODE.swigToEnum(errorCode));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onConnectionStateChanged(IRtmServiceEventHandler jself, int state, int reason) {
        // state and reason are converted independently, each through its own enum type.
        jself.onConnectionStateChanged(CONNECTION_STATE.swigToEnum(state), CONNECTION_CHANGE_REASON.swigToEnum(reason));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onSendMessageResult(IRtmServiceEventHandler jself, long messageId, int state) {
        // Peer send results use PEER_MESSAGE_ERR_CODE, while the channel version above uses
        // CHANNEL_MESSAGE_ERR_CODE, even though both receive a long id and an int state.
        jself.onSendMessageResult(messageId, PEER_MESSAGE_ERR_CODE.swigToEnum(state));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onMessageReceivedFromPeer(IRtmServiceEventHandler jself, String peerId, long message) {
        jself.onMessageReceivedFromPeer(peerId, (message == 0) ? null : new IMessage(message, false));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onQueryPeersOnlineStatusResult(IRtmServiceEventHandler jself, long requestId, long[] peersOnlineStatus, int size, int errorCode) {
        // The addresses already arrive as a Java long array, and each one is wrapped without
        // ownership. size sets both the result length and the loop bound. With size 2 the handler
        // gets wrappers for elements 0 and 1. A size above the array length throws
        // ArrayIndexOutOfBoundsException, and a negative size throws NegativeArraySizeException,
        // both before the handler runs.
        PeerOnlineStatus[] peersOnlineStatus_j = new PeerOnlineStatus[size];
        for (int i = 0; i < size; i++) {
            peersOnlineStatus_j[i] = new PeerOnlineStatus(peersOnlineStatus[i], false);
        }
        // size is handed on alongside the array even though it equals peersOnlineStatus_j.length.
        jself.onQueryPeersOnlineStatusResult(requestId, peersOnlineStatus_j, size, QUERY_PEERS_ONLINE_STATUS_ERR.swigToEnum(errorCode));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onSubscriptionRequestResult(IRtmServiceEventHandler jself, long requestId, int errorCode) {
        jself.onSubscriptionRequestResult(requestId, PEER_SUBSCRIPTION_STATUS_ERR.swigToEnum(errorCode));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onQueryPeersBySubscriptionOptionResult(IRtmServiceEventHandler jself, long requestId, Object[] peers, int size, int errorCode) {
        // The ids arrive as Object[]. Copying them element by element into a new String[] gives
        // the handler its declared type whatever the runtime type of the incoming array.
        String[] peers_j = new String[size];
        for (int i = 0; i < size; i++) {
            // Each cast throws ClassCastException if an element is not a String, while a null
            // element stays null in the copy.
            peers_j[i] = (String)peers[i];
        }
        jself.onQueryPeersBySubscriptionOptionResult(requestId, peers_j, size, QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR.swigToEnum(errorCode));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onPeersOnlineStatusChanged(IRtmServiceEventHandler jself, long[] peersStatus, int size) {
        // This follows the same wrapping as the query result above, but without a request id or an
        // error code.
        PeerOnlineStatus[] peersStatus_j = new PeerOnlineStatus[size];
        for (int i = 0; i < size; i++) {
            peersStatus_j[i] = new PeerOnlineStatus(peersStatus[i], false);
        }
        jself.onPeersOnlineStatusChanged(peersStatus_j, size);
    }

    public static void SwigDirector_IRtmServiceEventHandler_onSetLocalUserAttributesResult(IRtmServiceEventHandler jself, long requestId, int errorCode) {
        // All of the attribute result callbacks convert their code through the same
        // ATTRIBUTE_OPERATION_ERR enum, so handlers distinguish the operations only by which
        // method is called.
        jself.onSetLocalUserAttributesResult(requestId, ATTRIBUTE_OPERATION_ERR.swigToEnum(errorCode));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onAddOrUpdateLocalUserAttributesResult(IRtmServiceEventHandler jself, long requestId, int errorCode) {
        jself.onAddOrUpdateLocalUserAttributesResult(requestId, ATTRIBUTE_OPERATION_ERR.swigToEnum(errorCode));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onDeleteLocalUserAttributesResult(IRtmServiceEventHandler jself, long requestId, int errorCode) {
        jself.onDeleteLocalUserAttributesResult(requestId, ATTRIBUTE_OPERATION_ERR.swigToEnum(errorCode));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onClearLocalUserAttributesResult(IRtmServiceEventHandler jself, long requestId, int errorCode) {
        jself.onClearLocalUserAttributesResult(requestId, ATTRIBUTE_OPERATION_ERR.swigToEnum(errorCode));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onGetUserAttributesResult(IRtmServiceEventHandler jself, long requestId, String userId, long[] attributes, int size, int errorCode) {
        // userId is passed through as received, and each attribute address becomes a non-owning
        // IRtmAttribute wrapper, bounded by size as in the online status query.
        IRtmAttribute[] attributes_j = new IRtmAttribute[size];
        for (int i = 0; i < size; i++) {
            attributes_j[i] = new IRtmAttribute(attributes[i], false);
        }
        jself.onGetUserAttributesResult(requestId, userId, attributes_j, size, ATTRIBUTE_OPERATION_ERR.swigToEnum(errorCode));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onSetChannelAttributesResult(IRtmServiceEventHandler jself, long requestId, int errorCode) {
        jself.onSetChannelAttributesResult(requestId, ATTRIBUTE_OPERATION_ERR.swigToEnum(errorCode));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onAddOrUpdateChannelAttributesResult(IRtmServiceEventHandler jself, long requestId, int errorCode) {
        jself.onAddOrUpdateChannelAttributesResult(requestId, ATTRIBUTE_OPERATION_ERR.swigToEnum(errorCode));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onDeleteChannelAttributesResult(IRtmServiceEventHandler jself, long requestId, int errorCode) {
        jself.onDeleteChannelAttributesResult(requestId, ATTRIBUTE_OPERATION_ERR.swigToEnum(errorCode));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onClearChannelAttributesResult(IRtmServiceEventHandler jself, long requestId, int errorCode) {
        jself.onClearChannelAttributesResult(requestId, ATTRIBUTE_OPERATION_ERR.swigToEnum(errorCode));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onGetChannelAttributesResult(IRtmServiceEventHandler jself, long requestId, long[] attributes, int size, int errorCode) {
        // Channel attribute results reuse the IRtmChannelAttribute wrapper that
        // onAttributesUpdated builds, but they read the addresses from a Java long array instead
        // of through getPointerArrayElement.
        IRtmChannelAttribute[] attributes_j = new IRtmChannelAttribute[size];
        for (int i = 0; i < size; i++) {
            attributes_j[i] = new IRtmChannelAttribute(attributes[i], false);
        }
        jself.onGetChannelAttributesResult(requestId, attributes_j, size, ATTRIBUTE_OPERATION_ERR.swigToEnum(errorCode));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onGetChannelMemberCountResult(IRtmServiceEventHandler jself, long requestId, long[] memberCount, int size, int errorCode) {
        // Each per-channel count is wrapped as a non-owning IRtmChannelMemberCount, and the error
        // code goes through its own enum rather than ATTRIBUTE_OPERATION_ERR.
        IRtmChannelMemberCount[] memberCount_j = new IRtmChannelMemberCount[size];
        for (int i = 0; i < size; i++) {
            memberCount_j[i] = new IRtmChannelMemberCount(memberCount[i], false);
        }
        jself.onGetChannelMemberCountResult(requestId, memberCount_j, size, GET_CHANNEL_MEMBER_COUNT_ERR.swigToEnum(errorCode));
    }

    public static void SwigDirector_IRtmCallEventHandler_onLocalInvitationReceivedByPeer(IRtmCallEventHandler jself, long jlocalInvitation) {
        // Each invitation callback builds a fresh wrapper, so two callbacks about the same native
        // invitation deliver different Java objects. getLocalInvitationKey yields a value that
        // stays the same across those wrappers.
        jself.onLocalInvitationReceivedByPeer((jlocalInvitation == 0) ? null : new ILocalCallInvitation(jlocalInvitation, false));
    }

    public static void SwigDirector_IRtmCallEventHandler_onLocalInvitationCanceled(IRtmCallEventHandler jself, long jlocalInvitation) {
        jself.onLocalInvitationCanceled((jlocalInvitation == 0) ? null : new ILocalCallInvitation(jlocalInvitation, false));
    }

    public static void SwigDirector_IRtmCallEventHandler_onLocalInvitationFailure(IRtmCallEventHandler jself, long jlocalInvitation, int jerrorCode) {
        // The invitation may be null, for an address of 0, while the error code is always
        // converted.
        jself.onLocalInvitationFailure((jlocalInvitation == 0) ? null : new ILocalCallInvitation(jlocalInvitation, false), LOCAL_INVITATION_ERR_CODE.swigToEnum(jerrorCode));
    }

    public static void SwigDirector_IRtmCallEventHandler_onLocalInvitationAccepted(IRtmCallEventHandler jself, long jlocalInvitation, String jresponse) {
        // The response string is passed through as received, with no conversion.
        jself.onLocalInvitationAccepted((jlocalInvitation == 0) ? null : new ILocalCallInvitation(jlocalInvitation, false), jresponse);
    }

    public static void SwigDirector_IRtmCallEventHandler_onLocalInvitationRefused(IRtmCallEventHandler jself, long jlocalInvitation, String jresponse) {
        jself.onLocalInvitationRefused((jlocalInvitation == 0) ? null : new ILocalCallInvitation(jlocalInvitation, false), jresponse);
    }

    public static void SwigDirector_IRtmCallEventHandler_onRemoteInvitationRefused(IRtmCallEventHandler jself, long jremoteInvitation) {
        // Remote invitation callbacks apply the same zero-to-null rule, using non-owning
        // IRemoteCallInvitation wrappers.
        jself.onRemoteInvitationRefused((jremoteInvitation == 0) ? null : new IRemoteCallInvitation(jremoteInvitation, false));
    }

    public static void SwigDirector_IRtmCallEventHandler_onRemoteInvitationAccepted(IRtmCallEventHandler jself, long jremoteInvitation) {
        jself.onRemoteInvitationAccepted((jremoteInvitation == 0) ? null : new IRemoteCallInvitation(jremoteInvitation, false));
    }

    public static void SwigDirector_IRtmCallEventHandler_onRemoteInvitationReceived(IRtmCallEventHandler jself, long jremoteInvitation) {
        jself.onRemoteInvitationReceived((jremoteInvitation == 0) ? null : new IRemoteCallInvitation(jremoteInvitation, false));
    }

    public static void SwigDirector_IRtmCallEventHandler_onRemoteInvitationFailure(IRtmCallEventHandler jself, long jremoteInvitation, int jerrorCode) {
        jself.onRemoteInvitationFailure((jremoteInvitation == 0) ? null : new IRemoteCallInvitation(jremoteInvitation, false), REMOTE_INVITATION_ERR_CODE.swigToEnum(jerrorCode));
    }

    public static void SwigDirector_IRtmCallEventHandler_onRemoteInvitationCanceled(IRtmCallEventHandler jself, long jremoteInvitation) {
        jself.onRemoteInvitationCanceled((jremoteInvitation == 0) ? null : new IRemoteCallInvitation(jremoteInvitation, false));
    }

    public static void SwigDirector_IChannelEventHandler_onImageMessageReceived(IChannelEventHandler jself, String peerId, long jmessage) {
        // Image and file messages get their own wrapper types here instead of the generic IMessage
        // used by onMessageReceived, with the same zero-to-null rule.
        jself.onImageMessageReceived(peerId, (jmessage == 0) ? null : new IImageMessage(jmessage, false));
    }

    public static void SwigDirector_IChannelEventHandler_onFileMessageReceived(IChannelEventHandler jself, String peerId, long jmessage) {
        jself.onFileMessageReceived(peerId, (jmessage == 0) ? null : new IFileMessage(jmessage, false));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onImageMessageReceivedFromPeer(IRtmServiceEventHandler jself, String peerId, long message) {
        jself.onImageMessageReceivedFromPeer(peerId, (message == 0) ? null : new IImageMessage(message, false));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onFileMessageReceivedFromPeer(IRtmServiceEventHandler jself, String peerId, long message) {
        jself.onFileMessageReceivedFromPeer(peerId, (message == 0) ? null : new IFileMessage(message, false));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onMediaUploadingProgress(IRtmServiceEventHandler jself, long requestId, long progress) {
        // Unlike the message callbacks, there is no zero check here, so a wrapper is always
        // created, even around address 0.
        jself.onMediaUploadingProgress(requestId, new MediaOperationProgress(progress, false));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onMediaDownloadingProgress(IRtmServiceEventHandler jself, long requestId, long progress) {
        jself.onMediaDownloadingProgress(requestId, new MediaOperationProgress(progress, false));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onFileMediaUploadResult(IRtmServiceEventHandler jself, long requestId, long message, int errorCode) {
        // The message wrapper is created whatever errorCode says and without a zero check, so the
        // handler always gets a non-null IFileMessage, even when the upload reports an error.
        jself.onFileMediaUploadResult(requestId, new IFileMessage(message, false), UPLOAD_MEDIA_ERR_CODE.swigToEnum(errorCode));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onImageMediaUploadResult(IRtmServiceEventHandler jself, long requestId, long message, int errorCode) {
        jself.onImageMediaUploadResult(requestId, new IImageMessage(message, false), UPLOAD_MEDIA_ERR_CODE.swigToEnum(errorCode));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onMediaDownloadToFileResult(IRtmServiceEventHandler jself, long requestId, int errorCode) {
        jself.onMediaDownloadToFileResult(requestId, DOWNLOAD_MEDIA_ERR_CODE.swigToEnum(errorCode));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onMediaDownloadToMemoryResult(IRtmServiceEventHandler jself, long requestId, byte[] memory, int errorCode) {
        // The byte array is handed to the handler as received, with no copy made here; only the
        // error code is converted.
        jself.onMediaDownloadToMemoryResult(requestId, memory, DOWNLOAD_MEDIA_ERR_CODE.swigToEnum(errorCode));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onMediaCancelResult(IRtmServiceEventHandler jself, long requestId, int errorCode) {
        jself.onMediaCancelResult(requestId, CANCEL_MEDIA_ERR_CODE.swigToEnum(errorCode));
    }

    /**
     * The logging setters each return an int status: one takes a file path string, and the filter
     * and file-size setters take plain ints.
     */
    public final static native int IRtmService_setLogFile(long jarg1, IRtmService jarg1_, String jarg2);

    public final static native int IRtmService_setLogFilter(long jarg1, IRtmService jarg1_, int jarg2);

    public final static native int IRtmService_setLogFileSize(long jarg1, IRtmService jarg1_, int jarg2);

    /**
     * It is private, so only the static initializer below can call it, which means it runs once
     * per class load.
     */
    private final static native void swig_module_init();

    static {
        // The shared native setup runs first and only then this module's own native initializer;
        // swapping the two would invoke a native method of this class before that setup had been
        // done.
        AgoraServiceJNI.ensureNativeInitialized();
        swig_module_init();
    }

    /**
     * The key is the invitation's native address. Wrappers created in separate callbacks for one
     * native invitation share that address, so the key can match them where Java object identity
     * cannot.
     */
    public static long getLocalInvitationKey(ILocalCallInvitation localInvitation) { return ILocalCallInvitation.getCPtr(localInvitation); }

    public static long getRemoteInvitationKey(IRemoteCallInvitation remoteInvitation) { return IRemoteCallInvitation.getCPtr(remoteInvitation); }

    public static <R> R swigToEnumOnError(int swigValue, @NonNull R defaultValue) {
        Logging.e("SWIG", "No enum " + defaultValue.getClass() + " with value " + swigValue + ". Use "+defaultValue+" instead");
        return defaultValue;
    }
}
