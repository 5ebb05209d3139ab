package io.agora.avc.start

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import io.agora.avc.R
import io.agora.avc.app.master.AgoraActivity
import io.agora.avc.stub.server.StubServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): Robolectric is the host. It starts the backend stand-in, points the
 * app's server setting at it, launches AgoraActivity through the manifest's MyApplication (with the
 * intent given by -Davc.intent, -Davc.rid, -Davc.pwd, -Davc.token, if any), lets the first screens
 * run, prints which screen shows and writes a PNG of it to target/start-screen.png.
 * Left out of the plain test run (pom.xml); run it with `mvn test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val server = StubServer.start(0)
        System.setProperty("avc.server.url", server.baseUrl())
        try {
            val app = RuntimeEnvironment.getApplication()
            val intent = Intent(app, AgoraActivity::class.java)
            System.getProperty("avc.intent")?.let { action ->
                intent.setAction(action)
                    .putExtra("rid", System.getProperty("avc.rid"))
                    .putExtra("pwd", System.getProperty("avc.pwd"))
                    .putExtra("token", System.getProperty("avc.token"))
            }
            val activity = Robolectric.buildActivity(AgoraActivity::class.java, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()

            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment) as NavHostFragment
            val destination = host.navController.currentDestination
            val fragment = host.childFragmentManager.primaryNavigationFragment
            println("Screen shown: ${destination?.label ?: ""} (${fragment?.javaClass?.simpleName})")

            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/start-screen.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${file.absolutePath}")
        } finally {
            System.clearProperty("avc.server.url")
            server.stop()
        }
    }
}
