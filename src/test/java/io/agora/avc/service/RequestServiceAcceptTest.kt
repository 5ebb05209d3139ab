package io.agora.avc.service

import android.content.Intent
import com.agora.valoran.Constants.RequestType
import io.agora.avc.MyApplication
import io.agora.avc.common.RoomManager
import io.agora.avc.receiver.MediaRequestReceiver
import java.lang.reflect.Proxy
import java.util.Collections
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A remote request's notification action: accept, as the audio request notification sends it. */
@RunWith(RobolectricTestRunner::class)
class RequestServiceAcceptTest {

    @Test
    fun acceptActionReachesAcceptRequest() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        // The broadcast the notification's confirm action carries (createConfirmAction, audio).
        val action = Intent(app, MediaRequestReceiver::class.java)
            .setAction(MediaRequestReceiver.ACTION_AUDIO_EVENT)
            .putExtra(MediaRequestReceiver.ACTION_CONFIRM, true)
        // Called directly instead of through a broadcast. Its only visible effect is starting
        // RequestService.
        MediaRequestReceiver().onReceive(app, action)
        val started = shadowOf(app).nextStartedService
        assertEquals(RequestService::class.java.name, started.component?.className)

        // Created as Android creates it (injected from the app's component), then its controller
        // recorded so the call can be seen.
        val controller = Robolectric.buildService(RequestService::class.java, started).create()
        val calls = Collections.synchronizedList(mutableListOf<String>())
        // Replaced after create so that the injected controller is swapped for a recorder. Each
        // call is stored as method name plus arguments.
        controller.get().appController = Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(RoomManager::class.java)) { _, method, args ->
            calls.add(method.name + args?.toList())
            null
        } as RoomManager
        // The command is started only after the swap, so the recorder sees the call.
        controller.startCommand(0, 1)

        // The call can arrive on another thread, so the list is polled every 20 ms for up to 5 s.
        val end = System.currentTimeMillis() + 5000
        while (calls.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        // Exactly one call: acceptRequest with the audio request type's value.
        assertEquals(listOf("acceptRequest" + listOf(RequestType.getValue(RequestType.AUDIO))), calls)
    }
}
