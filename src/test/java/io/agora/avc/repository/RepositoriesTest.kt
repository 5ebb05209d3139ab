/*
 * Exercises the user, app-config and problem repositories against a StubServer that setUp starts
 * fresh for each test. Every repository is built on the IDataRepository from the application's
 * component, and tearDown stops the server and clears the URL setting. The tests check the login
 * saved and then restored, renaming, a refused session, config and version parsing with their
 * caches, and problems kept in Room. The last test also checks that a problem is zipped and
 * uploaded by BugReporterImpl.
 */
package io.agora.avc.repository

import android.content.Context
import io.agora.avc.MyApplication
import io.agora.avc.bo.Attachment
import io.agora.avc.bo.Issue
import io.agora.avc.common.event.AppEventBus
import io.agora.avc.issue.BugReporterImpl
import io.agora.avc.logging.LogUploader
import io.agora.avc.net.config.ServerConfig
import io.agora.avc.prefs.SharedPrefsStore
import io.agora.avc.repository.impl.AppConfigRepositoryImpl
import io.agora.avc.repository.impl.ProblemRepositoryImpl
import io.agora.avc.repository.impl.UserRepositoryImpl
import io.agora.avc.stub.server.StubServer
import io.agora.frame.data.IDataRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.RuntimeEnvironment
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * The repositories as the app joins them: MyApplication's framework component gives the
 * IDataRepository (Retrofit on AppConfigModule's client, Room), pointed at the stand-in server
 * through ServerConfig's setting. The application is made lazily, at the first use after setUp, so
 * the component it builds in onCreate reads that setting.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RepositoriesTest {

    /**
     * Assigned in setUp for each test and stopped in tearDown.
     */
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication() as MyApplication
    /**
     * A getter, so each use reaches through the application's component.
     */
    private val data: IDataRepository get() = app.appComponent.dataRepository

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port; baseUrl reports the one chosen.
        server = StubServer.start(0)
        // Set before anything touches the application, since its component reads this property
        // when the application is created.
        System.setProperty(ServerConfig.SERVER_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun tearDown() {
        server.stop()
        // Clearing the property keeps one test's server URL from reaching the next test.
        System.clearProperty(ServerConfig.SERVER_URL_PROPERTY)
    }

    /**
     * Each call builds a new repository with a new SharedPrefsStore, so a second login can only
     * restore what the first one persisted.
     */
    private fun users() = UserRepositoryImpl(app, data, SharedPrefsStore())

    /** Room refuses queries on the main thread, as the app's repositories are used off it. */
    private fun <T> offMain(work: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable(work)).get()

    @Test
    fun firstLoginStoresTheUserEncryptedAndTheNextStartRestoresItWithoutARequest() {
        // blockingFirst waits for the first emission and rethrows an error, failing the test.
        val user = users().login().blockingFirst()
        assertEquals(1, server.users().size)
        assertEquals(server.users()[0].token, user.token)
        val stored = app.getSharedPreferences("io.agora.vcall_preferences", Context.MODE_PRIVATE).getString("token", "")!!
        // The saved value must be non-empty and must not contain the plain token, so the token is
        // not stored as plain text.
        assertFalse(stored.isEmpty() || stored.contains(user.token!!))

        val restored = users().login().blockingFirst()
        assertEquals(user.token, restored.token)
        assertEquals(user.streamId, restored.streamId)
        // The server still knows one user, so the restore did not register a new one.
        assertEquals(1, server.users().size)
    }

    @Test
    fun renamingReachesTheServer() {
        val repository = users()
        repository.login().blockingFirst()
        assertTrue(repository.updateUserName("Alice").blockingFirst().success)
        // Success alone is not enough: the stub server must hold the new name.
        assertEquals("Alice", server.users()[0].name)
    }

    @Test
    fun aRefusedSessionIsSeenAsExpired() {
        val repository = users()
        repository.login().blockingFirst()
        // A session id the server never issued must be refused.
        val session = repository.fetchInnerSession("not-issued", 1, "android", "test").blockingFirst()
        assertFalse(session.success)
        // Any of these three codes counts as an expired session.
        assertTrue(session.code in setOf(1018, 1023, 11003))
    }

    @Test
    fun theConfigAndVersionRecordsParse() {
        val settings = AppConfigRepositoryImpl(data, SharedPrefsStore())
        // Fetching also caches the config, which is read back from the cache below.
        val config = settings.fetchConfig("1.0.0", 1, "all").blockingFirst()
        assertNotNull(config.app)
        assertNotNull(config.valoran)
        assertNotNull(settings.getCachedConfig()?.app)
        // The release is published after the config fetch, so the next version request reports
        // 1.1.0 against the client's 1.0.0.
        server.publishRelease("1.1.0", ByteArray(1), "fixes", "fixes")
        val version = settings.fetchVersion("1.0.0", 1, "en").blockingFirst()
        assertTrue(version.success)
        assertEquals("1.1.0", version.latest?.v)
        // The cached version must equal the fetched one.
        assertEquals(version, settings.getCachedVersion())
    }

    @Test
    fun aProblemWithAttachmentsIsStoredAndReadBack() {
        val problems = ProblemRepositoryImpl(data)
        // A real file in filesDir gives the attachment a real path and a length of 3.
        val file = File(app.filesDir, "a.pcm").apply { writeText("pcm") }
        val issue = Issue(issueName = "no audio", issueStreamId = 11, appVersion = "1.0.0", rid = "ROOM",
            sdkVersion = "3.5", platform = "android", createTime = 1L, description = "cannot hear", tags = listOf(1, 2))
        // The attachment is saved first so its id is on the issue before saveIssue stores both;
        // the call returns the new row id.
        val id = offMain {
            val attachmentId = problems.saveAttachment(Attachment(name = file.name, path = file.path, size = file.length()))
            issue.addAttachment(Attachment(id = attachmentId, name = file.name, path = file.path))
            problems.saveIssue(issue, 11, null)
        }
        assertTrue(id > 0)
        // without a reporter nothing is stored
        assertEquals(-1L, offMain { problems.saveIssue(issue, null, null) })

        val detail = offMain { problems.findIssueDetail(id) }
        assertEquals("no audio", detail.problem.issueName)
        assertEquals(listOf(file.path), detail.attach.map { it.path })
        // Tags and attachment names must survive the round trip through Room.
        val read = offMain { problems.getIssues() }.single()
        assertEquals(listOf(1, 2), read.tags)
        assertEquals(listOf("a.pcm"), read.attachmentList?.map { it.name })
    }

    @Test
    fun aStoredProblemIsZippedUploadedAndMarkedWithTheIssueId() {
        // A user is logged in before the report is sent.
        users().login().blockingFirst()
        val problems = ProblemRepositoryImpl(data)
        val reporter = BugReporterImpl(problems, LogUploader(app, data), AppEventBus(), data)
        val file = File(app.filesDir, "shot.png").apply { writeText("png") }
        val issue = Issue(issueName = "frozen video", issueStreamId = 11, appVersion = "1.0.0", rid = "ROOM",
            sdkVersion = "3.5", platform = "android", createTime = 1L, path = File(app.filesDir, "issue.zip").path)
        // With io work inline, the zip and upload finish inside offMain, before the assertions
        // run; the finally block restores the schedulers even if saving throws.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        try {
            offMain {
                issue.addAttachment(Attachment(id = problems.saveAttachment(Attachment(name = file.name, path = file.path)), path = file.path))
                reporter.saveIssue(issue)
            }
        } finally {
            RxJavaPlugins.reset()
        }
        // Exactly one upload must reach generalIssue, and its file is named after the issue's
        // path.
        val upload = server.uploads("generalIssue").single()
        assertEquals("frozen video", upload.fields["issueName"])
        assertEquals("issue.zip", upload.files.single().fileName)
        val stored = offMain { problems.getIssues() }.single()
        // The issue saved above is expected to be row 1, and its issueId must be the id the server
        // gave the upload.
        assertEquals(upload.id, offMain { problems.findIssueDetail(1L) }.problem.issueId)
        // The stored row's status reads 1 once the upload succeeded.
        assertEquals(1, stored.status)
    }
}
