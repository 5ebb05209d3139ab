/*
 * Declares every call the app makes into the meeting engine, from setup (init, configUser,
 * configClientInfo) through room membership, local and remote media, hosting, chat, recording,
 * address book and meetups, to destroy. VlrClientImpl meets it by extending ValoranEngine and adds
 * no code of its own, and VlrClientModule builds that implementation. Each method here is
 * therefore served by the engine's own method with the same signature. Only getCallId and
 * createTextureView return a value; the rest return void.
 */
package io.agora.avc.common.vlr;

import android.content.Context;
import android.util.Pair;
import android.view.TextureView;
import android.view.View;

import com.agora.valoran.Constants.EffectType;
import com.agora.valoran.IValoranEvents;
import com.agora.valoran.bean.IncomingData;
import com.agora.valoran.bean.SimpleRoomUser;
import com.agora.valoran.bean.UserJoinInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The meeting engine as the app drives it: one client per app, reporting through the
 * IValoranEvents given to init. RoomManager extends it, and AppController forwards each call.
 * Declared in Java so that its parameters keep the engine's platform types (AppController's
 * overrides choose their own nullability).
 */
public interface VlrClient {

    /**
     * The events object is the one listener handed to the engine through this interface; no other
     * method here takes a callback.
     */
    void init(Context context, IValoranEvents events, boolean isDebug, String logPath, int logLevel);

    void configUser(int streamId, String uid, String token);

    void configClientInfo(String uuid, int lang, long deviceFeature, String appVer,
                          String deviceInfo, String osVersion);

    void joinRoom(String channelId, String channelSign, UserJoinInfo joinInfo);

    void createRoom(String channelId, String channelSign, UserJoinInfo joinInfo);

    void leaveRoom();

    void setLocalAudio(boolean op);

    void setLocalVideo(boolean op);

    /**
     * A TextureView is a View, so the view returned by createTextureView can be passed as the view
     * here.
     */
    void startRenderVideo(int uid, View view, int renderMode);

    void stopRenderVideo(int uid);

    void setResolution(int resolution);

    void setMajorUser(int uid);

    void disableLocalAudio();

    void enableLocalAudio();

    void setRemoteAudio(int uid, boolean op);

    void setRemoteVideo(int uid, boolean op);

    void kickRemote(int uid);

    void acceptRemoteRequest(int sourceType, String requestId);

    void refuseRemoteRequest(int sourceType, String requestId);

    void setMediaProxy(String[] ips, String domain);

    void applyHost();

    void giveUpHost();

    void setRoomAudio(boolean op);

    void setRoomVideo(boolean op);

    void applyScreenShare(int seq, boolean hasWatermark);

    void cancelScreenShare();

    void sendChat(String message);

    void resendChat(int id);

    void setTemporaryLeave(boolean isEnabled);

    void startCloudRecording();

    void stopCloudRecording();

    void startIssueDumping(int type, String path);

    void stopIssueDumping(int type);

    void applyAssistant(int targetLanguage);

    void cancelAssistant();

    void enableAssist(boolean listenOriginSound);

    void disableAssist();

    void getAddressBook(int seq, String departmentId);

    void searchAddressBook(int seq, String content);

    /**
     * Takes ArrayList rather than List, so a caller holding another List type must copy it into an
     * ArrayList first. The same holds for createMeetup and updateMeetup.
     */
    void inviteContacts(int seq, ArrayList<SimpleRoomUser> sources);

    void answerIncoming(int seq, boolean accept, boolean fromCallKit, IncomingData data);

    void setRoomAudioMuteAll(boolean op);

    void applyUnMuteLocalAudio();

    void createMeetup(int seq, String name, ArrayList<String> memberIds);

    void deleteMeetup(int seq, String id);

    void updateMeetup(int seq, String id, String name, ArrayList<String> addIds,
                      ArrayList<String> delIds);

    void getMeetupList(int seq, int page, int size);

    void getMeetupDetail(int seq, String id);

    /**
     * Pair is android.util.Pair, not kotlin.Pair, so Kotlin callers must build Android Pairs.
     */
    void configAudioEffects(List<Pair<EffectType, String>> effects);

    void adjustPlaybackSignalVolume(int volume);

    void setParameters(int type, String params);

    void switchCamera();

    String getCallId();

    TextureView createTextureView(Context context);

    void changeToAudioMode();

    void changeToVideoMode();

    void biRecord(int category, int sub, int code, int elapse, String param);

    void setBackgroundColor(int streamId, int color);

    void startDumpVideoReceiveTrack(int uid, String dumpFile);

    void stopDumpVideoReceiveTrack();

    void tryNetworkPromptAction();

    void closeNetworkPrompt();

    void destroy();

    void setAudioPlayback(boolean flag);
}
