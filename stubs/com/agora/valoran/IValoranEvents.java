// Stand-in for the meeting engine (com.agora.valoran, a native SDK that cannot be obtained),
// written from the app's calls: the 41 callbacks that AppController's event handler implements.
package com.agora.valoran;

import com.agora.valoran.bean.ChatMessage;
import com.agora.valoran.bean.RoomInfo;
import com.agora.valoran.bean.RoomUser;
import com.agora.valoran.bean.SimpleRoomUser;

/** What the engine reports to its client. */
public interface IValoranEvents {

    // room and connection
    void onRoomState(int state, int reason);

    void onBizState(int state);

    void onRoomInfoChanged(RoomInfo info);

    void onTokenBad();

    void onWarning(int warn);

    void onError(int err);

    // local media
    void onLocalAudioState(boolean state);

    void onLocalVideoState(boolean state);

    // user list
    void onUserListSetup(RoomUser[] sources);

    void onUserListRangeAdd(int position, RoomUser[] sources);

    void onUserListItemAdd(int position, RoomUser user);

    void onUserListItemRemove(int position);

    void onUserListItemMove(int from, int to, RoomUser user, int reason);

    void onUserListItemChange(int position, RoomUser user, int reason);

    void onUserListAttendeeCount(int count);

    // media list
    void onMajorMediaChange(RoomUser user, int reason);

    void onMediaListItemAdd(int position, RoomUser user);

    void onMediaListItemRemove(int prevPos);

    void onMediaListItemMove(int from, int to, RoomUser user, int reason);

    void onMediaListItemChange(int position, RoomUser user, int reason);

    void onMediaUsersCount(int count);

    // chat: index is 1-based
    void onNewChatMessage(ChatMessage message);

    void onChatMessageUpdate(int index, int status);

    // requests from other users
    void onRemoteRequest(int type, SimpleRoomUser[] sources, int subType, String tag);

    void onRemoteRequestCanceled(int type, int subType, String tag);

    // assistant (interpreter)
    void onRoomAssistantStatus(boolean isAssistant, int language, SimpleRoomUser owner);

    void onLocalAssistState(int state);

    // screen share, recording, issue dump
    void onApplyScreenShare(int seq, int state, String channel, int uid, String token,
                            int encryptionMode, String encryptionKey, String encryptionSalt);

    void onRoomScreenSharingStatus(boolean sharing, SimpleRoomUser user);

    void onRoomCloudRecordingStatus(boolean enable, long elapse, SimpleRoomUser user);

    void onRoomIssueDumpingStatus(boolean isDumping, SimpleRoomUser[] users, int[] states);

    // quality
    void onLastMileQuality(int quality, int rtt, int audioLoss, int audioJitter, int audioOutKbps,
                           int audioInKbps, int videoJitter, int videoLoss);

    void onLocalNetworkStatus(int quality, int lastMileDelay, int upLoss, int downLoss);

    void onNetworkQualityPrompt(int type, int action, String url);

    void onMosResult(String rid, String callId, SimpleRoomUser user, int localMos, int rating,
                     SimpleRoomUser[] sources, int[] mos);

    // notices and operation results
    void onNotify(int code, String[] keys, String[] values);

    void onNotifyResult(int type, boolean result, int code, int seq);

    // address book and meetups (contact groups)
    void onAddressBookResult(int seq, int op, int result, String identityKey);

    void onMeetupOperationResult(int seq, String id, int op, int result);

    void onMeetupGetListResult(int seq, int result, String json);

    void onMeetupGetDetailResult(int seq, int result, String json);
}
