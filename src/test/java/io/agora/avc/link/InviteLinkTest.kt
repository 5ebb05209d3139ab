/*
 * Opens invite links in AgoraActivity as VIEW intents, then asserts the navigation destination and
 * the room the app state holds. open grants the camera and microphone permissions, runs one full
 * activity lifecycle, and sets a named local user. It then evaluates the link lambda, launches a
 * new activity with the link, and drains the main looper before returning the NavHostFragment. A
 * StubServer is started once for the class, with its base URL placed in the avc.server.url
 * property. The secure-link test calls it over HTTP to get a token and a link id. Tests that join
 * a room call leaveRoom at their end.
 */
package io.agora.avc.link

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import androidx.navigation.fragment.NavHostFragment
import io.agora.avc.MyApplication
import io.agora.avc.R
import io.agora.avc.app.enter.EnterFragment
import io.agora.avc.app.jobs.LaunchedApp
import io.agora.avc.app.master.AgoraActivity
import io.agora.avc.bo.LocalUser
import io.agora.avc.bo.RoomMode
import io.agora.avc.stub.server.StubServer
import io.agora.avc.utils.SchemeUtils
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** An invite link (as SchemeUtils builds it) opened from outside: the VIEW intent Android delivers. */
@RunWith(RobolectricTestRunner::class)
class InviteLinkTest {

    /**
     * Fetched on every access. The cast requires the running application to be MyApplication.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MyApplication
    /**
     * Reassigned by each open. malformedLinksAreRefused uses it to send a second intent to the
     * activity that is already running.
     */
    private lateinit var opened: ActivityController<AgoraActivity>

    /** A later launch (enter shows), then the link, built once the app's engine is up. */
    private fun open(link: () -> String): NavHostFragment {
        // Both permissions are held before either launch below.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // The first activity is taken through its whole lifecycle and destroyed, so the linked
        // launch below builds a separate instance.
        Robolectric.buildActivity(AgoraActivity::class.java).setup().pause().stop().destroy()
        app.appState.localUser = LocalUser().apply { name = "Tester" }
        // link() runs only here, after the first launch. setClass sends the VIEW intent straight
        // to AgoraActivity.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link())).setClass(app, AgoraActivity::class.java)
        opened = Robolectric.buildActivity(AgoraActivity::class.java, intent).setup()
        val activity = opened.get()
        // Runs the main-looper work queued during setup, such as navigation, before the nav host
        // is inspected.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentById(R.id.nav_fragment) as NavHostFragment
    }

    @Test
    fun roomLinkJoinsItsRoom() {
        val host = open { SchemeUtils.generateRoomLink("LINK_ROOM", "1234") }

        assertEquals(R.id.meeting, host.navController.currentDestination?.id)
        // The primary navigation fragment belongs to the current destination, and its arguments
        // carry the room name the link named.
        assertEquals("LINK_ROOM", host.childFragmentManager.primaryNavigationFragment?.arguments?.getString("roomName"))
    }

    /** A password whose Base64 holds a symbol ("ready?" gives a "/") still reaches the room. */
    @Test
    fun roomLinkKeepsAPasswordWithASymbol() {
        open { SchemeUtils.generateRoomLink("SYMBOL_ROOM", "ready?") }

        assertEquals("ready?", app.appState.currentRoom()?.pwd)
        app.appState.appController!!.leaveRoom()
    }

    @Test
    fun linkToAnotherRoomWhileInOneSwitchesOnceTheUserAgrees() {
        open { SchemeUtils.generateRoomLink("LINK_ROOM", "1234") }
        // The second link arrives while LINK_ROOM is joined, so this launch alone does not change
        // rooms.
        val host = open { SchemeUtils.generateRoomLink("OTHER_ROOM", "1234") }
        // The user is asked before the room is left.
        assertEquals("LINK_ROOM", app.appState.currentRoom()?.name)
        // After the dialog is confirmed, the current room becomes OTHER_ROOM and the meeting
        // destination shows it.
        LaunchedApp.confirmDialog()

        assertEquals("OTHER_ROOM", app.appState.currentRoom()?.name)
        assertEquals(R.id.meeting, host.navController.currentDestination?.id)
        assertEquals("OTHER_ROOM", host.childFragmentManager.primaryNavigationFragment?.arguments?.getString("roomName"))
        app.appState.appController!!.leaveRoom()
    }

    /** A secure link with a code, opened by a user with no third-party sign-in: the server's meeting for the code is joined. */
    @Test
    fun secureRoomLinkJoinsTheMeetingItsCodeNames() {
        // Another user's app had the server issue the room's link id, as LinkManager.shareLink does.
        val http = HttpClient.newHttpClient()
        // Sends a POST with the JSON body when body is given, and otherwise a GET with no body. It
        // adds the access_token header only when token is non-null, and parses the reply as a JSON
        // object.
        fun call(path: String, token: String?, body: String?): JsonObject {
            val request = HttpRequest.newBuilder(URI.create(server.baseUrl() + path)).header("Content-Type", "application/json")
            token?.let { request.header("access_token", it) }
            request.method(if (body == null) "GET" else "POST",
                body?.let { HttpRequest.BodyPublishers.ofString(it) } ?: HttpRequest.BodyPublishers.noBody())
            return JsonParser.parseString(http.send(request.build(), HttpResponse.BodyHandlers.ofString()).body()).asJsonObject
        }
        // The token call is made without a token. Its result authorises the link id request for
        // SECURE_ROOM with password 1234.
        val token = call("usrservice/v1/account/getToken", null, """{"channel":0,"device":1,"platform":"android","deviceName":"android 13 Pixel7"}""")["token"].asString
        val linkId = call("usrservice/v1/account/linkId?rid=SECURE_ROOM&pwd=1234", token, null)["linkId"].asString

        // The link carries no password (null) and only the link id. The password "1234" asserted
        // below therefore reaches the app through the server.
        val host = open { SchemeUtils.generateAgoraLink("SECURE_ROOM", null, 1, linkId) as String }
        // Polls for up to 5 seconds. Each pass sleeps 20 ms and drains the looper, giving the
        // join's HTTP exchange time to finish before the assertions.
        val end = System.currentTimeMillis() + 5000
        while (host.navController.currentDestination?.id != R.id.meeting && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("SECURE_ROOM", app.appState.currentRoom()?.name)
        assertEquals("1234", app.appState.currentRoom()?.pwd)
        assertEquals(RoomMode.AGORA.value, app.appState.currentRoom()?.mode)
        app.appState.appController!!.leaveRoom()
    }

    @Test
    fun secureRoomLinkForSignedInUsersAsksASignedOutUserToSignIn() {
        // Mode 0 with a password, opened by a user with no third-party sign-in: navigation goes to
        // loginOperation and no room is joined.
        val host = open { SchemeUtils.generateAgoraLink("SECURE_ROOM", "1234", 0) as String }

        assertEquals(R.id.loginOperation, host.navController.currentDestination?.id)
        assertNull(app.appState.currentRoom())
    }

    @Test
    fun malformedLinksAreRefused() {
        // A password that RoomChecker refuses (a space): the enter screen shows the link's room and why.
        var host = open { SchemeUtils.generateRoomLink("LINK_ROOM", "a b") }
        // The enter screen's binding. The same object is read again after the second intent, so
        // the fragment instance is expected to stay.
        val enter = (host.childFragmentManager.primaryNavigationFragment as EnterFragment).mBinding
        assertEquals("LINK_ROOM", enter.roomNameEdit.text.toString())
        assertEquals(app.getString(R.string.avc_enter_room_pwd_invalid), enter.roomPwdInput.error)
        // A second link, whose room name is refused (lower case), joins nothing: its error alone, under its room.
        opened.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(SchemeUtils.generateRoomLink("ab", null))))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.enter, host.navController.currentDestination?.id)
        assertNull(app.appState.currentRoom())
        assertEquals("ab", enter.roomNameEdit.text.toString())
        assertEquals(app.getString(R.string.avc_enter_room_name_invalid), enter.roomNameInput.error)
        // The second link has no password, and the name fails first, so only the name error is
        // shown and the earlier password error is cleared.
        assertNull(enter.roomPwdInput.error)

        // An unknown path is refused with the scheme error.
        host = open { "https://meeting.example/party?rid=TElOS19ST09N" }
        assertEquals(R.id.enter, host.navController.currentDestination?.id)
        assertEquals(app.getString(R.string.avc_scheme_unknown), ShadowToast.getTextOfLatestToast())
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the system choose a free port; baseUrl reports the port actually used.
            server = StubServer.start(0)
            // Set before any test launches the app, so code reading avc.server.url gets the stub's
            // address.
            System.setProperty("avc.server.url", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // The property is cleared before the server stops, so nothing later in the run picks
            // up the dead address.
            System.clearProperty("avc.server.url")
            server.stop()
        }
    }
}
