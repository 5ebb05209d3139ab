package io.agora.avc.push.xiaomi

// Waits here, outside the test sources, until the whole tree builds: it needs MyApplication,
// AgoraActivity, net.response.ApiResponse / net.api.ApiService (PushDataSource) and
// AppVersion. It passed against minimal stand-ins of those; move it to src/test/java then.

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.agora.valoran.bean.IncomingData
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver
import io.agora.avc.MyApplication
import io.agora.avc.R
import io.agora.avc.app.master.AgoraActivity
import io.agora.avc.bo.AppVersion
import io.agora.avc.bo.Latest
import io.agora.avc.common.event.AppEventBus
import io.agora.avc.common.event.EventType
import io.agora.avc.common.event.MessageEvent
import io.agora.avc.common.event.MessageEventObserver
import io.agora.avc.common.media.MediaPlayApi
import io.agora.avc.entity.IncomingRecord
import io.agora.avc.manager.upgrade.AppUpgradeManager
import io.agora.avc.net.download.ApkDownloader
import io.agora.avc.net.response.ApiResponse
import io.agora.avc.push.PushDataSource
import io.agora.avc.utils.JsonUtils
import io.agora.frame.http.progress.ProgressListener
import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class MiPushIncomingCallTest {

    private val clock = TestScheduler()
    private val records = mutableMapOf<String, IncomingRecord>()
    private val played = mutableListOf<String>()
    private val events = mutableListOf<MessageEvent>()

    private val dataSource = object : PushDataSource {
        override fun findRequest(requestId: String) = records[requestId]
        override fun saveRequest(incomingData: IncomingData): Long {
            records[incomingData.requestId] = IncomingRecord(incomingData.rid, requestId = incomingData.requestId)
            return records.size.toLong()
        }
        override fun registerDevice(token: String, platform: String, channel: String): Observable<ApiResponse> =
            Observable.just(ApiResponse())
    }

    private val player = object : MediaPlayApi {
        private var playing: Int? = null
        override fun playBeRemoved() {}
        override fun play(resId: Int, loop: Boolean) { playing = resId; played.add("play $resId loop=$loop") }
        override fun stop() { playing = null; played.add("stop") }
        override fun isPlaying(resId: Int?) = playing != null && (resId == null || resId == playing)
    }

    private val upgrade = object : AppUpgradeManager {
        override fun isForcingUpgrade() = false
        override fun isForceUpdate(version: AppVersion?, currentVersionName: String) = false
        override fun getUpgradeUrl(latest: Latest): String? = null
        override fun shouldShowNotice(notice: String) = false
        override fun download(url: String, version: String, force: Boolean, delayMs: Long, progress: ProgressListener,
                              onSuccess: ApkDownloader.SuccessListener, onError: ApkDownloader.ErrorListener) {}
    }

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // A push handled outside the app's main process is shown as a notification.
        MyApplication.isDebuggable = false
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /** Delivers a pass-through MiPush message as the push service does, then runs the service it starts. */
    private fun deliver(app: Context, manager: XiaomiPushManager, data: IncomingData) {
        val message = MiPushMessage().apply { content = JsonUtils.toJson(data); passThrough = 1 }
        app.sendBroadcast(Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
            .setPackage(app.packageName).putExtra(PushMessageReceiver.EXTRA_MESSAGE, message))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(MiPushMessageService::class.java.name, started.component?.className)
        // The service is injected by the app's component; here it gets the manager directly.
        val service = Robolectric.buildService(MiPushMessageService::class.java, started).get()
        service.pushManager = manager
        service.onStartCommand(started, 0, 1)
    }

    private fun newManager(app: android.app.Application): XiaomiPushManager {
        val bus = AppEventBus()
        bus.subscribe(object : MessageEventObserver {
            override fun update(o: java.util.Observable?, arg: MessageEvent) { events.add(arg) }
        }, arrayOf(EventType.INCOMING_CALL_EVENT, EventType.INCOMING_CALL_TIME_OUT))
        return XiaomiPushManager(app, dataSource, bus, player, upgrade)
    }

    private fun call(requestId: String) = IncomingData().apply {
        rid = "room-1"; pwd = "123"; ticket = "t-1"; this.requestId = requestId; inviterName = "Ann"
    }

    @Test
    fun passThroughCallRingsAndItsNotificationOpensTheCall() {
        val app = RuntimeEnvironment.getApplication()
        val manager = newManager(app)

        deliver(app, manager, call("req-1"))
        clock.advanceTimeBy(0, TimeUnit.MILLISECONDS)

        assertEquals(EventType.INCOMING_CALL_EVENT.ordinal, events.single().type)
        assertEquals("req-1", (events.single().obj as IncomingData).requestId)
        assertEquals(listOf("play ${R.raw.avc_ring} loop=true"), played)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals(AgoraActivity::class.java.name, open.component?.className)
        assertEquals("io.agora.vcall.push", open.action)
        assertEquals("room-1", open.getStringExtra("opts.rid"))
        assertEquals("t-1", open.getStringExtra("opts.ticket"))

        // Unanswered, the call times out after about 30 seconds and the ring stops.
        clock.advanceTimeBy(31, TimeUnit.SECONDS)
        assertEquals(EventType.INCOMING_CALL_TIME_OUT.ordinal, events.last().type)
        assertEquals("stop", played.last())
    }

    @Test
    fun aRequestAlreadyReceivedDoesNotRingAgain() {
        val app = RuntimeEnvironment.getApplication()
        val manager = newManager(app)
        deliver(app, manager, call("req-2"))
        manager.rejectCall()
        events.clear()
        played.clear()

        deliver(app, manager, call("req-2"))
        clock.advanceTimeBy(1, TimeUnit.SECONDS)

        assertTrue(events.isEmpty())
        assertTrue(played.isEmpty())
    }
}
