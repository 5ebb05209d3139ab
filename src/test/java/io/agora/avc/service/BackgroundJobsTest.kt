package io.agora.avc.service

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.telephony.TelephonyManager
import android.view.View
import com.agora.valoran.IValoranEvents
import com.agora.valoran.ValoranEngine
import com.agora.valoran.bean.UserJoinInfo
import io.agora.avc.MyApplication
import io.agora.avc.R
import io.agora.avc.app.master.AgoraActivity
import io.agora.avc.app.jobs.LaunchedApp
import io.agora.avc.app.jobs.LaunchedApp.idle
import io.agora.avc.app.jobs.LaunchedApp.waitFor
import io.agora.avc.net.download.DownloadNotificationService
import io.agora.avc.receiver.MediaRequestReceiver
import io.agora.avc.utils.FileUtils2
import io.agora.avc.utils.PermissionRequester
import java.io.File
import java.lang.reflect.Proxy
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The app's background jobs run from the program's start, with their services run from the
 * intents the app hands Android: the meeting's daemon service, the upgrade APK download with its
 * progress notification, the phone-call monitor, a media request's notification and its actions
 * (the microphone's accept, the camera's Open), and the notification permission the app asks for.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {

    private val app get() = LaunchedApp.app
    private val user get() = app.appState.localUser!!

    @After
    fun leave() {
        LaunchedApp.leaveRoom()
    }

    /** The intents the app started [service] with, in order (other services' starts dropped). */
    private fun started(service: Class<out Service>): List<Intent> =
        generateSequence { shadowOf(app).nextStartedService }.filter { it.component?.className == service.name }.toList()

    @Test
    fun daemonShowsTheMeetingAndRemovingTheTaskLeavesIt() {
        val activity = LaunchedApp.launch()
        LaunchedApp.enterMeeting(activity, "DAEMON_ROOM", "Alice")
        // Joining the room started the daemon.
        val service = Robolectric.buildService(DaemonService::class.java, started(DaemonService::class.java).single())
            .create().startCommand(0, 1).get()
        val shadow = shadowOf(service)
        // The foreground notification names the room, and tapping it sends OPEN_ACTION.
        assertEquals(DaemonService.NOTIFICATION_ID, shadow.lastForegroundNotificationId)
        val notification = shadow.lastForegroundNotification
        assertEquals(app.getString(R.string.avc_daemon_notification_content, "DAEMON_ROOM"),
            notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(OPEN_ACTION, shadowOf(notification.contentIntent).savedIntent.action)

        // Removing the task leaves the room. The service then leaves the foreground and stops
        // itself.
        service.onTaskRemoved(Intent())
        waitFor { app.appState.currentRoom() == null }
        assertNull(app.appState.currentRoom())
        assertTrue(shadow.isForegroundStopped)
        assertTrue(shadow.isStoppedBySelf)
    }

    @Test
    fun upgradeConfirmDownloadsTheApkUnderAProgressNotification() {
        // 20000 bytes of a repeating pattern. toByte wraps, so index 200 becomes -56.
        val apk = ByteArray(20000) { it.toByte() }
        LaunchedApp.server.setMinimumVersion(null)
        LaunchedApp.server.publishRelease("99.0.0", apk, "新版本", "New version")
        try {
            LaunchedApp.launch()
            waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
            LaunchedApp.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm)!!)
            // Once saved, the APK is handed to the installer.
            waitFor { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
            val install = shadowOf(app).nextStartedActivity
            assertEquals("application/vnd.android.package-archive", install.type)
            assertEquals("io.agora.avc.fileprovider", install.data!!.authority)
            assertArrayEquals(apk, File(FileUtils2.getFileDir("download"), "avc_99.0.0.apk").readBytes())

            // The progress notification, run from the starts the download sent: up to 100%, then stopped.
            val intents = started(DownloadNotificationService::class.java)
            val controller = Robolectric.buildService(DownloadNotificationService::class.java, intents.first()).create()
            val shadow = shadowOf(controller.get())
            // Replays every start but the last, with start ids 1..n-1 in send order. That drives
            // the progress to 100%. The last start stops the service.
            intents.dropLast(1).forEachIndexed { i, intent -> controller.withIntent(intent).startCommand(0, i + 1) }
            val progress = shadow.lastForegroundNotification.extras
            assertEquals(100, progress.getInt(Notification.EXTRA_PROGRESS))
            assertEquals(app.getString(R.string.avc_notification_content_download_apk, "100%"),
                progress.getString(Notification.EXTRA_TEXT))
            controller.withIntent(intents.last()).startCommand(0, intents.size)
            assertTrue(shadow.isForegroundStopped)
            assertTrue(shadow.isStoppedBySelf)
        } finally {
            // Withdrawn in finally so that later launches see no upgrade offer.
            LaunchedApp.server.withdrawRelease("99.0.0")
        }
    }

    @Test
    fun phoneCallMutesTheMicrophoneAndRestoresItAfterwards() {
        val activity = LaunchedApp.launch()
        LaunchedApp.enterMeeting(activity, "PHONE_ROOM", "Alice")
        val controller = app.appState.appController!!
        // Microphone on and camera off, so the end of the call can show that only the microphone
        // is restored.
        controller.setLocalAudio(true)
        controller.setLocalVideo(false)
        waitFor { user.audioState && !user.videoState }
        // The monitor listens while the user is in the room.
        val phone = shadowOf(app.getSystemService(TelephonyManager::class.java))

        // A ringing call is enough to mute.
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING)
        waitFor { !user.audioState }
        assertFalse(user.audioState)

        // The call goes off-hook, then idle. Only the return to idle should bring the microphone
        // back.
        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK)
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE)
        waitFor { user.audioState }
        assertTrue(user.audioState)
        // The camera the user had off stays off.
        assertFalse(user.videoState)
    }

    /**
     * In [room] with the microphone and camera off, the app sent to the background (as
     * LaunchedApp.launch, keeping the activity's controller), and [bob] in the room to ask for
     * them; gives the controller and the request's notification once Bob has asked ([ask]).
     */
    private fun requestInTheBackground(room: String, bob: ValoranEngine, ask: () -> Unit): Pair<ActivityController<AgoraActivity>, Notification> {
        // Granted up front so that accepting a request can turn the devices on.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // A fresh process counts its started activities from 0 (earlier tests' activities stay started).
        MyApplication.startedActivityCount = 0
        Robolectric.buildActivity(AgoraActivity::class.java).setup().pause().stop().destroy()
        idle()
        val screen = Robolectric.buildActivity(AgoraActivity::class.java).setup()
        waitFor { app.appState.localUser?.streamId ?: 0 != 0 }
        LaunchedApp.enterMeeting(screen.get(), room, "Alice")
        app.appState.appController!!.setLocalAudio(false)
        app.appState.appController!!.setLocalVideo(false)
        waitFor { !user.audioState && !user.videoState }
        bob.joinRoom(room, "", UserJoinInfo().apply { name = "Bob" })
        // Bob joins while the screen is in front. Only then is the app stopped, so his request
        // arrives as a notification.
        screen.pause().stop()
        ask()
        val notices = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitFor { notices.allNotifications.isNotEmpty() }
        // single() fails if more than the request's notification is shown.
        return screen to notices.allNotifications.single()
    }

    @Test
    fun mediaRequestInTheBackgroundIsANotificationWhoseAcceptTurnsTheMicrophoneOn() {
        val bob = ValoranEngine().apply { configUser(20003, "bob-request-uid", "bob-token") }
        try {
            val (_, request) = requestInTheBackground("REQUEST_ROOM", bob) { bob.setRemoteAudio(user.streamId, true) }
            assertEquals(app.getString(R.string.avc_peer_invite_microphone_receive, "Bob"),
                request.extras.getString(Notification.EXTRA_TEXT))

            // Accept, as the notification's second action sends it: the broadcast to the manifest's
            // MediaRequestReceiver, which hands it to RequestService.
            request.actions[1].actionIntent.send()
            idle()
            // The receiver only starts RequestService. The test runs it from that intent as
            // Android would.
            Robolectric.buildService(RequestService::class.java, started(RequestService::class.java).single())
                .create().startCommand(0, 1)
            val notices = shadowOf(app.getSystemService(NotificationManager::class.java))
            waitFor { user.audioState && notices.allNotifications.isEmpty() }
            assertTrue(user.audioState)
            assertTrue(notices.allNotifications.isEmpty())
        } finally {
            bob.leaveRoom()
        }
    }

    @Test
    fun cameraRequestOpenedFromItsNotificationTurnsTheCameraOnAndTellsTheHost() {
        // Bob hears the answer (the engine's notify codes).
        val told = Collections.synchronizedList(mutableListOf<Int>())
        // A proxy stands in for Bob's event handler. It records only onNotify codes and returns
        // null for every call.
        val events = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IValoranEvents::class.java)) { _, method, args ->
            if (method.name == "onNotify") told.add(args[0] as Int)
            null
        }
        val bob = ValoranEngine().apply {
            // The events are passed at init, so Bob's engine reports into told.
            init(null, events as IValoranEvents, false, "", 0)
            configUser(20004, "bob-camera-uid", "bob-token")
        }
        try {
            val (screen, request) = requestInTheBackground("CAMERA_ROOM", bob) { bob.setRemoteVideo(user.streamId, true) }
            assertEquals(app.getString(R.string.avc_peer_invite_camera_receive, "Bob"),
                request.extras.getString(Notification.EXTRA_TEXT))

            // Open, the notification's second action: AgoraActivity brought back with its intent.
            request.actions[1].actionIntent.send()
            idle()
            // The last started activity with the video action is the one the Open action sent.
            val open = generateSequence { shadowOf(app).nextStartedActivity }.last { it.action == MediaRequestReceiver.ACTION_VIDEO_EVENT }
            // Delivered to the stopped activity, which is then brought back to the front.
            screen.newIntent(open).restart().resume()
            waitFor { user.videoState && NOTIFY_VIDEO_ACCEPTED in told }
            assertTrue(user.videoState)
            assertTrue(NOTIFY_VIDEO_ACCEPTED in told)
        } finally {
            bob.leaveRoom()
        }
    }

    @Test
    fun enterScreenAsksForTheNotificationPermissionWhereNotificationsAreOff() {
        // With notifications off, the launch must ask for the permission.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        LaunchedApp.launch()
        val ask = generateSequence { shadowOf(app).nextStartedActivity }
            .last { it.component?.className == PermissionRequester.PermissionActivity::class.java.name }
        val dialog = Robolectric.buildActivity(PermissionRequester.PermissionActivity::class.java, ask).setup().get()
        // Only POST_NOTIFICATIONS is asked for.
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            shadowOf(dialog).lastRequestedPermission.requestedPermissions)
    }

    companion object {
        /** The engine's notify code telling the asker that the camera request was accepted. */
        private const val NOTIFY_VIDEO_ACCEPTED = 33

        @BeforeClass
        @JvmStatic
        fun useServer() = LaunchedApp.useServer()
    }
}
