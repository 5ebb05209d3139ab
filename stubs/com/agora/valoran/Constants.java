// Stand-in for the meeting engine (com.agora.valoran, a native SDK that cannot be obtained),
// written from the app's calls: only the constants that the app (and this stand-in) name.
// The app never writes a numeric value; the values below are the stand-in's own, kept
// distinct within each enum. AssistState's values equal its ordinals (AppController compares
// both), and a failed screen-share result is 1 (AppController compares the literal).
package com.agora.valoran;

public class Constants {

    /** The issue-dump type of an audio dump (a RoomUser's issueDumpState; 0 = not dumping). */
    public static final int ISSUE_DUMP_TYPE_AUDIO = 1;

    public enum RoomState {
        ROOM_DISCONNECTED(0), ROOM_CONNECTED(1);

        private final int value;

        RoomState(int value) { this.value = value; }

        public static int getValue(RoomState state) { return state.value; }
    }

    public enum RoomStateReason {
        /** No failure: a normal connect or leave (the stand-in's own). */
        NONE(0),
        RTC_JOIN_FAILURE(1), BIZ_PWD_NOT_MATCH(2), RTC_CONNECTION_ABORT(3), BIZ_RID_INVALID(4),
        BIZ_AGORA_ROOM_NO_PERMISSION(5), BIZ_KICK_OUT(6), BIZ_KICK_OUT_BY_SERVER(7),
        BIZ_HTTP_FAILURE(8), BIZ_JOIN_TIME_OUT(9), BIZ_ID_INVALID(10), BIZ_TOKEN_ERROR(11),
        BIZ_ROOM_ALREADY_EXISTS(12), BIZ_ROOM_NOT_EXISTS(13);

        private final int value;

        RoomStateReason(int value) { this.value = value; }

        public static int getValue(RoomStateReason reason) { return reason.value; }
    }

    public enum BizConnState {
        /** The business link is down (the stand-in's own). */
        BIZ_DISCONNECTED(0),
        BIZ_CONNECTED(1);

        private final int value;

        BizConnState(int value) { this.value = value; }

        public static int getValue(BizConnState state) { return state.value; }
    }

    public enum PromptType {
        NONE(0), LOCAL_OFF(1), REMOTE_OFF(2), LOCAL_DOWN_WEAK(3), REMOTE_UP_WEAK(4),
        LOCAL_UP_WEAK(5), REMOTE_DOWN_WEAK(6);

        private final int value;

        PromptType(int value) { this.value = value; }

        public static int getValue(PromptType type) { return type.value; }
    }

    public enum PromptActionType {
        ACTION_CHECK_LOCAL(1), ACTION_CHECK_REMOTE(2), ACTION_WAIT_REMOTE(3),
        ACTION_TURN_DOWN_RESOLUTION(4), ACTION_CLOSE_LOCAL_VIDEO(5);

        private final int value;

        PromptActionType(int value) { this.value = value; }

        public static int getValue(PromptActionType type) { return type.value; }
    }

    public enum RequestType {
        AUDIO(0), VIDEO(1), ASSISTANT(2), UNMUTE_MEDIA(3);

        private final int value;

        RequestType(int value) { this.value = value; }

        public static int getValue(RequestType type) { return type.value; }
    }

    public enum AssistState {
        NONE(0), DISABLED(1), ENABLE_WITH_ORIGIN_SOUND(2), ENABLE_WITHOUT_ORIGIN_SOUND(3);

        private final int value;

        AssistState(int value) { this.value = value; }

        public int getValue() { return value; }
    }

    public enum TransLangType {
        EN(0), ZH(1);

        private final int value;

        TransLangType(int value) { this.value = value; }

        public int getValue() { return value; }
    }

    public enum ShareResultType {
        SUCCESS(0);

        private final int value;

        ShareResultType(int value) { this.value = value; }

        public static int getValue(ShareResultType type) { return type.value; }
    }

    public enum ValoranWarning {
        ECHO_DETECTED(1), WIFI_DISTANCE_FAR_AWAY(2);

        private final int value;

        ValoranWarning(int value) { this.value = value; }

        public static int getValue(ValoranWarning warning) { return warning.value; }
    }

    public enum ParameterType {
        PARAMETER_VALORAN(0), PARAMETER_RTC(1);

        private final int value;

        ParameterType(int value) { this.value = value; }

        public int getValue() { return value; }
    }

    public enum EffectType {
        EFFECT_JOIN_SUCCESS, EFFECT_MEDIA_DISCONNECTED, EFFECT_MEDIA_RECONNECTED, EFFECT_MUTE_VIDEO,
        EFFECT_MUTE_AUDIO, EFFECT_UNMUTE, EFFECT_RECORDING, EFFECT_DUMPING
    }

    public enum MeetupResultType {
        SUCCESS(0), FAILURE_MAX(1), FAILURE_MAX_MEMBERS(2), FAILURE_UNKNOWN(3),
        FAILURE_DECRYPT_ERROR(4), FAILURE_LOGIN_EXPIRED(5);

        private final int value;

        MeetupResultType(int value) { this.value = value; }

        public int getValue() { return value; }
    }

    public enum MeetupOperationType {
        CREATE(0), UPDATE(1), DELETE(2);

        private final int value;

        MeetupOperationType(int value) { this.value = value; }

        public int getValue() { return value; }
    }

    public enum AddressBookResultType {
        SUCCESS(0), FAILURE_LOGIN_EXPIRED(1);

        private final int value;

        AddressBookResultType(int value) { this.value = value; }

        public int getValue() { return value; }
    }

    public enum AddressBookOperationType {
        GET(0), SEARCH(1);

        private final int value;

        AddressBookOperationType(int value) { this.value = value; }

        public int getValue() { return value; }
    }
}
