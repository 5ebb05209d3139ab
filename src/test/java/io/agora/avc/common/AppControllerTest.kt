/*
 * Builds an AppController by hand from the repository and manager factories, shares its room
 * repository and chat queue with the test, and records every MessageEvent its event bus posts.
 * setUp follows a fixed order: enterRoom initialises the client, the user repository signs in a
 * stored user, and that user goes to setLocalUser and configUser before any join. A second
 * ValoranEngine, wrapped in OtherClient, joins the same rooms as a remote user and records the
 * callbacks it receives. Engine results reach the main looper, so every step is followed by idle()
 * before the repositories, posted events and recorded callbacks are checked.
 */
package io.agora.avc.common

// Waits here, outside the test sources, until the whole tree compiles: AppController needs
// MyApplication and the repositories, notices and managers it is built with. Move it to
// src/test/java then.

import android.os.Looper
import com.agora.valoran.IValoranEvents
import com.agora.valoran.ValoranEngine
import com.agora.valoran.bean.ChatMessage
import com.agora.valoran.bean.UserJoinInfo
import io.agora.avc.MyApplication
import io.agora.avc.bo.NoticeCode
import io.agora.avc.bo.RoomMode
import io.agora.avc.bo.UserInfo
import io.agora.avc.common.event.AppEventBus
import io.agora.avc.common.event.EventType
import io.agora.avc.common.event.MessageEvent
import io.agora.avc.common.event.MessageEventObserver
import io.agora.avc.common.media.MediaPlayerImplFactory
import io.agora.avc.common.vlr.VlrClientImpl
import io.agora.avc.convert.isLocalUser
import io.agora.avc.core.rtm.RtmPushManager
import io.agora.avc.core.MessageQueue
import io.agora.avc.core.RoomRepository
import io.agora.avc.logging.LogUploaderImplFactory
import io.agora.avc.manager.upgrade.AppUpgradeManagerImplFactory
import io.agora.avc.notice.NoticeEvent
import io.agora.avc.notice.NoticeManagerImplFactory
import io.agora.avc.prefs.SPLiteFactory
import io.agora.avc.push.PushDataRepositoryImplFactory
import io.agora.avc.quality.QualityManagerImplFactory
import io.agora.avc.repository.impl.AddressBookRepositoryFactory
import io.agora.avc.repository.impl.AppConfigRepositoryImplFactory
import io.agora.avc.repository.impl.ChatRepositoryImplFactory
import io.agora.avc.repository.impl.DeveloperRepositoryImplFactory
import io.agora.avc.repository.impl.NotificationRepositoryFactory
import io.agora.avc.repository.impl.ProblemRepositoryImplFactory
import io.agora.avc.repository.impl.RoomRepositoryImplFactory
import io.agora.avc.repository.impl.UserRepositoryImplFactory
import io.agora.avc.time.TimeManagerFactory
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class AppControllerTest {

    /** A second client: the engine itself, with a listener that records what it is told. */
    private class OtherClient(app: MyApplication, streamId: Int, name: String) {
        /**
         * Holds each callback name with its arguments, in order of arrival; last() reads them
         * back.
         */
        val told = mutableListOf<Pair<String, List<Any?>>>()
        val engine = ValoranEngine()
        private val userName = name

        init {
            // The dynamic proxy implements every IValoranEvents method by recording the call, so
            // no callback needs its own override.
            val events = Proxy.newProxyInstance(IValoranEvents::class.java.classLoader,
                    arrayOf(IValoranEvents::class.java), InvocationHandler { _, method, args ->
                told.add(method.name to (args?.toList() ?: emptyList()))
                null
            }) as IValoranEvents
            engine.init(app, events, false, "", 0)
            // The uid is built from the stream id, so REMOTE gives uid-2002.
            engine.configUser(streamId, "uid-$streamId", "token")
        }

        fun join(rid: String, pwd: String, create: Boolean = false) {
            val info = UserJoinInfo().apply { name = userName; audioDefault = true }
            // With create set, the room is made with this password; the wrong-password test relies
            // on a later join with another password being refused.
            if (create) engine.createRoom(rid, pwd, info) else engine.joinRoom(rid, pwd, info)
            idle()
        }

        /**
         * Throws NoSuchElementException if that callback never came, and that fails the test.
         */
        fun last(callback: String) = told.last { it.first == callback }.second
    }

    private lateinit var app: MyApplication
    private lateinit var rooms: RoomRepository
    private lateinit var chat: MessageQueue
    private lateinit var controller: AppController
    /**
     * Holds every OtherClient made through other(), so tearDown can destroy its engine.
     */
    private val others = mutableListOf<OtherClient>()
    /**
     * Holds every event the bus posts during a test, in order; tests clear it to look at one step
     * alone.
     */
    private val posted = mutableListOf<MessageEvent>()

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication() as MyApplication
        val data = app.appComponent.dataRepository
        val prefs = SPLiteFactory.newInstance()
        val settings = AppConfigRepositoryImplFactory.newInstance(data, prefs)
        val users = UserRepositoryImplFactory.newInstance(app, data, prefs)
        val bus = AppEventBus()
        // The test reads rooms and chat after each step, so these must be the same instances
        // handed to the controller below.
        rooms = RoomRepositoryImplFactory.newInstance(data, app)
        chat = ChatRepositoryImplFactory.newInstance(data)
        controller = AppControllerImplFactory.newInstance(VlrClientImpl(), bus, users, rooms, chat,
                TimeManagerFactory.newInstance(),
                QualityManagerImplFactory.newInstance(data, rooms, DeveloperRepositoryImplFactory.newInstance(data)),
                NoticeManagerImplFactory.newInstance(bus), settings,
                ProblemRepositoryImplFactory.newInstance(data), prefs,
                PushDataRepositoryImplFactory.newInstance(data), AddressBookRepositoryFactory.newInstance(),
                NotificationRepositoryFactory.newInstance(), MediaPlayerImplFactory.newInstance(app),
                LogUploaderImplFactory.newInstance(app, data),
                AppUpgradeManagerImplFactory.newInstance(app, settings),
                RtmPushManager(PushDataRepositoryImplFactory.newInstance(data), bus,
                        MediaPlayerImplFactory.newInstance(app), AppUpgradeManagerImplFactory.newInstance(app, settings)))
        bus.subscribe(object : MessageEventObserver {
            override fun update(o: Observable?, arg: MessageEvent) {
                posted.add(arg)
            }
        }, null)
        // as MainViewModel.initialize: the client, then the signed-in user and its credentials
        controller.enterRoom(app, false, app.cacheDir.path, 0)
        // LOCAL is the stream id, which the join test expects back on the room's only user.
        users.setUserInfo(UserInfo("Ann", "", LOCAL, "token", "uid-ann"))
        // blockingFirst waits for the sign-in to yield its first user.
        val me = users.login().blockingFirst()
        controller.setLocalUser(me)
        controller.configUser(me.streamId, me.uid, me.token)
    }

    @After
    fun tearDown() {
        // The controller goes first, then each second client's engine, so no engine outlives the
        // test.
        controller.destroy()
        others.forEach { it.engine.destroy() }
    }

    /** As EnterViewModel.joinRoom: the room is made in the repository and the container, then joined. */
    private fun join(rid: String, pwd: String) {
        // The repository's room is also set as appState.room. The join test compares it with
        // rooms.room, and the leave and wrong-password tests expect it to become null.
        app.appState.room = rooms.createRoom(rid, pwd, RoomMode.NORMAL.value, 0)
        // Setting audioDefault to true is why the local user's audioState is expected to be true
        // after the join.
        controller.joinRoom(rid, pwd, UserJoinInfo().apply { name = "Ann"; audioDefault = true })
        idle()
    }

    private fun other(streamId: Int, name: String) = OtherClient(app, streamId, name).also { others.add(it) }

    /**
     * Turns each event's stored ordinal back into its EventType, so a type equal to
     * EventType.ROOM_INFO_CHANGED.ordinal reads as ROOM_INFO_CHANGED.
     */
    private fun postedTypes() = posted.map { EventType.values()[it.type] }

    @Test
    fun joiningGivesTheRoomTheLocalUserAndTheConnectedState() {
        join("ROOM_JOIN", "1234")

        val room = rooms.room!!
        assertEquals("ROOM_JOIN" to "1234", room.name to room.pwd)
        assertTrue(room.rtmJoinedBefore)
        assertTrue(controller.isInRoom() && controller.isMediaReady())
        assertEquals(room, app.appState.room)
        val me = rooms.users.single()
        assertTrue(me.isLocalUser())
        assertEquals(LOCAL to true, me.streamId to me.audioState)
        assertTrue(postedTypes().containsAll(listOf(EventType.BIZ_STATUS_CHANGED, EventType.ROOM_INFO_CHANGED,
                EventType.USER_LIST_CHANGED, EventType.MAJOR_USER_CHANGED, EventType.LOCAL_AUDIO_CHANGED)))
        // Only the local user is in the room, so the latest count is 1; the mute test sees 2 once
        // Bob joins.
        assertEquals(1, posted.last { it.type == EventType.USER_LIST_COUNT_CHANGED.ordinal }.obj)
    }

    @Test
    fun aWrongPasswordResetsTheRoomAndShowsItsNotice() {
        // Bob makes the room with 1111 first, so Ann's join with 2222 is refused.
        other(REMOTE, "Bob").join("ROOM_PWD", "1111", create = true)

        join("ROOM_PWD", "2222")

        assertNull(rooms.room)
        assertNull(app.appState.room)
        assertFalse(controller.isMediaReady())
        assertTrue(EventType.LEAVE_ROOM_EVENT in postedTypes())
        // single() also checks that the refusal raises exactly one dialog.
        val dialog = posted.single { it.type == EventType.DIALOG_EVENT.ordinal }.obj as NoticeEvent
        assertEquals(NoticeCode.CODE_JOIN_FAIL_WRONG_PASSWORD, dialog.code)
    }

    @Test
    fun aSecondClientIsARemoteUserAndItsMutingIsSeenByBoth() {
        join("ROOM_MUTE", "")
        val bob = other(REMOTE, "Bob")
        bob.join("ROOM_MUTE", "")

        val remote = rooms.users.single { it.streamId == REMOTE }
        assertFalse(remote.isLocalUser())
        assertEquals("Bob" to true, remote.name to remote.audioState)
        assertEquals(2, posted.last { it.type == EventType.USER_LIST_COUNT_CHANGED.ordinal }.obj)

        // Muting the remote user reaches Bob's engine as onLocalAudioState(false) and also shows
        // on Ann's copy of Bob in the repository.
        controller.setRemoteAudio(REMOTE, false)
        idle()

        assertFalse(rooms.users.single { it.streamId == REMOTE }.audioState)
        assertEquals(listOf(false), bob.last("onLocalAudioState"))
    }

    @Test
    fun chatMessagesArriveWithTheirStatus() {
        join("ROOM_CHAT", "")
        val bob = other(REMOTE, "Bob")
        bob.join("ROOM_CHAT", "")
        // Clears the join's events so that only the chat events below are compared.
        posted.clear()

        controller.sendChat("hello")
        bob.engine.sendChat("hi")
        idle()

        // Destructuring takes the first two messages: Ann's own, with view type 1, then Bob's,
        // with view type 0.
        val (mine, his) = chat.getMessages()
        assertEquals(listOf("hello", 1, SENT), listOf(mine.textContent, mine.itemViewType, mine.status))
        assertEquals(listOf("hi", 0, SENT, "Bob"), listOf(his.textContent, his.itemViewType, his.status, his.senderName))
        // The expected order is Ann's message added, then updated, then Bob's message added; the
        // single update event carries 0.
        assertEquals(listOf(EventType.CHAT_MESSAGE_ADD, EventType.CHAT_MESSAGE_UPDATE, EventType.CHAT_MESSAGE_ADD),
                postedTypes().filter { it.name.startsWith("CHAT_") })
        assertEquals(0, posted.single { it.type == EventType.CHAT_MESSAGE_UPDATE.ordinal }.obj)
        // Bob's engine receives Ann's message with the SENT status value.
        val received = bob.told.first { it.first == "onNewChatMessage" }.second[0] as ChatMessage
        assertEquals("hello" to SENT, received.content to received.status)
    }

    @Test
    fun withTheBusinessLinkOffAChatMessageIsMarkedFailed() {
        join("ROOM_OFFLINE", "")
        // With the business link off, the controller no longer counts as in the room, and the
        // message sent afterwards ends with the FAILED status value.
        controller.connectRtmLink(false)

        controller.sendChat("lost")
        idle()

        assertEquals(FAILED, chat.getMessages().single().status)
        assertFalse(controller.isInRoom())
    }

    @Test
    fun leavingResetsTheRoom() {
        join("ROOM_LEAVE", "9")
        val bob = other(REMOTE, "Bob")
        bob.join("ROOM_LEAVE", "9")
        controller.sendChat("bye")
        idle()
        // Clears the join and chat events, so LEAVE_ROOM_EVENT is looked for among the leave's
        // events only.
        posted.clear()

        controller.leaveRoom()
        idle()

        assertNull(rooms.room)
        assertTrue(rooms.users.isEmpty())
        assertNull(app.appState.room)
        assertTrue(chat.getMessages().isEmpty())
        assertFalse(controller.isInRoom() || controller.isMediaReady())
        assertTrue(EventType.LEAVE_ROOM_EVENT in postedTypes())
        // Once Ann has left, Bob's latest attendee count is 1, meaning only he remains.
        assertEquals(listOf(1), bob.last("onUserListAttendeeCount"))
    }

    private companion object {
        /** Lets the engine's results, posted to the main looper, arrive. */
        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        /**
         * These are the stream ids of Ann and of the second client; SENT and FAILED are the
         * message status values the chat tests compare.
         */
        const val LOCAL = 1001
        const val REMOTE = 2002
        const val SENT = 1
        const val FAILED = 2
    }
}
