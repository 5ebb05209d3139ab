package io.agora.avc.utils

import java.io.File
import java.util.zip.ZipFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class ZipUtilsTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun zipsTheLogFolderUnderItsOwnName() {
        val log = File(tmp.root, "Log").apply { mkdirs() }
        File(log, "app.log").writeText("line 1\nline 2\n")
        File(log, "rtc").mkdirs()
        File(log, "rtc/agorasdk.log").writeText("sdk")
        val zip = File(tmp.root, "upload/AVC1.0.0.zip")

        ZipUtils.zip(log.absolutePath, zip.absolutePath)

        ZipFile(zip).use { archive ->
            val names = archive.entries().toList().map { it.name }.filter { !it.endsWith("/") }
            assertEquals(listOf("Log/app.log", "Log/rtc/agorasdk.log"), names)
            assertEquals("line 1\nline 2\n", archive.getInputStream(archive.getEntry("Log/app.log")).reader().readText())
        }
    }

    @Test
    fun archiveWrittenInsideTheFolderIsLeftOut() {
        val log = File(tmp.root, "Log").apply { mkdirs() }
        File(log, "app.log").writeText("x")
        val zip = File(log, "logs.zip")

        ZipUtils.zip(log.absolutePath, zip.absolutePath)

        ZipFile(zip).use { archive ->
            assertEquals(listOf("Log/", "Log/app.log"), archive.entries().toList().map { it.name })
        }
    }

    @Test
    fun missingFolderGivesFalseAndNoArchive() {
        val zip = File(tmp.root, "out.zip")
        assertFalse(ZipUtils.zip(File(tmp.root, "nope").absolutePath, zip.absolutePath))
        assertFalse(zip.exists())
    }
}
