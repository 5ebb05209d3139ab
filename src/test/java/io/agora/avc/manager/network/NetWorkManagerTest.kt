/*
 * Checks that NetWorkManager, registered against the application and its own AppEventBus, posts a
 * NetWorkInfo on NET_WORK_CHANGED_EVENT for each connectivity broadcast that brings a new network
 * state. The test points the shadow ConnectivityManager at an active network, broadcasts, and
 * idles the main looper, four times in a row. Four broadcasts (wifi, none, none again, mobile)
 * must yield exactly three events, so a repeated state posts nothing.
 */
package io.agora.avc.manager.network

// Waits here, outside the test sources, until MyApplication (with MyApplication.app) builds:
// NetworkUtils reads the connectivity service through MyApplication.app. It passed against a
// minimal MyApplication; move it to src/test/java when the real one is in the build.

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import io.agora.avc.MyApplication
import io.agora.avc.common.event.AppEventBus
import io.agora.avc.common.event.EventType
import io.agora.avc.common.event.MessageEvent
import io.agora.avc.common.event.MessageEventObserver
import io.agora.avc.utils.NetworkUtils.NetworkType
import java.util.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class NetWorkManagerTest {

    @Test
    @Suppress("DEPRECATION")
    fun connectivityChangesArePostedOnTheBusOncePerChange() {
        val app = RuntimeEnvironment.getApplication()
        // The shadow lets the test swap the active network that each following broadcast is
        // expected to report.
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val bus = AppEventBus()
        val received = mutableListOf<NetWorkInfo>()
        // Subscribing before register() ensures the event from the first broadcast is not missed.
        bus.subscribe(object : MessageEventObserver {
            override fun update(o: Observable?, arg: MessageEvent) {
                // A payload of another type fails the test with a ClassCastException instead of a
                // mismatch.
                received.add(arg.obj as NetWorkInfo)
            }
        }, arrayOf(EventType.NET_WORK_CHANGED_EVENT))
        val manager = NetWorkManager(app, bus)
        manager.register()

        fun broadcast() {
            app.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
            // Idling delivers the broadcast now, so each event is produced while its own network
            // is still the active one.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Connected wifi with subtype 0 is expected to arrive as NetWorkInfo(true, true,
        // NETWORK_WIFI).
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        broadcast()
        connectivity.setActiveNetworkInfo(null)
        broadcast()
        // The second broadcast with no network checks that an unchanged state is not posted again.
        broadcast()
        // Mobile subtype 13 is TelephonyManager.NETWORK_TYPE_LTE, expected as NETWORK_4G.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 13, true, NetworkInfo.State.CONNECTED))
        broadcast()
        // Unregistering before the assertion leaves the received list unchanged while it is being
        // compared.
        manager.unregister()

        assertEquals(listOf(
            NetWorkInfo(true, true, NetworkType.NETWORK_WIFI),
            NetWorkInfo(false, false, NetworkType.NETWORK_NO),
            NetWorkInfo(true, true, NetworkType.NETWORK_4G)
        ), received)
    }
}
