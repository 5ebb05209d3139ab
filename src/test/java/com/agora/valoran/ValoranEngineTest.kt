package com.agora.valoran

import com.agora.valoran.Constants.AddressBookResultType
import com.agora.valoran.Constants.MeetupResultType
import com.agora.valoran.Constants.RequestType
import com.agora.valoran.Constants.RoomState
import com.agora.valoran.Constants.RoomStateReason
import com.agora.valoran.bean.ChatMessage
import com.agora.valoran.bean.RoomInfo
import com.agora.valoran.bean.RoomUser
import com.agora.valoran.bean.SimpleRoomUser
import com.agora.valoran.bean.UserJoinInfo
import io.agora.avc.app.group.ContactGroup
import io.agora.avc.utils.JsonUtils
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.URLEncoder

/**
 * Two stand-in engine clients in one room, each seen through a listener that keeps the lists the
 * way the app's room repository does.
 */
class ValoranEngineTest {

    private class Client(val streamId: Int, val uid: String, name: String) : IValoranEvents {
        val engine = ValoranEngine()
        val join = UserJoinInfo().apply { this.name = name; audioDefault = true; videoDefault = true }
        val users = ArrayList<RoomUser>()
        val media = ArrayList<RoomUser>()
        val chats = ArrayList<ChatMessage>()
        val notices = ArrayList<Int>()
        val requests = ArrayList<Pair<Int, String?>>()
        var roomState = -1
        var reason = -1
        var localAudio: Boolean? = null
        var room: RoomInfo? = null
        /** Address book and meetup answers: seq, result, then the JSON (or the meetup id). */
        val answers = ArrayList<Triple<Int, Int, String?>>()

        init {
            engine.init(null, this, false, "", 0)
            engine.configUser(streamId, uid, "token-$uid")
        }

        fun user(streamId: Int) = users.firstOrNull { it.streamId == streamId }
        fun answer(seq: Int) = answers.single { it.first == seq }

        override fun onRoomState(state: Int, reason: Int) { roomState = state; this.reason = reason }
        override fun onBizState(state: Int) {}
        override fun onRoomInfoChanged(info: RoomInfo?) { room = info }
        override fun onTokenBad() {}
        override fun onWarning(warn: Int) {}
        override fun onError(err: Int) {}
        override fun onLocalAudioState(state: Boolean) { localAudio = state }
        override fun onLocalVideoState(state: Boolean) {}
        override fun onUserListSetup(sources: Array<RoomUser>?) { users.clear(); users.addAll(sources!!) }
        override fun onUserListRangeAdd(position: Int, sources: Array<RoomUser>?) { users.addAll(position, sources!!.toList()) }
        override fun onUserListItemAdd(position: Int, user: RoomUser?) { users.add(position, user!!) }
        override fun onUserListItemRemove(position: Int) { users.removeAt(position) }
        override fun onUserListItemMove(from: Int, to: Int, user: RoomUser?, reason: Int) { users.removeAt(from); users.add(to, user!!) }
        override fun onUserListItemChange(position: Int, user: RoomUser?, reason: Int) { users[position] = user!! }
        override fun onUserListAttendeeCount(count: Int) {}
        override fun onMajorMediaChange(user: RoomUser?, reason: Int) {}
        override fun onMediaListItemAdd(position: Int, user: RoomUser?) { media.add(position, user!!) }
        override fun onMediaListItemRemove(prevPos: Int) { media.removeAt(prevPos) }
        override fun onMediaListItemMove(from: Int, to: Int, user: RoomUser?, reason: Int) { media.removeAt(from); media.add(to, user!!) }
        override fun onMediaListItemChange(position: Int, user: RoomUser?, reason: Int) { media[position] = user!! }
        override fun onMediaUsersCount(count: Int) {}
        override fun onNewChatMessage(message: ChatMessage?) { chats.add(message!!) }
        override fun onChatMessageUpdate(index: Int, status: Int) { chats[index - 1].status = status }
        override fun onRemoteRequest(type: Int, sources: Array<SimpleRoomUser>?, subType: Int, tag: String?) { requests.add(type to tag) }
        override fun onRemoteRequestCanceled(type: Int, subType: Int, tag: String?) {}
        override fun onRoomAssistantStatus(isAssistant: Boolean, language: Int, owner: SimpleRoomUser?) {}
        override fun onLocalAssistState(state: Int) {}
        override fun onApplyScreenShare(seq: Int, state: Int, channel: String?, uid: Int, token: String?,
                                        encryptionMode: Int, encryptionKey: String?, encryptionSalt: String?) {}
        override fun onRoomScreenSharingStatus(sharing: Boolean, user: SimpleRoomUser?) {}
        override fun onRoomCloudRecordingStatus(enable: Boolean, elapse: Long, user: SimpleRoomUser?) {}
        override fun onRoomIssueDumpingStatus(isDumping: Boolean, users: Array<SimpleRoomUser>?, states: IntArray?) {}
        override fun onLastMileQuality(quality: Int, rtt: Int, audioLoss: Int, audioJitter: Int, audioOutKbps: Int,
                                       audioInKbps: Int, videoJitter: Int, videoLoss: Int) {}
        override fun onLocalNetworkStatus(quality: Int, lastMileDelay: Int, upLoss: Int, downLoss: Int) {}
        override fun onNetworkQualityPrompt(type: Int, action: Int, url: String?) {}
        override fun onMosResult(rid: String?, callId: String?, user: SimpleRoomUser?, localMos: Int, rating: Int,
                                 sources: Array<SimpleRoomUser>?, mos: IntArray?) {}
        override fun onNotify(code: Int, keys: Array<String>?, values: Array<String>?) { notices.add(code) }
        override fun onNotifyResult(type: Int, result: Boolean, code: Int, seq: Int) {}
        override fun onAddressBookResult(seq: Int, op: Int, result: Int, identityKey: String?) { answers.add(Triple(seq, result, identityKey)) }
        override fun onMeetupOperationResult(seq: Int, id: String?, op: Int, result: Int) { answers.add(Triple(seq, result, id)) }
        override fun onMeetupGetListResult(seq: Int, result: Int, json: String?) { answers.add(Triple(seq, result, json)) }
        override fun onMeetupGetDetailResult(seq: Int, result: Int, json: String?) { answers.add(Triple(seq, result, json)) }
    }

    private val connected = RoomState.getValue(RoomState.ROOM_CONNECTED)
    private val disconnected = RoomState.getValue(RoomState.ROOM_DISCONNECTED)

    @Test
    fun twoClientsInOneRoomSeeEachOtherMuteChatAndLeave() {
        val a = Client(101, "ua", "Ann")
        val b = Client(202, "ub", "Bob")
        a.engine.joinRoom("ROOM_SEE", "pw", a.join)
        b.engine.joinRoom("ROOM_SEE", "pw", b.join)

        assertEquals(connected, a.roomState)
        assertEquals("ROOM_SEE", a.room?.rid)
        assertEquals(listOf(101, 202), a.users.map { it.streamId })
        assertEquals(listOf(202, 101), b.users.map { it.streamId })
        assertEquals(2, a.media.size)

        b.engine.setLocalAudio(false)
        assertEquals(false, b.localAudio)
        assertFalse(b.user(202)!!.audioState)
        assertFalse(a.user(202)!!.audioState)
        assertTrue(a.user(101)!!.audioState)

        b.engine.sendChat("hello")
        assertEquals("hello", a.chats.single().content)
        assertEquals("ub", a.chats.single().ownerUid)
        assertEquals(1, a.chats.single().status)
        assertEquals(1, b.chats.single().status)

        b.engine.leaveRoom()
        assertEquals(disconnected, b.roomState)
        assertEquals(listOf(101), a.users.map { it.streamId })
        assertEquals(1, a.media.size)
        a.engine.leaveRoom()
    }

    @Test
    fun aWrongPasswordIsRefusedAndLeavesTheRoomAsItWas() {
        val a = Client(301, "uc", "Cat")
        val b = Client(302, "ud", "Dan")
        a.engine.joinRoom("ROOM_PWD", "right", a.join)
        b.engine.joinRoom("ROOM_PWD", "wrong", b.join)

        assertEquals(disconnected, b.roomState)
        assertEquals(RoomStateReason.getValue(RoomStateReason.BIZ_PWD_NOT_MATCH), b.reason)
        assertEquals(listOf(301), a.users.map { it.streamId })
        a.engine.leaveRoom()
    }

    @Test
    fun theHostsRequestGoesToTheNamedUserAndTheAnswerToTheHost() {
        val host = Client(401, "ue", "Eve")
        val guest = Client(402, "uf", "Fay")
        host.engine.joinRoom("ROOM_HOST", null, host.join)
        guest.engine.joinRoom("ROOM_HOST", null, guest.join)
        host.engine.applyHost()
        assertEquals("ue", guest.room?.hostUid)

        host.engine.setRemoteAudio(402, false)
        assertFalse(host.user(402)!!.audioState)
        assertEquals(false, guest.localAudio)

        host.engine.setRemoteAudio(402, true)
        val request = guest.requests.single()
        assertEquals(RequestType.getValue(RequestType.AUDIO), request.first)
        assertNotNull(request.second)
        assertTrue(host.requests.isEmpty())

        guest.engine.acceptRemoteRequest(request.first, null)
        assertTrue(host.user(402)!!.audioState)
        assertEquals(true, guest.localAudio)
        assertEquals(32, host.notices.last())
        host.engine.leaveRoom()
        guest.engine.leaveRoom()
    }

    @Test
    fun theDirectoryListsEveryUserThatJoinedAndSearchMatchesNames() {
        val a = Client(501, "ug", "Gus")
        val b = Client(502, "uh", "Hanna Zed")
        a.engine.joinRoom("ROOM_DIR", null, a.join)
        b.engine.joinRoom("ROOM_DIR_2", null, b.join)

        a.engine.getAddressBook(1, "1")
        val tree = JSONObject(a.answer(1).third!!)
        assertEquals(1, tree.getInt("deptId"))
        val members = tree.getJSONArray("members")
        val names = (0 until members.length()).associate {
            members.getJSONObject(it).getString("userid") to members.getJSONObject(it).getString("name")
        }
        assertEquals("Hanna Zed", names["uh"])
        assertEquals("Gus", names["ug"])

        a.engine.searchAddressBook(2, URLEncoder.encode("nNA z", "UTF-8"))
        val found = JSONArray(a.answer(2).third!!)
        assertEquals("uh", found.getJSONObject(0).getString("userid"))
        assertEquals(1, found.length())
        assertEquals(AddressBookResultType.SUCCESS.value, a.answer(2).second)
        a.engine.leaveRoom()
        b.engine.leaveRoom()
    }

    @Test
    fun aMeetupIsListedRenamedAndDeletedByItsOwnerOnly() {
        val owner = Client(601, "ui", "Ida")
        val other = Client(602, "uj", "Jon")
        owner.engine.joinRoom("ROOM_MEET", null, owner.join)
        other.engine.joinRoom("ROOM_MEET", null, other.join)
        val success = MeetupResultType.SUCCESS.value

        owner.engine.createMeetup(1, "Team", arrayListOf("uj", "not-in-directory"))
        val id = owner.answer(1).third!!
        owner.engine.getMeetupList(2, 1, 30)
        val list = JsonUtils.fromJson(owner.answer(2).third, Array<ContactGroup>::class.java)
        assertEquals(listOf(id to "Team"), list.map { it.id to it.name })
        assertEquals(1, list[0].childCount)

        owner.engine.updateMeetup(3, id, "Crew", arrayListOf(), arrayListOf())
        owner.engine.getMeetupDetail(4, id)
        val detail = JsonUtils.fromJson(owner.answer(4).third, ContactGroup::class.java)
        assertEquals("Crew", detail.name)
        assertEquals(listOf("uj"), detail.members!!.map { it.userid })
        assertEquals("Jon", detail.members!![0].name)

        other.engine.deleteMeetup(5, id)
        assertEquals(MeetupResultType.FAILURE_UNKNOWN.value, other.answer(5).second)
        owner.engine.deleteMeetup(6, id)
        assertEquals(success, owner.answer(6).second)
        owner.engine.getMeetupList(7, 1, 30)
        assertEquals("[]", owner.answer(7).third)
        owner.engine.leaveRoom()
        other.engine.leaveRoom()
    }
}
