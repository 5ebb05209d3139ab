package io.agora.logger

import android.app.Application
import org.robolectric.RuntimeEnvironment
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoggerTest {

    @Test
    fun lineLandsInLogFileAndInTheLogScreenList() {
        val context = RuntimeEnvironment.getApplication()
        Logger.init(context, false, true, AppInfo())

        Logger.w("[Test]", "network switched to wifi")

        // The folder the log upload zips: Log under the app's (external) files folder.
        val logFile = File(context.getExternalFilesDir(null) ?: context.filesDir, "Log/app.log")
        assertTrue(logFile.readText().contains("[Test] network switched to wifi"))
        val shown = Logger.getLogList()!!.last()
        assertTrue(shown.string.contains("network switched to wifi"))
        assertTrue(shown.type == Logger.WARN)
    }
}
