// Stand-in for the meeting engine (com.agora.valoran, a native SDK that cannot be obtained),
// written from the app's calls: only the members that the app reads or writes.
package com.agora.valoran.bean;

/** A user or stream of a room, as the engine reports it in the user and media lists. */
public class RoomUser {
    public int streamId;
    public String name;
    public String uid;
    public boolean isHost;
    public boolean isInterrupt;
    public boolean isCloudRecording;
    public int issueDumpState;
    public int feature;
    public String portraitId;
    public String avatar;
    public boolean isThirdPartyLoggedIn;
    public String thirdPartyName;
    public String thirdPartyUid;
    public String thirdPartyAlias;
    public String thirdPartyDepartment;
    public String inviteBy;
    public boolean isAssistant;
    public boolean online;
    public boolean isAttendee;
    public boolean isDialing;
    public boolean audioState;
    public boolean isAudioPending;
    public boolean isVideoPending;
    public boolean videoState;
    public boolean isSpeaking;
    public int quality;
    public int shareId;
    public int parentStreamId;
    public boolean hasWatermark;
    public int volume;
    public int width;
    public int height;
    public int fps;
    public int bitrate;
    public int streamType;
    public int rotation;
}
