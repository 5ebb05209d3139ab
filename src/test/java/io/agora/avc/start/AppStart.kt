package io.agora.avc.start

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import io.agora.avc.R
import io.agora.avc.app.master.AgoraActivity
import io.agora.avc.stub.server.StubServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README), with Robolectric as the host: it starts the backend stand-in, points
 * the app's server setting at it, launches AgoraActivity through the manifest's MyApplication with
 * the intent Android would deliver (the launcher's, or the action -Davc.intent with the extras
 * -Davc.rid, -Davc.pwd, -Davc.token), lets the first screens run, prints which screen shows and
 * writes a PNG of the window to target/start-screen.png.
 * Left out of the plain test run (pom.xml); run it with `mvn test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val action = System.getProperty("avc.intent")
        // An unset or empty avc.intent gives the launcher's intent. Otherwise only the extras that
        // are set are added.
        val intent = if (action.isNullOrEmpty()) {
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        } else {
            Intent(action).apply {
                for (extra in listOf("rid", "pwd", "token")) {
                    System.getProperty("avc.$extra")?.let { putExtra(extra, it) }
                }
            }
        }.setClass(app, AgoraActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        println("Intent: $intent ${intent.extras?.keySet()?.joinToString(prefix = "extras ") ?: ""}")

        val activity = Robolectric.buildActivity(AgoraActivity::class.java, intent).setup().get()
        // The backend's answers come back on worker threads and are posted to the main looper.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment) as NavHostFragment
        val destination = host.navController.currentDestination
        val fragment = host.childFragmentManager.primaryNavigationFragment
        // Falls back to the destination's resource name when it has no label.
        val label = destination?.label ?: destination?.let { app.resources.getResourceEntryName(it.id) }
        println("Screen shown: $label (${fragment?.javaClass?.simpleName})")

        val root = activity.window.decorView
        // createBitmap rejects a zero width or height, for example a window not yet laid out, so
        // each side is at least 1.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath} (${bitmap.width}x${bitmap.height})")
    }

    companion object {
        private lateinit var server: StubServer

        /**
         * Before the Application is made: MyApplication reads the server setting when it builds
         * its network component in onCreate.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(0)
            // Set before the Application exists, and cleared in stopServer before the server
            // stops.
            System.setProperty("avc.server.url", server.baseUrl())
            println("Backend stand-in: ${server.baseUrl()}")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            System.clearProperty("avc.server.url")
            server.stop()
        }
    }
}
