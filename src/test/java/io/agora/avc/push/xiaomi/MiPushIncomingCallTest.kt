package io.agora.avc.push.xiaomi

import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.res.Configuration
import android.media.MediaPlayer
import com.agora.valoran.ValoranEngine
import com.agora.valoran.bean.IncomingData
import com.agora.valoran.bean.UserJoinInfo
import com.huawei.hms.push.HmsMessageService
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver
import io.agora.avc.MyApplication
import io.agora.avc.R
import io.agora.avc.app.calling.IncomingFragment
import io.agora.avc.app.jobs.LaunchedApp
import io.agora.avc.app.jobs.LaunchedApp.idle
import io.agora.avc.app.jobs.LaunchedApp.waitFor
import io.agora.avc.app.master.AgoraActivity
import io.agora.avc.dao.AppDatabase
import io.agora.avc.push.hms.HuaweiMessageService
import io.agora.avc.utils.JsonUtils
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSystemProperties

/**
 * MiPush on a Xiaomi phone, from the app's start: the app's push manager registers, and the push
 * service's broadcasts reach MiPushMessageService, which Android creates (injected by the app).
 * HMS's token refresh is run on a phone with HMS Core, which the app prefers.
 */
@RunWith(RobolectricTestRunner::class)
class MiPushIncomingCallTest {

    private val app get() = LaunchedApp.app
    private val clock = TestScheduler()
    private val players = mutableListOf<MediaPlayer>()

    @Before
    fun setUp() {
        // Set before any launch, so the app picks MiPush when it starts.
        ShadowBuild.setManufacturer("Xiaomi")
        // Every media source reports 60 s with no preparation delay. That outlasts the ring of
        // about 30 s, so a stopped player shows the app stopped it, not the end of the media.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
    }

    @After
    fun tearDown() {
        // Resets the clock override; tests that set it do so at different points.
        RxJavaPlugins.reset()
    }

    /** Creates and starts the service MiPushMessageReceiver started for [command], as Android does. */
    private fun runPushService(command: String) {
        var started: Intent? = null
        waitFor {
            // nextStartedService removes each intent it returns, so other services started before
            // the wanted one are read and dropped.
            started = shadowOf(app).nextStartedService
            started?.component?.className == MiPushMessageService::class.java.name && started?.getStringExtra("command") == command
        }
        // Built from the very intent the receiver started, so the service reads the same command
        // and extras.
        Robolectric.buildService(MiPushMessageService::class.java, started).create().startCommand(0, 1)
    }

    @Test
    fun registrationSendsTheTokenToTheServer() {
        LaunchedApp.launch()
        runPushService("register")
        val uid = app.appState.localUser!!.uid
        // The server is shared by the whole class, so only this user's uid is matched.
        waitFor { LaunchedApp.server.records("registerDevice").any { it.uid == uid } }
        val device = LaunchedApp.server.records("registerDevice").last { it.uid == uid }.body
        assertEquals("xiaomi", device.get("channel").asString)
        assertEquals("android", device.get("platform").asString)
    }

    /** One start registers the device once: the window made again when the system's dark theme turns on registers nothing more. */
    @Test
    fun oneStartRegistersTheDeviceOnce() {
        fun registrations() = shadowOf(app).allStartedServices.count { it.getStringExtra("command") == "register" }
        // The start closed just before registers too, once its login is back; only the next start is counted.
        val activity = LaunchedApp.launch { waitFor { registrations() > 0 }; shadowOf(app).clearStartedServices() }
        val night = Configuration(activity.resources.configuration).apply { uiMode = Configuration.UI_MODE_TYPE_NORMAL or Configuration.UI_MODE_NIGHT_YES }
        LaunchedApp.launched.configurationChange(night)
        // A different instance proves the dark-theme change recreated the window.
        assertNotSame(activity, LaunchedApp.launched.get())
        // Gives a second registration time to appear; the check below wants none.
        waitFor { registrations() > 1 }
        assertEquals(1, registrations())
    }

    /** On an HMS phone, HMS starts the app's message service with a refreshed token: it reaches the server, a "0" token does not. */
    @Test
    fun hmsTokenRefreshReachesTheServer() {
        // An installed com.huawei.hwid package and an EMUI API level make the phone look like one
        // with HMS Core, which the app prefers.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.huawei.hwid"; longVersionCode = 1 })
        ShadowSystemProperties.override("ro.build.hw_emui_api_level", "21")
        LaunchedApp.launch()
        // "0" is sent first, then a real token; only the real one may reach the server.
        for (token in listOf("0", "hms-refreshed")) {
            val intent = Intent(HmsMessageService.ACTION_MESSAGING_EVENT).setPackage(app.packageName).putExtra(HmsMessageService.EXTRA_TOKEN, token)
            // Proves the manifest routes the HMS action to HuaweiMessageService before the service
            // is built directly.
            assertEquals(HuaweiMessageService::class.java.name, app.packageManager.resolveService(intent, 0)?.serviceInfo?.name)
            Robolectric.buildService(HuaweiMessageService::class.java, intent).create().startCommand(0, 1)
        }
        fun tokens() = LaunchedApp.server.records("registerDevice").map { it.body.get("deviceToken").asString to it.body.get("channel").asString }
        // Each pair is a token and its channel: the refreshed token must be sent as huawei.
        waitFor { "hms-refreshed" to "huawei" in tokens() }
        assertTrue("hms-refreshed" to "huawei" in tokens())
        assertTrue(tokens().none { it.first == "0" })
    }

    /** The push service hands a pass-through call to MiPushMessageService, as MiPush does. */
    private fun push(call: IncomingData) {
        // passThrough = 1 marks the message as pass-through, which MiPush hands to the app, not to
        // the tray.
        val message = MiPushMessage().apply { content = JsonUtils.toJson(call); passThrough = 1 }
        app.sendBroadcast(Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
            .setPackage(app.packageName).putExtra(PushMessageReceiver.EXTRA_MESSAGE, message))
        // Runs the receiver, which starts the service run just below.
        idle()
        runPushService("command_incoming_call")
    }

    /**
     * A pass-through call that arrives while the app is closed rings under its notification and
     * shows when the app is opened; unanswered, it ends after about 30 s and stays recorded.
     */
    @Test
    fun passThroughCallRingsAndUnansweredStaysRecorded() {
        val activity = LaunchedApp.launch {
            // A push handled outside the app's main process is shown as a notification.
            MyApplication.isDebuggable = false
            // Set before the push, so the call's timeout is scheduled on the test clock.
            RxJavaPlugins.setComputationSchedulerHandler { clock }
            push(IncomingData().apply { rid = "ROOM_MI"; pwd = ""; ticket = "t-1"; requestId = "req-mi"; inviterName = "Ann" })
            waitFor { players.isNotEmpty() }
        }
        waitFor { LaunchedApp.nav(activity).currentDestination?.id == R.id.incoming }
        // Runs the tasks already due without moving time.
        clock.advanceTimeBy(0, TimeUnit.MILLISECONDS)
        idle()

        assertEquals(R.id.incoming, LaunchedApp.nav(activity).currentDestination?.id)
        assertTrue(players.single().isPlaying)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals(AgoraActivity::class.java.name, open.component?.className)
        assertEquals("io.agora.vcall.push", open.action)
        assertEquals("ROOM_MI", open.getStringExtra("opts.rid"))

        // 31 s is past the ring of about 30 s, so the unanswered call ends.
        clock.advanceTimeBy(31, TimeUnit.SECONDS)
        idle()
        assertEquals(R.id.enter, LaunchedApp.nav(activity).currentDestination?.id)
        // END means the player was released, not just paused.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.single()).state)
        // Room keeps its queries off the main thread.
        val dao = app.appComponent.dataRepository.getRoomDatabase(AppDatabase::class.java, "avc_db").incomingRecordDao()
        val record = Executors.newSingleThreadExecutor().submit(Callable { dao.findByRequestId("req-mi") }).get()
        assertEquals("ROOM_MI", record?.rid)
        assertEquals("Ann", record?.inviterName)
    }

    /** Declining or answering on the incoming screen stops the ring, so the next call rings at once. */
    @Test
    fun declinedOrAnsweredCallStopsRinging() {
        val activity = LaunchedApp.launch()
        // Set after launch here, before the first push, so this call's timers use the test clock.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        push(IncomingData().apply { rid = "ROOM_MI_A"; pwd = ""; ticket = "t-a"; requestId = "req-a"; inviterName = "Ann" })
        waitFor { LaunchedApp.nav(activity).currentDestination?.id == R.id.incoming }
        assertTrue(players.last().isPlaying)
        LaunchedApp.tap((LaunchedApp.shown(activity) as IncomingFragment).mBinding.cancelButton)
        waitFor { LaunchedApp.nav(activity).currentDestination?.id == R.id.enter }
        assertTrue(players.none { it.isPlaying })

        // Bob is in ROOM_MI_B before his call arrives, so answering it joins a room that is
        // already in use.
        val bob = ValoranEngine().apply {
            configUser(20003, "bob-mi", "bob-token")
            joinRoom("ROOM_MI_B", "", UserJoinInfo().apply { name = "Bob" })
        }
        try {
            push(IncomingData().apply { rid = "ROOM_MI_B"; pwd = ""; ticket = "t-b"; requestId = "req-b"; inviterName = "Bob" })
            waitFor { LaunchedApp.nav(activity).currentDestination?.id == R.id.incoming }
            assertTrue(players.last().isPlaying)
            LaunchedApp.tap((LaunchedApp.shown(activity) as IncomingFragment).mBinding.confirmButton)
            waitFor { LaunchedApp.nav(activity).currentDestination?.id == R.id.meeting }
            // One second on the test clock lets timers after the answer run before the ring is
            // checked.
            clock.advanceTimeBy(1, TimeUnit.SECONDS)
            idle()
            assertTrue(players.none { it.isPlaying })
        } finally {
            // Both leave even when a check fails.
            LaunchedApp.leaveRoom()
            bob.leaveRoom()
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun useServer() = LaunchedApp.useServer()
    }
}
