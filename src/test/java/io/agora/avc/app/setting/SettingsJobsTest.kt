package io.agora.avc.app.setting

import android.widget.AutoCompleteTextView
import android.widget.ListView
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import io.agora.avc.R
import io.agora.avc.app.audio.AudioFragment
import io.agora.avc.app.jobs.LaunchedApp
import io.agora.avc.app.jobs.LaunchedApp.idle
import io.agora.avc.app.jobs.LaunchedApp.shown
import io.agora.avc.app.jobs.LaunchedApp.tap
import io.agora.avc.app.jobs.LaunchedApp.waitFor
import io.agora.avc.app.master.AgoraActivity
import io.agora.avc.app.meeting.MeetingFragment
import io.agora.avc.common.AppController
import io.agora.avc.common.vlr.VlrClient
import io.agora.avc.prefs.SpLiteProxy
import java.lang.reflect.Proxy
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Records the calls (names and arguments) that the app makes on its engine client, on their way to it. */
private fun recordEngineCalls(controller: AppController, calls: MutableList<Pair<String, List<Any?>>>) {
    // The engine client sits in a private field, so it is swapped by reflection. The original is
    // kept and every call is still passed on to it.
    val field = AppController::class.java.getDeclaredField("vlrClient").apply { isAccessible = true }
    val engine = field.get(controller)
    // The proxy implements VlrClient only. The field has to be typed by that interface for the set
    // to succeed.
    field.set(controller, Proxy.newProxyInstance(controller.javaClass.classLoader, arrayOf(VlrClient::class.java)) { _, m, args ->
        calls.add(m.name to (args?.toList() ?: emptyList()))
        // Proxy hands null args to a method without parameters. An empty array forwards that call
        // correctly.
        m.invoke(engine, *(args ?: emptyArray()))
    })
}

/**
 * Room settings and the pure-audio screen, opened from the meeting as a user does, and the call
 * rating that follows a leave.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    private lateinit var activity: AgoraActivity
    private lateinit var meeting: MeetingFragment
    private val app get() = LaunchedApp.app
    private val controller get() = app.appState.appController as AppController

    private val engineCalls = mutableListOf<Pair<String, List<Any?>>>()

    @Before
    fun openMeeting() {
        activity = LaunchedApp.launch()
        meeting = LaunchedApp.enterMeeting(activity, "SETTINGS_JOBS", "Alice")
        // Recording starts after the meeting is entered, so calls made while joining are not in
        // engineCalls.
        recordEngineCalls(controller, engineCalls)
    }

    @After
    fun leave() {
        // Each test leaves, so the next launch enters the room from outside it.
        LaunchedApp.leaveRoom()
    }

    private fun openRoomSettings(): RoomSettingsFragment {
        tap(meeting.binding!!.settingContainer)
        return shown(activity) as RoomSettingsFragment
    }

    @Test
    fun resolutionChoiceReachesTheEngineAndTheRoom() {
        val dropdown = openRoomSettings().mBinding.resolution.findViewById<AutoCompleteTextView>(R.id.tvResolution)!!
        tap(dropdown)
        // The dropdown's entries live in a popup window. The latest popup is the one the tap just
        // opened.
        val list = shadowOf(app).latestPopupWindow.contentView as ListView
        // Index 2 is the third entry. The engine receives that same index, and the room shows it
        // as "720P".
        tap(list.getChildAt(2))

        assertTrue(engineCalls.contains("setResolution" to listOf<Any?>(2)))
        // Back to the meeting and in again: the screen shows the room's stored choice.
        activity.onBackPressed()
        idle()
        val again = openRoomSettings().mBinding.resolution.findViewById<AutoCompleteTextView>(R.id.tvResolution)!!
        // The stored choice can be filled in after the screen is shown, so it is waited for before
        // the check.
        waitFor { again.text.toString() == "720P" }
        assertEquals("720P", again.text.toString())
    }

    @Test
    fun pureAudioScreenSwitchesTheEngineModeAndTheMicrophone() {
        // The user pulls the meeting down from its top.
        LaunchedApp.drag(meeting.binding!!.audioFragmentDragView, activity.window.decorView.height * 0.8f)
        val audio = meeting.childFragmentManager.findFragmentByTag("audio") as AudioFragment
        assertTrue(audio.isAudioVisible())
        assertTrue(engineCalls.any { it.first == "changeToAudioMode" })

        // The state is read before the tap, so the check works whichever way the microphone
        // starts.
        val before = app.appState.localUser!!.audioState
        tap(audio.mBinding.frameLayout)
        waitFor { app.appState.localUser!!.audioState != before }
        // The engine is given the toggled state as its single argument.
        assertEquals(listOf<Any?>(!before), engineCalls.last { it.first == "setLocalAudio" }.second)
        assertNotEquals(before, app.appState.localUser!!.audioState)

        tap(audio.mBinding.backView)
        assertTrue(engineCalls.any { it.first == "changeToVideoMode" })
    }

    companion object {
        @BeforeClass @JvmStatic fun useServer() = LaunchedApp.useServer()
    }
}

/**
 * BI records: the first failed token request of a start (a server answering 503) is recorded
 * through the app's engine client.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsBiRecordTest {

    @Test
    fun failedTokenRequestReachesTheEngineAsABiRecord() {
        val app = LaunchedApp.app
        // A fresh install: no user stored, so the start asks the server for one.
        SpLiteProxy.setToken("")
        val activity = Robolectric.buildActivity(AgoraActivity::class.java).setup().get()
        val controller = app.appState.appController as AppController
        // Filled from the request's thread.
        val calls = CopyOnWriteArrayList<Pair<String, List<Any?>>>()
        recordEngineCalls(controller, calls)

        // Other requests of the start are recorded too; the token request's record is the one looked at.
        fun isTokenRecord(call: Pair<String, List<Any?>>) = call.first == "biRecord" &&
            JsonParser.parseString(call.second[4] as String).asJsonObject.get("requestType")?.asString == "account/getToken"
        waitFor { calls.any(::isTokenRecord) }
        // The first three arguments are category, success and code.
        val (category, success, code) = calls.first(::isTokenRecord).second
        // The code recorded is the server's HTTP status.
        assertEquals(listOf<Any?>(0, 0, 503), listOf(category, success, code))
        activity.finish()
    }

    companion object {
        private lateinit var failing: HttpServer

        /** The backend answers every request with 503, the first one after a while. */
        @BeforeClass @JvmStatic fun useFailingServer() {
            // Port 0 lets the system pick a free port. Backlog 0 takes the system default.
            failing = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                createContext("/") { ex ->
                    Thread.sleep(500)
                    // A length of -1 sends the status with no body.
                    ex.sendResponseHeaders(503, -1)
                    ex.close()
                }
                start()
            }
            // This is set in @BeforeClass, before any activity is built, so the start uses this
            // address.
            System.setProperty("avc.server.url", "http://127.0.0.1:${failing.address.port}/")
        }

        @AfterClass @JvmStatic fun stopFailingServer() {
            // The property is cleared and the server stopped, so later classes fall back to their
            // own server setting.
            System.clearProperty("avc.server.url")
            failing.stop(0)
        }
    }
}
