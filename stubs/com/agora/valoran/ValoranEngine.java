// Stand-in for the meeting engine (com.agora.valoran.ValoranEngine, a native SDK that cannot be
// obtained), written from the app's calls (the VlrClient surface that AppController forwards, and
// the two static version getters). It keeps rooms in one in-process registry; each instance is one
// client with its own IValoranEvents listener. It has no media and no network: rendering and
// devices do nothing here, and a call's quality (onMosResult after a leave or an audio issue's
// recording) is that of a lossless link. The company directory is the users the registry has seen
// join, and meetups (contact groups) are kept in the registry per owner.
//
// Callbacks are delivered as a real engine delivers them, after the call has returned: every call
// queues its callbacks and posts them, in order, to the app's main looper, behind what the caller
// posts in the same turn (as if they came back from the engine's own thread). A call made from
// inside a callback posts its own callbacks behind the ones pending, so each call's state change
// is complete before any listener hears of it.
package com.agora.valoran;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.TextureView;
import android.view.View;

import com.agora.valoran.Constants.AddressBookOperationType;
import com.agora.valoran.Constants.AddressBookResultType;
import com.agora.valoran.Constants.AssistState;
import com.agora.valoran.Constants.BizConnState;
import com.agora.valoran.Constants.EffectType;
import com.agora.valoran.Constants.MeetupOperationType;
import com.agora.valoran.Constants.MeetupResultType;
import com.agora.valoran.Constants.ParameterType;
import com.agora.valoran.Constants.RequestType;
import com.agora.valoran.Constants.RoomState;
import com.agora.valoran.Constants.RoomStateReason;
import com.agora.valoran.Constants.ShareResultType;
import com.agora.valoran.bean.ChatMessage;
import com.agora.valoran.bean.IncomingData;
import com.agora.valoran.bean.RoomInfo;
import com.agora.valoran.bean.RoomUser;
import com.agora.valoran.bean.SimpleRoomUser;
import com.agora.valoran.bean.UserJoinInfo;
import com.github.promeg.pinyinhelper.Pinyin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValoranEngine {

    // Operation result types of onNotifyResult, as the app's NoticeManager reads them.
    private static final int RESULT_APPLY_HOST = 60;
    private static final int RESULT_GIVE_UP_HOST = 61;
    private static final int RESULT_ROOM_AUDIO = 62;
    private static final int RESULT_ROOM_VIDEO = 63;
    private static final int RESULT_START_RECORDING = 64;
    private static final int RESULT_STOP_RECORDING = 65;
    private static final int RESULT_ASSISTANT = 66;
    private static final int RESULT_INVITE = 68;
    private static final int RESULT_ANSWER_INCOMING = 70;
    private static final int RESULT_UNMUTE_APPLY = 72;
    // Result codes: 0 done; the failures as the app's NoticeManager maps them.
    private static final int CODE_OK = 0;
    private static final int CODE_FAILED = 100;
    private static final int CODE_NOT_PERMITTED = 104;
    private static final int CODE_REFUSED = 107;
    private static final int CODE_NOT_HOST = 110;
    private static final int CODE_RECORDING_EXISTS = 111;
    private static final int CODE_ASSISTANT_ON = 201;
    // onNotify codes, as AppController and NoticeManager read them.
    private static final int NOTIFY_DEFAULT_BOTH_OFF = 3;
    private static final int NOTIFY_DEFAULT_AUDIO_OFF = 4;
    private static final int NOTIFY_DEFAULT_VIDEO_OFF = 5;
    private static final int NOTIFY_AUDIO_CLOSED = 1;
    private static final int NOTIFY_VIDEO_CLOSED = 2;
    private static final int NOTIFY_UNMUTE_NEEDS_APPLY = 17;
    private static final int NOTIFY_REMOVED = 25;
    private static final int NOTIFY_AUDIO_REFUSED = 30;
    private static final int NOTIFY_VIDEO_REFUSED = 31;
    private static final int NOTIFY_AUDIO_ACCEPTED = 32;
    private static final int NOTIFY_VIDEO_ACCEPTED = 33;
    private static final int NOTIFY_MUTE_ALL = 44;
    private static final int NOTIFY_UNMUTE_ALL = 45;
    private static final int NOTIFY_INCOMING_CALL = 42;
    private static final int MOS_LOSSLESS = 500;
    // Chat send status (the app's MessageStatus values).
    private static final int CHAT_SENDING = 0;
    private static final int CHAT_SENT = 1;
    private static final int CHAT_FAILED = 2;
    private static final int SHARE_FAILED = 1;

    private static final Pattern PARAMETER = Pattern.compile("\"([^\"]+)\"\\s*:\\s*([^,}\\s]+)");
    private static final Pattern KEEP_BIZ =
            Pattern.compile("\"keep_biz_connection\"\\s*:\\s*(true|false)");

    // ---- the registry, shared by every instance ----
    private static final Object LOCK = new Object();
    private static final Map<String, Room> ROOMS = new HashMap<>();
    private static final ArrayDeque<Runnable> QUEUE = new ArrayDeque<>();
    /** Stream ids the engine hands out itself (share streams, invitees), apart from users' ids. */
    private static int nextEngineStreamId = 0x70000000;
    private static int nextTag = 1;
    /** The company directory by uid: every configured user that has joined, with its name. */
    private static final Map<String, Contact> DIRECTORY = new LinkedHashMap<>();
    /** Every client that init gave a listener: where a call to a user's uid rings. */
    private static final List<ValoranEngine> CLIENTS = new ArrayList<>();
    /** Meetups (contact groups) by owner uid, each by id in the order made. */
    private static final Map<String, Map<String, Meetup>> MEETUPS = new HashMap<>();
    private static int nextMeetupId = 1;
    /** The directory's one department, under the id the app asks for as its root. */
    private static final int ROOT_DEPT_ID = 1;
    private static final String ROOT_DEPT_NAME = "All";

    // ---- this client ----
    private IValoranEvents events;
    private int streamId;
    private String uid;
    private boolean keepBiz = true;
    /** The parameters set on this client: "type:key" to the value last given. */
    private final Map<String, String> parameters = new HashMap<>();
    private Room room;
    private Member self;
    private String callId;
    private int majorChoice;
    private int assistState = AssistState.NONE.getValue();
    // what this client's listener has been told so far
    private List<RoomUser> sentUsers;
    private List<RoomUser> sentMedia;
    private RoomUser sentMajor;
    private RoomInfo sentInfo;
    private Boolean sentAudio;
    private Boolean sentVideo;
    private int sentAttendees = -1;
    private int sentMediaCount = -1;
    /** The chat list as this client's listener holds it, by chat id (its index is 1-based). */
    private final List<Integer> chatIds = new ArrayList<>();
    private final Map<Integer, ChatMessage> unsent = new LinkedHashMap<>();

    private static final class Member {
        final RoomUser user = new RoomUser();
        /** The client behind this user; null for an invitee or a share stream. */
        ValoranEngine client;
    }

    private static final class Contact {
        String uid;
        String name;
        String alias;
    }

    private static final class Meetup {
        String id;
        String name;
        final List<String> memberIds = new ArrayList<>();
        long created;
        long updated;
    }

    private static final class Request {
        String tag;
        int type;
        int subType;
        Member from;
        Member to;
    }

    private static final class Room {
        String rid;
        String pwd;
        long startTime;
        boolean audioState = true;
        boolean videoState = true;
        boolean audioMuted;
        Member host;
        final List<Member> members = new ArrayList<>();
        final List<Request> requests = new ArrayList<>();
        int chatSeq;
        Member recorder;
        long recordStart;
        Member sharer;
        Member share;
        Member assistantOwner;
        int assistantLang;

        List<ValoranEngine> clients() {
            List<ValoranEngine> list = new ArrayList<>();
            for (Member m : members) {
                if (m.client != null) list.add(m.client);
            }
            return list;
        }

        Member byStream(int streamId) {
            for (Member m : members) {
                if (m.user.streamId == streamId) return m;
            }
            return null;
        }
    }

    public static String getRtcVersion() {
        return "stand-in";
    }

    public static String getRtmVersion() {
        return "stand-in";
    }

    // ---------------------------------------------------------------- delivery

    /** Runs an operation under the registry lock, then posts what it queued to the main looper. */
    private static void call(Runnable operation) {
        List<Runnable> batch;
        synchronized (LOCK) {
            operation.run();
            if (QUEUE.isEmpty()) return;
            batch = new ArrayList<>(QUEUE);
            QUEUE.clear();
        }
        Handler main = new Handler(Looper.getMainLooper());
        // one turn for the engine's own thread, then back: the caller's next posts come first
        main.post(() -> main.post(() -> {
            RuntimeException failure = null;
            for (Runnable next : batch) {
                try {
                    next.run();
                } catch (RuntimeException e) {
                    if (failure == null) failure = e;
                }
            }
            if (failure != null) throw failure;
        }));
    }

    /** Queues a callback to the listener this client has now (what destroy drops is not told). */
    private void post(Consumer<IValoranEvents> callback) {
        IValoranEvents listener = events;
        if (listener != null) QUEUE.add(() -> callback.accept(listener));
    }

    private static void postAll(Room room, Consumer<IValoranEvents> callback) {
        for (ValoranEngine c : room.clients()) c.post(callback);
    }

    private void result(int type, boolean ok, int code, int seq) {
        post(e -> e.onNotifyResult(type, ok, code, seq));
    }

    private static void notify(Member to, int code, Member source, Member target) {
        if (to == null || to.client == null) return;
        List<String> keys = new ArrayList<>();
        List<String> values = new ArrayList<>();
        addParty(keys, values, "source", source);
        addParty(keys, values, "target", target);
        String[] k = keys.toArray(new String[0]);
        String[] v = values.toArray(new String[0]);
        to.client.post(e -> e.onNotify(code, k, v));
    }

    private static void addParty(List<String> keys, List<String> values, String prefix, Member m) {
        if (m == null) return;
        String[][] pairs = {
                {"_stream_id", String.valueOf(m.user.streamId)},
                {"_name", m.user.name},
                {"_third_party_name", m.user.thirdPartyName},
                {"_third_party_alias", m.user.thirdPartyAlias}};
        for (String[] p : pairs) {
            if (p[1] == null) continue;
            keys.add(prefix + p[0]);
            values.add(p[1]);
        }
    }

    // ---------------------------------------------------------------- list views and sync

    private static RoomUser copy(RoomUser source) {
        RoomUser target = new RoomUser();
        try {
            for (Field f : RoomUser.class.getFields()) f.set(target, f.get(source));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return target;
    }

    private static boolean same(Object a, Object b) {
        if (a == null || b == null) return a == b;
        try {
            for (Field f : a.getClass().getFields()) {
                if (f.getName().equals("elapsedTime")) continue;
                if (!Objects.equals(f.get(a), f.get(b))) return false;
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    private static SimpleRoomUser simple(Member m) {
        SimpleRoomUser s = new SimpleRoomUser();
        s.streamId = m.user.streamId;
        s.name = m.user.name;
        s.uid = m.user.uid;
        s.thirdPartyId = m.user.thirdPartyUid;
        s.thirdPartyName = m.user.thirdPartyName;
        s.thirdPartyAlias = m.user.thirdPartyAlias;
        s.thirdPartyDepartment = m.user.thirdPartyDepartment;
        return s;
    }

    private RoomInfo roomInfo() {
        RoomInfo info = new RoomInfo();
        info.rid = room.rid;
        info.pwd = room.pwd;
        info.audioState = room.audioState;
        info.videoState = room.videoState;
        info.audioMuted = room.audioMuted;
        if (room.host != null) {
            info.hostUid = room.host.user.uid;
            info.hostName = room.host.user.name;
            info.hostThirdPartyName = room.host.user.thirdPartyName;
            info.hostThirdPartyAlias = room.host.user.thirdPartyAlias;
        }
        info.elapsedTime = System.currentTimeMillis() - room.startTime;
        return info;
    }

    /** This client's user list: itself first, then the room's users in the order they came. */
    private List<RoomUser> userView() {
        List<RoomUser> list = new ArrayList<>();
        list.add(copy(self.user));
        for (Member m : room.members) {
            if (m != self) list.add(copy(m.user));
        }
        return list;
    }

    /** This client's media list: itself first, then every online attendee and share stream. */
    private List<RoomUser> mediaView() {
        List<RoomUser> list = new ArrayList<>();
        list.add(copy(self.user));
        for (Member m : room.members) {
            if (m != self && m.user.isAttendee && m.user.online) list.add(copy(m.user));
        }
        return list;
    }

    /** The chosen user if still there, else a shared screen, else the first remote, else itself. */
    private RoomUser major(List<RoomUser> media) {
        for (RoomUser u : media) {
            if (majorChoice != 0 && u.streamId == majorChoice) return u;
        }
        for (RoomUser u : media) {
            if (u.parentStreamId != 0) return u;
        }
        return media.size() > 1 ? media.get(1) : media.get(0);
    }

    private static void syncAll(Room room) {
        for (ValoranEngine c : room.clients()) c.sync();
    }

    /** Tells this client's listener what changed since it was last told. */
    private void sync() {
        if (room == null) return;
        RoomInfo info = roomInfo();
        if (!same(info, sentInfo)) {
            sentInfo = info;
            post(e -> e.onRoomInfoChanged(info));
        }
        List<RoomUser> users = userView();
        if (sentUsers == null) {
            sentUsers = users;
            RoomUser[] all = users.stream().map(ValoranEngine::copy).toArray(RoomUser[]::new);
            post(e -> e.onUserListSetup(all));
        } else {
            diff(sentUsers, users, false);
        }
        int attendees = 0;
        for (RoomUser u : users) {
            if (u.isAttendee && u.parentStreamId == 0) attendees++;
        }
        if (attendees != sentAttendees) {
            int count = attendees;
            sentAttendees = count;
            post(e -> e.onUserListAttendeeCount(count));
        }
        List<RoomUser> media = mediaView();
        if (sentMedia == null) sentMedia = new ArrayList<>();
        diff(sentMedia, media, true);
        if (media.size() != sentMediaCount) {
            int count = media.size();
            sentMediaCount = count;
            post(e -> e.onMediaUsersCount(count));
        }
        RoomUser major = major(media);
        if (!same(major, sentMajor)) {
            sentMajor = major;
            RoomUser out = copy(major);
            post(e -> e.onMajorMediaChange(out, 0));
        }
        boolean audio = self.user.audioState;
        if (sentAudio == null || sentAudio != audio) {
            sentAudio = audio;
            post(e -> e.onLocalAudioState(audio));
        }
        boolean video = self.user.videoState;
        if (sentVideo == null || sentVideo != video) {
            sentVideo = video;
            post(e -> e.onLocalVideoState(video));
        }
    }

    /** Turns the sent list into the new one by removes, moves, adds and changes, reporting each. */
    private void diff(List<RoomUser> sent, List<RoomUser> now, boolean media) {
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (indexOf(now, sent.get(i).streamId, 0) < 0) {
                sent.remove(i);
                int pos = i;
                post(e -> {
                    if (media) e.onMediaListItemRemove(pos);
                    else e.onUserListItemRemove(pos);
                });
            }
        }
        for (int j = 0; j < now.size(); j++) {
            RoomUser user = now.get(j);
            RoomUser out = copy(user);
            int pos = j;
            if (j < sent.size() && sent.get(j).streamId == user.streamId) {
                if (!same(sent.get(j), user)) {
                    sent.set(j, user);
                    post(e -> {
                        if (media) e.onMediaListItemChange(pos, out, 0);
                        else e.onUserListItemChange(pos, out, 0);
                    });
                }
                continue;
            }
            int from = indexOf(sent, user.streamId, j);
            if (from >= 0) {
                sent.remove(from);
                sent.add(j, user);
                post(e -> {
                    if (media) e.onMediaListItemMove(from, pos, out, 0);
                    else e.onUserListItemMove(from, pos, out, 0);
                });
            } else {
                sent.add(j, user);
                post(e -> {
                    if (media) e.onMediaListItemAdd(pos, out);
                    else e.onUserListItemAdd(pos, out);
                });
            }
        }
    }

    private static int indexOf(List<RoomUser> list, int streamId, int from) {
        for (int i = from; i < list.size(); i++) {
            if (list.get(i).streamId == streamId) return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- rules shared by calls

    private boolean inRoom() {
        return room != null;
    }

    /** With no host anyone may run the room; with one, only the host. */
    private boolean mayControl() {
        return room.host == null || room.host == self;
    }

    private static Member engineMember(Room room) {
        Member m = new Member();
        m.user.streamId = nextEngineStreamId++;
        room.members.add(m);
        return m;
    }

    private void setHost(Member host) {
        if (room.host != null) room.host.user.isHost = false;
        room.host = host;
        if (host != null) host.user.isHost = true;
    }

    private Request request(int type, int subType, Member to) {
        // a new request of the same kind between the same users replaces the old one
        room.requests.removeIf(r -> r.type == type && r.from == self && r.to == to);
        Request r = new Request();
        r.tag = "req-" + nextTag++;
        r.type = type;
        r.subType = subType;
        r.from = self;
        r.to = to;
        room.requests.add(r);
        SimpleRoomUser[] sources = {simple(self)};
        to.client.post(e -> e.onRemoteRequest(type, sources, subType, r.tag));
        return r;
    }

    /** The request to this client of the given type: by tag, or the latest one without a tag. */
    private Request takeRequest(int type, String tag) {
        for (int i = room.requests.size() - 1; i >= 0; i--) {
            Request r = room.requests.get(i);
            if (r.to == self && r.type == type && (tag == null || tag.equals(r.tag))) {
                room.requests.remove(i);
                return r;
            }
        }
        return null;
    }

    /** The owner is the room's interpreter: marked as the assistant in every user list. */
    private void startAssistant(Member owner, int language) {
        room.assistantOwner = owner;
        room.assistantLang = language;
        owner.user.isAssistant = true;
        SimpleRoomUser s = simple(owner);
        postAll(room, e -> e.onRoomAssistantStatus(true, language, s));
    }

    private void stopAssistant() {
        Member owner = room.assistantOwner;
        int language = room.assistantLang;
        room.assistantOwner = null;
        owner.user.isAssistant = false;
        for (ValoranEngine c : room.clients()) c.assistState = AssistState.NONE.getValue();
        SimpleRoomUser s = simple(owner);
        postAll(room, e -> e.onRoomAssistantStatus(false, language, s));
    }

    private void stopShare() {
        Member sharer = room.sharer;
        room.members.remove(room.share);
        room.share = null;
        room.sharer = null;
        sharer.user.shareId = 0;
        SimpleRoomUser s = simple(sharer);
        postAll(room, e -> e.onRoomScreenSharingStatus(false, s));
    }

    private void reportDumping() {
        List<SimpleRoomUser> users = new ArrayList<>();
        List<Integer> states = new ArrayList<>();
        for (Member m : room.members) {
            if (m.user.issueDumpState != 0) {
                users.add(simple(m));
                states.add(m.user.issueDumpState);
            }
        }
        SimpleRoomUser[] u = users.toArray(new SimpleRoomUser[0]);
        int[] s = states.stream().mapToInt(Integer::intValue).toArray();
        postAll(room, e -> e.onRoomIssueDumpingStatus(u.length > 0, u, s));
    }

    /** Takes this client out of its room; the others are updated, and it is told if asked. */
    private void removeSelf(int reason, boolean tell) {
        Room r = room;
        Member me = self;
        // requests from or to the leaver end; the other side of a request it made hears of it
        for (Iterator<Request> it = r.requests.iterator(); it.hasNext(); ) {
            Request q = it.next();
            if (q.from != me && q.to != me) continue;
            it.remove();
            if (q.from == me) {
                if (q.type == RequestType.getValue(RequestType.AUDIO)) q.to.user.isAudioPending = false;
                if (q.type == RequestType.getValue(RequestType.VIDEO)) q.to.user.isVideoPending = false;
                q.to.client.post(e -> e.onRemoteRequestCanceled(q.type, q.subType, q.tag));
            } else if (q.type == RequestType.getValue(RequestType.ASSISTANT)
                    || q.type == RequestType.getValue(RequestType.UNMUTE_MEDIA)) {
                q.from.client.result(q.type == RequestType.getValue(RequestType.ASSISTANT)
                        ? RESULT_ASSISTANT : RESULT_UNMUTE_APPLY, false, CODE_FAILED, 0);
            }
        }
        r.members.remove(me);
        if (r.share != null && r.sharer == me) stopShare();
        if (r.recorder == me) {
            r.recorder = null;
            SimpleRoomUser s = simple(me);
            long elapse = System.currentTimeMillis() - r.recordStart;
            postAll(r, e -> e.onRoomCloudRecordingStatus(false, elapse, s));
        }
        if (r.assistantOwner == me) stopAssistant();
        if (r.host == me) setHost(null);
        if (me.user.issueDumpState != 0) reportDumping();
        room = null;
        self = null;
        if (r.clients().isEmpty()) {
            ROOMS.remove(r.rid);
        } else {
            syncAll(r);
        }
        if (tell) {
            post(e -> e.onBizState(BizConnState.getValue(BizConnState.BIZ_DISCONNECTED)));
            post(e -> e.onRoomState(RoomState.getValue(RoomState.ROOM_DISCONNECTED), reason));
        }
    }

    private void enter(String rid, String pwd, UserJoinInfo info, boolean create) {
        if (room != null) {
            if (room.rid.equals(rid)) return;
            removeSelf(RoomStateReason.getValue(RoomStateReason.NONE), false);
        }
        RoomStateReason failure = null;
        Room r = rid == null ? null : ROOMS.get(rid);
        if (rid == null || rid.isEmpty()) failure = RoomStateReason.BIZ_RID_INVALID;
        else if (streamId == 0) failure = RoomStateReason.BIZ_ID_INVALID;
        else if (create && r != null) failure = RoomStateReason.BIZ_ROOM_ALREADY_EXISTS;
        else if (r != null && !Objects.equals(norm(r.pwd), norm(pwd))) failure = RoomStateReason.BIZ_PWD_NOT_MATCH;
        else if (r != null && r.byStream(streamId) != null) failure = RoomStateReason.BIZ_ID_INVALID;
        if (failure != null) {
            int reason = RoomStateReason.getValue(failure);
            post(e -> e.onRoomState(RoomState.getValue(RoomState.ROOM_DISCONNECTED), reason));
            return;
        }
        if (r == null) {
            r = new Room();
            r.rid = rid;
            r.pwd = norm(pwd);
            r.startTime = System.currentTimeMillis();
            ROOMS.put(rid, r);
        }
        UserJoinInfo join = info != null ? info : new UserJoinInfo();
        Member me = new Member();
        me.client = this;
        RoomUser u = me.user;
        u.streamId = streamId;
        u.uid = uid;
        u.name = join.name;
        u.isThirdPartyLoggedIn = join.isThirdPartyLoggedIn;
        u.thirdPartyName = join.thirdPartyName;
        u.thirdPartyAlias = join.thirdPartyAlias;
        u.thirdPartyDepartment = join.thirdPartyDepartment;
        u.thirdPartyUid = join.isThirdPartyLoggedIn ? uid : null;
        u.online = true;
        u.isAttendee = true;
        boolean audioBlocked = join.audioDefault && (!r.audioState || (r.audioMuted && r.host != null));
        boolean videoBlocked = join.videoDefault && !r.videoState;
        u.audioState = join.audioDefault && !audioBlocked;
        u.videoState = join.videoDefault && !videoBlocked;
        // an invitation of this user ends when it comes in
        r.members.removeIf(m -> m.client == null && !m.user.isAttendee && uid != null
                && uid.equals(m.user.thirdPartyUid));
        r.members.add(me);
        room = r;
        self = me;
        if (uid != null) {
            Contact c = new Contact();
            c.uid = uid;
            boolean thirdParty = join.thirdPartyName != null && !join.thirdPartyName.isEmpty();
            c.name = thirdParty ? join.thirdPartyName : join.name;
            c.alias = join.thirdPartyAlias;
            DIRECTORY.put(uid, c);
        }
        callId = UUID.randomUUID().toString();
        majorChoice = 0;
        assistState = AssistState.NONE.getValue();
        sentUsers = null;
        sentMedia = null;
        sentMajor = null;
        sentInfo = null;
        sentAudio = null;
        sentVideo = null;
        sentAttendees = -1;
        sentMediaCount = -1;
        chatIds.clear();
        unsent.clear();

        if (keepBiz) post(e -> e.onBizState(BizConnState.getValue(BizConnState.BIZ_CONNECTED)));
        int none = RoomStateReason.getValue(RoomStateReason.NONE);
        post(e -> e.onRoomState(RoomState.getValue(RoomState.ROOM_CONNECTED), none));
        if (audioBlocked || videoBlocked) {
            notify(me, audioBlocked && videoBlocked ? NOTIFY_DEFAULT_BOTH_OFF
                    : audioBlocked ? NOTIFY_DEFAULT_AUDIO_OFF : NOTIFY_DEFAULT_VIDEO_OFF, null, null);
        }
        syncAll(r);
        // what is going on in the room already
        if (r.sharer != null) {
            SimpleRoomUser s = simple(r.sharer);
            post(e -> e.onRoomScreenSharingStatus(true, s));
        }
        if (r.recorder != null) {
            SimpleRoomUser s = simple(r.recorder);
            long elapse = System.currentTimeMillis() - r.recordStart;
            post(e -> e.onRoomCloudRecordingStatus(true, elapse, s));
        }
        if (r.assistantOwner != null) {
            SimpleRoomUser s = simple(r.assistantOwner);
            int language = r.assistantLang;
            post(e -> e.onRoomAssistantStatus(true, language, s));
        }
    }

    private static String norm(String pwd) {
        return pwd == null ? "" : pwd;
    }

    // ---------------------------------------------------------------- client setup

    public void init(Context context, IValoranEvents events, boolean isDebug, String logPath, int logLevel) {
        call(() -> {
            this.events = events;
            if (!CLIENTS.contains(this)) CLIENTS.add(this);
        });
    }

    public void configUser(int streamId, String uid, String token) {
        call(() -> {
            this.streamId = streamId;
            this.uid = uid;
        });
    }

    /** Device and app details: the stand-in has no server to report them to. */
    public void configClientInfo(String uuid, int lang, long deviceFeature, String appVer,
                                 String deviceInfo, String osVersion) {
    }

    /**
     * Keeps each "key": value of the JSON by its type, and acts on keep_biz_connection (the
     * business link); the other parameters tune media only.
     */
    public void setParameters(int type, String params) {
        call(() -> {
            if (params == null) return;
            Matcher p = PARAMETER.matcher(params);
            while (p.find()) parameters.put(type + ":" + p.group(1), p.group(2));
            if (type != ParameterType.PARAMETER_VALORAN.getValue()) return;
            Matcher m = KEEP_BIZ.matcher(params);
            if (!m.find()) return;
            boolean keep = Boolean.parseBoolean(m.group(1));
            if (keep == keepBiz) return;
            keepBiz = keep;
            if (room != null) {
                BizConnState state = keep ? BizConnState.BIZ_CONNECTED : BizConnState.BIZ_DISCONNECTED;
                post(e -> e.onBizState(BizConnState.getValue(state)));
            }
        });
    }

    /** The value last set for this key by setParameters of this type, or null. */
    public String getParameter(int type, String key) {
        synchronized (LOCK) {
            return parameters.get(type + ":" + key);
        }
    }

    /** Leaves the room without being told, and stops reporting. */
    public void destroy() {
        call(() -> {
            events = null;
            if (room != null) removeSelf(RoomStateReason.getValue(RoomStateReason.NONE), false);
            CLIENTS.remove(this);
        });
    }

    public String getCallId() {
        synchronized (LOCK) {
            return callId;
        }
    }

    // ---------------------------------------------------------------- rooms

    /** Joins the room, making it if there is none of that name. */
    public void joinRoom(String channelId, String channelSign, UserJoinInfo joinInfo) {
        call(() -> enter(channelId, channelSign, joinInfo, false));
    }

    /** Makes the room and joins it; fails if a room of that name is open. */
    public void createRoom(String channelId, String channelSign, UserJoinInfo joinInfo) {
        call(() -> enter(channelId, channelSign, joinInfo, true));
    }

    /** After the leave the call's quality result follows (reportMos). */
    public void leaveRoom() {
        call(() -> {
            if (room == null) return;
            String rid = room.rid;
            SimpleRoomUser me = simple(self);
            List<SimpleRoomUser> peers = peers();
            removeSelf(RoomStateReason.getValue(RoomStateReason.NONE), true);
            reportMos(rid, me, peers);
        });
    }

    /** The room's other clients. */
    private List<SimpleRoomUser> peers() {
        List<SimpleRoomUser> peers = new ArrayList<>();
        for (Member m : room.members) {
            if (m != self && m.client != null) peers.add(simple(m));
        }
        return peers;
    }

    /**
     * The quality result (onMosResult): this user and each user in the call with it, scored on the
     * engine's MOS scale times 100 (1.00-5.00 as 100-500). The stand-in's links lose nothing, so
     * every stream scores the top of the scale.
     */
    private void reportMos(String rid, SimpleRoomUser me, List<SimpleRoomUser> peers) {
        SimpleRoomUser[] sources = peers.toArray(new SimpleRoomUser[0]);
        int[] mos = new int[sources.length];
        java.util.Arrays.fill(mos, MOS_LOSSLESS);
        String call = callId;
        post(e -> e.onMosResult(rid, call, me, MOS_LOSSLESS, MOS_LOSSLESS, sources, mos));
    }

    /** Steps out for a while (a phone call): the user stays, marked interrupted. */
    public void setTemporaryLeave(boolean isEnabled) {
        call(() -> {
            if (!inRoom()) return;
            self.user.isInterrupt = isEnabled;
            syncAll(room);
        });
    }

    // ---------------------------------------------------------------- local media

    /** Turning audio on while the host has muted everyone needs the host's leave (onNotify 17). */
    public void setLocalAudio(boolean op) {
        call(() -> {
            if (!inRoom()) return;
            if (op && room.audioMuted && room.host != null && room.host != self) {
                notify(self, NOTIFY_UNMUTE_NEEDS_APPLY, null, self);
                return;
            }
            self.user.audioState = op;
            syncAll(room);
        });
    }

    public void setLocalVideo(boolean op) {
        call(() -> {
            if (!inRoom()) return;
            self.user.videoState = op;
            syncAll(room);
        });
    }

    public void setMajorUser(int uid) {
        call(() -> {
            majorChoice = uid;
            if (inRoom()) sync();
        });
    }

    /** Asks the host to let this user speak while everyone is muted; the answer is result 72. */
    public void applyUnMuteLocalAudio() {
        call(() -> {
            if (!inRoom()) return;
            if (mayControl()) {
                self.user.audioState = true;
                result(RESULT_UNMUTE_APPLY, true, CODE_OK, 0);
                syncAll(room);
            } else {
                request(RequestType.getValue(RequestType.UNMUTE_MEDIA), 0, room.host);
            }
        });
    }

    // ---------------------------------------------------------------- other users

    /** Off is done at once and the target is told; on is a request the target answers. */
    public void setRemoteAudio(int uid, boolean op) {
        call(() -> remoteMedia(uid, op, true));
    }

    public void setRemoteVideo(int uid, boolean op) {
        call(() -> remoteMedia(uid, op, false));
    }

    private void remoteMedia(int target, boolean op, boolean audio) {
        if (!inRoom() || !mayControl()) return;
        Member m = room.byStream(target);
        if (m == null || m.client == null) return;
        if (m == self) {
            if (audio) self.user.audioState = op;
            else self.user.videoState = op;
        } else if (op) {
            if (audio ? m.user.audioState : m.user.videoState) return;
            if (audio) m.user.isAudioPending = true;
            else m.user.isVideoPending = true;
            request(RequestType.getValue(audio ? RequestType.AUDIO : RequestType.VIDEO), 0, m);
        } else {
            if (audio) m.user.audioState = false;
            else m.user.videoState = false;
            notify(m, audio ? NOTIFY_AUDIO_CLOSED : NOTIFY_VIDEO_CLOSED, self, m);
        }
        syncAll(room);
    }

    /** Removes a user (told with onNotify 25, then disconnected) or ends an invitation. */
    public void kickRemote(int uid) {
        call(() -> {
            if (!inRoom() || !mayControl()) return;
            Member m = room.byStream(uid);
            if (m == null || m == self) return;
            if (m.client == null) {
                if (m == room.share) stopShare();
                room.members.remove(m);
                syncAll(room);
                return;
            }
            notify(m, NOTIFY_REMOVED, self, m);
            m.client.removeSelf(RoomStateReason.getValue(RoomStateReason.BIZ_KICK_OUT), true);
        });
    }

    public void acceptRemoteRequest(int sourceType, String requestId) {
        call(() -> answerRequest(sourceType, requestId, true));
    }

    public void refuseRemoteRequest(int sourceType, String requestId) {
        call(() -> answerRequest(sourceType, requestId, false));
    }

    private void answerRequest(int type, String tag, boolean accept) {
        if (!inRoom()) return;
        Request r = takeRequest(type, tag);
        if (r == null) return;
        Member from = r.from;
        if (type == RequestType.getValue(RequestType.AUDIO)) {
            self.user.isAudioPending = false;
            if (accept) self.user.audioState = true;
            notify(from, accept ? NOTIFY_AUDIO_ACCEPTED : NOTIFY_AUDIO_REFUSED, from, self);
        } else if (type == RequestType.getValue(RequestType.VIDEO)) {
            self.user.isVideoPending = false;
            if (accept) self.user.videoState = true;
            notify(from, accept ? NOTIFY_VIDEO_ACCEPTED : NOTIFY_VIDEO_REFUSED, from, self);
        } else if (type == RequestType.getValue(RequestType.UNMUTE_MEDIA)) {
            if (accept) from.user.audioState = true;
            from.client.result(RESULT_UNMUTE_APPLY, accept, accept ? CODE_OK : CODE_REFUSED, 0);
        } else if (type == RequestType.getValue(RequestType.ASSISTANT)) {
            if (accept && room.assistantOwner == null) startAssistant(from, r.subType);
            from.client.result(RESULT_ASSISTANT, accept, accept ? CODE_ASSISTANT_ON : CODE_REFUSED, 0);
        }
        syncAll(room);
    }

    /**
     * Contacts come into the room's user list as invitations (dialing, not yet attendees) until
     * they join or are removed with kickRemote; the inviter gets result 68.
     */
    public void inviteContacts(int seq, ArrayList<SimpleRoomUser> sources) {
        call(() -> {
            if (!inRoom()) {
                result(RESULT_INVITE, false, CODE_FAILED, seq);
                return;
            }
            for (SimpleRoomUser s : sources) {
                if (s == null || s.thirdPartyId == null) continue;
                boolean known = false;
                for (Member m : room.members) {
                    known |= s.thirdPartyId.equals(m.user.thirdPartyUid);
                }
                if (known) continue;
                Member m = engineMember(room);
                m.user.name = s.thirdPartyName != null ? s.thirdPartyName : s.name;
                m.user.isThirdPartyLoggedIn = true;
                m.user.thirdPartyUid = s.thirdPartyId;
                m.user.thirdPartyName = s.thirdPartyName;
                m.user.thirdPartyAlias = s.thirdPartyAlias;
                m.user.thirdPartyDepartment = s.thirdPartyDepartment;
                m.user.inviteBy = self.user.thirdPartyName != null ? self.user.thirdPartyName : self.user.name;
                m.user.isDialing = true;
                ring(s.thirdPartyId);
            }
            result(RESULT_INVITE, true, CODE_OK, seq);
            syncAll(room);
        });
    }

    /** The invitee's clients out of this room are told of the call (onNotify 42), with the inviter as source. */
    private void ring(String invitee) {
        List<String> keys = new ArrayList<>();
        List<String> values = new ArrayList<>();
        addParty(keys, values, "source", self);
        String[][] call = {{"room_rid", room.rid}, {"room_pwd", room.pwd}, {"request_id", "call-" + nextTag++},
                {"source_avatar", self.user.avatar}};
        for (String[] p : call) {
            if (p[1] == null) continue;
            keys.add(p[0]);
            values.add(p[1]);
        }
        String[] k = keys.toArray(new String[0]);
        String[] v = values.toArray(new String[0]);
        for (ValoranEngine c : CLIENTS) {
            if (invitee.equals(c.uid) && c.room != room) c.post(e -> e.onNotify(NOTIFY_INCOMING_CALL, k, v));
        }
    }

    /**
     * Answers a call: an accepted invitation ends (joining, result true, is the app's next step);
     * a declined one stops dialing and stays in the room's list until the inviter ends it.
     */
    public void answerIncoming(int seq, boolean accept, boolean fromCallKit, IncomingData data) {
        call(() -> {
            Room r = data == null || data.rid == null ? null : ROOMS.get(data.rid);
            boolean changed = false;
            for (Iterator<Member> it = r != null ? r.members.iterator() : null; it != null && it.hasNext(); ) {
                Member m = it.next();
                if (m.client != null || !m.user.isDialing || uid == null || !uid.equals(m.user.thirdPartyUid)) continue;
                if (accept) it.remove();
                else m.user.isDialing = false;
                changed = true;
            }
            if (changed) syncAll(r);
            result(RESULT_ANSWER_INCOMING, accept && r != null, r != null ? CODE_OK : CODE_FAILED, seq);
        });
    }

    // ---------------------------------------------------------------- host and room

    public void applyHost() {
        call(() -> {
            if (!inRoom()) return;
            if (!mayControl()) {
                result(RESULT_APPLY_HOST, false, CODE_NOT_PERMITTED, 0);
                return;
            }
            setHost(self);
            result(RESULT_APPLY_HOST, true, CODE_OK, 0);
            syncAll(room);
        });
    }

    public void giveUpHost() {
        call(() -> {
            if (!inRoom()) return;
            if (room.host != self) {
                result(RESULT_GIVE_UP_HOST, false, CODE_FAILED, 0);
                return;
            }
            setHost(null);
            // what users asked of the host ends with it
            for (Iterator<Request> it = room.requests.iterator(); it.hasNext(); ) {
                Request q = it.next();
                if (q.to != self || q.type == RequestType.getValue(RequestType.AUDIO)
                        || q.type == RequestType.getValue(RequestType.VIDEO)) continue;
                it.remove();
                post(e -> e.onRemoteRequestCanceled(q.type, q.subType, q.tag));
                q.from.client.result(q.type == RequestType.getValue(RequestType.ASSISTANT)
                        ? RESULT_ASSISTANT : RESULT_UNMUTE_APPLY, false, CODE_FAILED, 0);
            }
            result(RESULT_GIVE_UP_HOST, true, CODE_OK, 0);
            syncAll(room);
        });
    }

    /** The room's default microphone: off, users come in muted. */
    public void setRoomAudio(boolean op) {
        call(() -> roomSetting(RESULT_ROOM_AUDIO, () -> room.audioState = op));
    }

    /** The room's default camera: off, users come in with the camera off. */
    public void setRoomVideo(boolean op) {
        call(() -> roomSetting(RESULT_ROOM_VIDEO, () -> room.videoState = op));
    }

    private void roomSetting(int type, Runnable change) {
        if (!inRoom()) return;
        if (!mayControl()) {
            result(type, false, CODE_NOT_PERMITTED, 0);
            return;
        }
        change.run();
        result(type, true, CODE_OK, 0);
        syncAll(room);
    }

    /** Mutes everyone else (told with onNotify 44), or lifts it (onNotify 45). */
    public void setRoomAudioMuteAll(boolean op) {
        call(() -> {
            if (!inRoom()) return;
            if (!mayControl()) {
                result(RESULT_ROOM_AUDIO, false, CODE_NOT_PERMITTED, 0);
                return;
            }
            room.audioMuted = op;
            for (Member m : room.members) {
                if (m == self || m.client == null) continue;
                if (op) m.user.audioState = false;
                notify(m, op ? NOTIFY_MUTE_ALL : NOTIFY_UNMUTE_ALL, self, m);
            }
            syncAll(room);
        });
    }

    public void startCloudRecording() {
        call(() -> {
            if (!inRoom()) return;
            if (room.recorder != null) {
                result(RESULT_START_RECORDING, false, CODE_RECORDING_EXISTS, 0);
            } else if (!mayControl()) {
                result(RESULT_START_RECORDING, false, CODE_NOT_HOST, 0);
            } else {
                room.recorder = self;
                room.recordStart = System.currentTimeMillis();
                self.user.isCloudRecording = true;
                result(RESULT_START_RECORDING, true, CODE_OK, 0);
                SimpleRoomUser s = simple(self);
                postAll(room, e -> e.onRoomCloudRecordingStatus(true, 0, s));
                syncAll(room);
            }
        });
    }

    public void stopCloudRecording() {
        call(() -> {
            if (!inRoom()) return;
            Member recorder = room.recorder;
            if (recorder == null || (recorder != self && !mayControl())) {
                result(RESULT_STOP_RECORDING, false, recorder == null ? CODE_FAILED : CODE_NOT_HOST, 0);
                return;
            }
            room.recorder = null;
            recorder.user.isCloudRecording = false;
            long elapse = System.currentTimeMillis() - room.recordStart;
            result(RESULT_STOP_RECORDING, true, CODE_OK, 0);
            SimpleRoomUser s = simple(recorder);
            postAll(room, e -> e.onRoomCloudRecordingStatus(false, elapse, s));
            syncAll(room);
        });
    }

    // ---------------------------------------------------------------- screen share

    /**
     * One share at a time: on success the caller gets the share stream's id and channel, and the
     * share stream (parentStreamId = the sharer) joins every member's lists. Its frames are the
     * app's capture side, not the stand-in's.
     */
    public void applyScreenShare(int seq, boolean hasWatermark) {
        call(() -> {
            if (!inRoom() || room.share != null) {
                post(e -> e.onApplyScreenShare(seq, SHARE_FAILED, null, 0, null, 0, null, null));
                return;
            }
            Member share = engineMember(room);
            share.user.name = self.user.name;
            share.user.thirdPartyName = self.user.thirdPartyName;
            share.user.thirdPartyAlias = self.user.thirdPartyAlias;
            share.user.isThirdPartyLoggedIn = self.user.isThirdPartyLoggedIn;
            share.user.parentStreamId = self.user.streamId;
            share.user.isAttendee = true;
            share.user.online = true;
            share.user.videoState = true;
            share.user.hasWatermark = hasWatermark;
            self.user.shareId = share.user.streamId;
            room.share = share;
            room.sharer = self;
            String channel = room.rid;
            int shareId = share.user.streamId;
            post(e -> e.onApplyScreenShare(seq, ShareResultType.getValue(ShareResultType.SUCCESS),
                    channel, shareId, null, 0, null, null));
            SimpleRoomUser s = simple(self);
            postAll(room, e -> e.onRoomScreenSharingStatus(true, s));
            syncAll(room);
        });
    }

    public void cancelScreenShare() {
        call(() -> {
            if (!inRoom() || room.sharer != self) return;
            stopShare();
            syncAll(room);
        });
    }

    // ---------------------------------------------------------------- chat

    /**
     * The message reaches every member; the sender sees it first as sending, then its status.
     * With the business link off (keep_biz_connection false) it fails and waits for resendChat.
     */
    public void sendChat(String message) {
        call(() -> {
            if (!inRoom()) return;
            ChatMessage chat = new ChatMessage();
            chat.chatId = ++room.chatSeq;
            chat.ownerUid = self.user.uid;
            chat.name = self.user.name;
            chat.thirdPartyName = self.user.thirdPartyName;
            chat.thirdPartyAlias = self.user.thirdPartyAlias;
            chat.content = message;
            chat.ts = System.currentTimeMillis();
            chat.status = CHAT_SENDING;
            ChatMessage own = copyChat(chat);
            chatIds.add(chat.chatId);
            post(e -> e.onNewChatMessage(own));
            deliverChat(chat);
        });
    }

    public void resendChat(int id) {
        call(() -> {
            if (!inRoom()) return;
            ChatMessage chat = unsent.get(id);
            if (chat == null) return;
            int index = chatIds.indexOf(id) + 1;
            post(e -> e.onChatMessageUpdate(index, CHAT_SENDING));
            deliverChat(chat);
        });
    }

    private void deliverChat(ChatMessage chat) {
        int index = chatIds.indexOf(chat.chatId) + 1;
        if (!keepBiz) {
            unsent.put(chat.chatId, chat);
            post(e -> e.onChatMessageUpdate(index, CHAT_FAILED));
            return;
        }
        unsent.remove(chat.chatId);
        for (ValoranEngine c : room.clients()) {
            if (c == this) continue;
            ChatMessage in = copyChat(chat);
            in.status = CHAT_SENT;
            c.chatIds.add(chat.chatId);
            c.post(e -> e.onNewChatMessage(in));
        }
        post(e -> e.onChatMessageUpdate(index, CHAT_SENT));
    }

    private static ChatMessage copyChat(ChatMessage source) {
        ChatMessage c = new ChatMessage();
        c.chatId = source.chatId;
        c.ownerUid = source.ownerUid;
        c.name = source.name;
        c.thirdPartyName = source.thirdPartyName;
        c.thirdPartyAlias = source.thirdPartyAlias;
        c.content = source.content;
        c.ts = source.ts;
        c.status = source.status;
        return c;
    }

    // ---------------------------------------------------------------- assistant, issue dump

    /** Turns the room's interpreter on: at once with no host (or as host), else the host decides. */
    public void applyAssistant(int targetLanguage) {
        call(() -> {
            if (!inRoom()) return;
            if (room.assistantOwner != null) {
                result(RESULT_ASSISTANT, false, CODE_FAILED, 0);
            } else if (mayControl()) {
                startAssistant(self, targetLanguage);
                result(RESULT_ASSISTANT, true, CODE_ASSISTANT_ON, 0);
                syncAll(room);
            } else {
                request(RequestType.getValue(RequestType.ASSISTANT), targetLanguage, room.host);
            }
        });
    }

    public void cancelAssistant() {
        call(() -> {
            if (!inRoom() || room.assistantOwner == null) return;
            if (room.assistantOwner != self && !mayControl()) return;
            stopAssistant();
            syncAll(room);
        });
    }

    /** Listens to the interpreter, with or without the original sound. */
    public void enableAssist(boolean listenOriginSound) {
        call(() -> {
            if (!inRoom() || room.assistantOwner == null) return;
            assistState = (listenOriginSound ? AssistState.ENABLE_WITH_ORIGIN_SOUND
                    : AssistState.ENABLE_WITHOUT_ORIGIN_SOUND).getValue();
            int state = assistState;
            post(e -> e.onLocalAssistState(state));
        });
    }

    public void disableAssist() {
        call(() -> {
            if (!inRoom() || room.assistantOwner == null) return;
            assistState = AssistState.DISABLED.getValue();
            int state = assistState;
            post(e -> e.onLocalAssistState(state));
        });
    }

    /** Marks this user as dumping (issueDumpState = type) and tells the room who dumps. */
    public void startIssueDumping(int type, String path) {
        call(() -> {
            if (!inRoom()) return;
            self.user.issueDumpState = type;
            reportDumping();
            syncAll(room);
        });
    }

    /** An audio issue's recording ends with the quality of the audio heard meanwhile (reportMos). */
    public void stopIssueDumping(int type) {
        call(() -> {
            if (!inRoom() || self.user.issueDumpState != type) return;
            self.user.issueDumpState = 0;
            reportDumping();
            syncAll(room);
            if (type == Constants.ISSUE_DUMP_TYPE_AUDIO) reportMos(room.rid, simple(self), peers());
        });
    }

    // ---------------------------------------------------------------- media, devices, network:
    // no media or network here, so these change nothing that a listener could be told.

    public TextureView createTextureView(Context context) {
        return new TextureView(context);
    }

    public void startRenderVideo(int uid, View view, int renderMode) {
    }

    public void stopRenderVideo(int uid) {
    }

    public void setResolution(int resolution) {
    }

    public void disableLocalAudio() {
    }

    public void enableLocalAudio() {
    }

    /** The camera this client captures from: the front one until switchCamera turns to the other. */
    private boolean frontCamera = true;

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    /** Whether this client captures from the front camera (the app does not ask; a test may). */
    public boolean isFrontCamera() {
        return frontCamera;
    }

    public void changeToAudioMode() {
    }

    public void changeToVideoMode() {
    }

    public void setAudioPlayback(boolean flag) {
    }

    public void adjustPlaybackSignalVolume(int volume) {
    }

    public void configAudioEffects(List<Pair<EffectType, String>> effects) {
    }

    public void setMediaProxy(String[] ips, String domain) {
    }

    public void setBackgroundColor(int streamId, int color) {
    }

    public void startDumpVideoReceiveTrack(int uid, String dumpFile) {
    }

    public void stopDumpVideoReceiveTrack() {
    }

    public void tryNetworkPromptAction() {
    }

    public void closeNetworkPrompt() {
    }

    public void biRecord(int category, int sub, int code, int elapse, String param) {
    }

    // ---------------------------------------------------------------- address book and meetups:
    // the directory is one department (the app's root, 1) of every user seen joining; search
    // matches names or their pinyin. Meetups belong to the uid that made them. Without a
    // configured user the answer is a login expiry. Results carry JSON in the shapes the app's
    // parsers read.

    public void getAddressBook(int seq, String departmentId) {
        call(() -> {
            int op = AddressBookOperationType.GET.getValue();
            if (uid == null) {
                addressBookResult(seq, op, AddressBookResultType.FAILURE_LOGIN_EXPIRED, null);
                return;
            }
            // an unknown department has no tree, which the app shows as an error
            String tree = null;
            if (String.valueOf(ROOT_DEPT_ID).equals(departmentId)) {
                JSONArray members = new JSONArray();
                for (Contact c : DIRECTORY.values()) members.put(contact(c, "main_department"));
                tree = json("deptId", ROOT_DEPT_ID, "name", ROOT_DEPT_NAME, "members", members).toString();
            }
            addressBookResult(seq, op, AddressBookResultType.SUCCESS, tree);
        });
    }

    /**
     * Matches names, case-insensitive, or the full pinyin or the initials of their Chinese
     * characters (as the app's own attendee search does); the app sends the text URL-encoded.
     */
    public void searchAddressBook(int seq, String content) {
        call(() -> {
            int op = AddressBookOperationType.SEARCH.getValue();
            if (uid == null) {
                addressBookResult(seq, op, AddressBookResultType.FAILURE_LOGIN_EXPIRED, null);
                return;
            }
            String text = content == null ? "" : content;
            try {
                text = URLDecoder.decode(text, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                // not encoded after all: match it as given
            }
            String key = text.toLowerCase(Locale.ROOT);
            JSONArray found = new JSONArray();
            for (Contact c : DIRECTORY.values()) {
                if (c.name != null && (c.name.toLowerCase(Locale.ROOT).contains(key)
                        || pinyin(c.name, false).contains(key) || pinyin(c.name, true).contains(key))) {
                    found.put(put(contact(c, "main_department"), "department", ROOT_DEPT_NAME));
                }
            }
            addressBookResult(seq, op, AddressBookResultType.SUCCESS, found.toString());
        });
    }

    /** A name in lower-case pinyin, in full or by initials; other characters stay as they are. */
    private static String pinyin(String name, boolean initials) {
        StringBuilder out = new StringBuilder();
        for (char ch : name.toCharArray()) {
            String p = Pinyin.toPinyin(ch).toLowerCase(Locale.ROOT);
            out.append(initials ? p.substring(0, 1) : p);
        }
        return out.toString();
    }

    public void createMeetup(int seq, String name, ArrayList<String> memberIds) {
        call(() -> {
            int op = MeetupOperationType.CREATE.getValue();
            if (uid == null || name == null || name.isEmpty()) {
                meetupResult(seq, null, op, uid == null
                        ? MeetupResultType.FAILURE_LOGIN_EXPIRED : MeetupResultType.FAILURE_UNKNOWN);
                return;
            }
            Meetup m = new Meetup();
            m.id = String.valueOf(nextMeetupId++);
            m.name = name;
            m.created = m.updated = System.currentTimeMillis();
            addMembers(m, memberIds);
            MEETUPS.computeIfAbsent(uid, k -> new LinkedHashMap<>()).put(m.id, m);
            meetupResult(seq, m.id, op, MeetupResultType.SUCCESS);
        });
    }

    public void deleteMeetup(int seq, String id) {
        call(() -> {
            int op = MeetupOperationType.DELETE.getValue();
            MeetupResultType failure = meetupFailure(id);
            if (failure == null) MEETUPS.get(uid).remove(id);
            meetupResult(seq, id, op, failure != null ? failure : MeetupResultType.SUCCESS);
        });
    }

    /** Renames (an empty name is refused, null keeps it), then removes delIds and adds addIds. */
    public void updateMeetup(int seq, String id, String name, ArrayList<String> addIds,
                             ArrayList<String> delIds) {
        call(() -> {
            int op = MeetupOperationType.UPDATE.getValue();
            MeetupResultType failure = meetupFailure(id);
            if (failure == null && name != null && name.isEmpty()) failure = MeetupResultType.FAILURE_UNKNOWN;
            if (failure != null) {
                meetupResult(seq, id, op, failure);
                return;
            }
            Meetup m = MEETUPS.get(uid).get(id);
            if (name != null) m.name = name;
            if (delIds != null) m.memberIds.removeAll(delIds);
            addMembers(m, addIds);
            m.updated = System.currentTimeMillis();
            meetupResult(seq, id, op, MeetupResultType.SUCCESS);
        });
    }

    /** This user's meetups in the order made, page by page (the first page is 1). */
    public void getMeetupList(int seq, int page, int size) {
        call(() -> {
            if (uid == null || page < 1 || size < 1) {
                meetupJson(seq, uid == null ? MeetupResultType.FAILURE_LOGIN_EXPIRED
                        : MeetupResultType.FAILURE_UNKNOWN, null, true);
                return;
            }
            List<Meetup> all = new ArrayList<>(MEETUPS.getOrDefault(uid, new HashMap<>()).values());
            JSONArray list = new JSONArray();
            long from = (long) (page - 1) * size;
            for (long i = from; i < Math.min(all.size(), from + size); i++) {
                list.put(meetup(all.get((int) i), false));
            }
            meetupJson(seq, MeetupResultType.SUCCESS, list.toString(), true);
        });
    }

    public void getMeetupDetail(int seq, String id) {
        call(() -> {
            MeetupResultType failure = meetupFailure(id);
            String detail = failure == null ? meetup(MEETUPS.get(uid).get(id), true).toString() : null;
            meetupJson(seq, failure != null ? failure : MeetupResultType.SUCCESS, detail, false);
        });
    }

    private void addressBookResult(int seq, int op, AddressBookResultType type, String json) {
        int result = type.getValue();
        post(e -> e.onAddressBookResult(seq, op, result, json));
    }

    private void meetupResult(int seq, String id, int op, MeetupResultType type) {
        int result = type.getValue();
        post(e -> e.onMeetupOperationResult(seq, id, op, result));
    }

    private void meetupJson(int seq, MeetupResultType type, String json, boolean list) {
        int result = type.getValue();
        post(e -> {
            if (list) e.onMeetupGetListResult(seq, result, json);
            else e.onMeetupGetDetailResult(seq, result, json);
        });
    }

    /** Why this user cannot use that meetup: not logged in, or no meetup of its own by that id. */
    private MeetupResultType meetupFailure(String id) {
        if (uid == null) return MeetupResultType.FAILURE_LOGIN_EXPIRED;
        Map<String, Meetup> own = MEETUPS.get(uid);
        return own == null || !own.containsKey(id) ? MeetupResultType.FAILURE_UNKNOWN : null;
    }

    /** Adds the directory's users among ids, each once; others are not known and are left out. */
    private static void addMembers(Meetup m, List<String> ids) {
        if (ids == null) return;
        for (String id : ids) {
            if (DIRECTORY.containsKey(id) && !m.memberIds.contains(id)) m.memberIds.add(id);
        }
    }

    /** A group as the app's ContactGroup reads it (Gson); the detail also lists its members. */
    private static JSONObject meetup(Meetup m, boolean withMembers) {
        JSONObject o = json("id", m.id, "name", m.name, "childCount", m.memberIds.size(),
                "created", String.valueOf(m.created), "updated", String.valueOf(m.updated));
        if (withMembers) {
            JSONArray members = new JSONArray();
            for (String id : m.memberIds) {
                members.put(put(contact(DIRECTORY.get(id), "mainDepartment"), "department", ROOT_DEPT_NAME));
            }
            put(o, "members", members);
        }
        return o;
    }

    /**
     * A directory user as a MemberNode: the department tree and search (org.json) name the
     * department id main_department, a meetup's members (Gson, by field) mainDepartment.
     */
    private static JSONObject contact(Contact c, String deptKey) {
        return json("userid", c.uid, "name", c.name != null ? c.name : "",
                "alias", c.alias != null ? c.alias : "", deptKey, ROOT_DEPT_ID, "avatar", "");
    }

    private static JSONObject json(Object... pairs) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) put(o, (String) pairs[i], pairs[i + 1]);
        return o;
    }

    private static JSONObject put(JSONObject o, String key, Object value) {
        try {
            return o.put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
