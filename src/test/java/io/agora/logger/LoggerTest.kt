/*
 * Checks that a warning sent through Logger after init lands as a line in Log/app.log and as the
 * newest entry of getLogList with the WARN type.
 */
package io.agora.logger

import android.app.Application
import android.os.Environment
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

        // The folder the log upload zips (FileUtils2.getFileDir): Log under the external files
        // folder when external storage is mounted, else under the files folder.
        val mounted = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
        // getExternalFilesDir may give null, so filesDir is also the fallback when storage is
        // mounted.
        val logFile = File((if (mounted) context.getExternalFilesDir(null) else null) ?: context.filesDir, "Log/app.log")
        assertTrue(logFile.readText().contains("[Test] network switched to wifi"))
        // Logger.w was the last log call, so its entry is expected at the end of the list.
        val shown = Logger.getLogList()!!.last()
        assertTrue(shown.string.contains("network switched to wifi"))
        assertTrue(shown.type == Logger.WARN)
    }
}
