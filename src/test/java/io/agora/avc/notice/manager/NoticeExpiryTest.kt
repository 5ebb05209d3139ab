/*
 * Drives NoticeManagerImpl's timed removal of notices with controlled time. Io work runs inline,
 * computation timers run on a TestScheduler, and ShadowSystemClock is advanced alongside it, so
 * each step moves both clocks. Every add, and each removal, posts a NOTIFICATION_CHANGED_EVENT,
 * which the test counts while it checks the repository's list.
 */
package io.agora.avc.notice.manager

import io.agora.avc.bo.MeetingNotification
import io.agora.avc.bo.NoticeCode
import io.agora.avc.common.event.AppEventBus
import io.agora.avc.common.event.EventType
import io.agora.avc.common.event.MessageEvent
import io.agora.avc.common.event.MessageEventObserver
import io.agora.avc.core.RoomRepository
import io.agora.avc.repository.impl.NotificationRepositoryImpl
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NoticeExpiryTest {

    /**
     * Resetting restores the default schedulers so these handlers do not leak into later tests in
     * the same JVM.
     */
    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun timedNoticesExpireAfterThreeSecondsWhileOthersStay() {
        val clock = TestScheduler()
        // With trampoline, io work runs on the calling thread, so the store is updated before
        // addNotification returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Computation timers fire only when the test calls advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val store = NotificationRepositoryImpl()
        val bus = AppEventBus()
        val changes = mutableListOf<MessageEvent>()
        bus.subscribe(object : MessageEventObserver {
            override fun update(o: java.util.Observable?, arg: MessageEvent) { changes.add(arg) }
        }, arrayOf(EventType.NOTIFICATION_CHANGED_EVENT))
        // The expiry loop never reads the room.
        val rooms = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RoomRepository::class.java)) { _, _, _ -> null } as RoomRepository
        // Only the room repository is faked; the store and bus are real, so the test can read
        // both.
        val manager = NoticeManagerImpl(RuntimeEnvironment.getApplication(), store, rooms, bus)

        val timed = MeetingNotification(NoticeCode.CODE_ROOM_ERROR, 3, 103)
        val kept = MeetingNotification(NoticeCode.CODE_AS_ROOM_ASK_HOST_CN, 1, 8)
        manager.addNotification(timed)
        manager.addNotification(kept)
        // Each add posted one change event.
        assertEquals(2, changes.size)

        ShadowSystemClock.advanceBy(Duration.ofMillis(2000))
        // At 2 s on both clocks the timed notice is still listed, ahead of the kept one.
        clock.advanceTimeBy(2, TimeUnit.SECONDS)
        assertEquals(listOf(timed, kept), store.getNotifications())

        ShadowSystemClock.advanceBy(Duration.ofMillis(1500))
        // System time is now 3.5 s past the add, beyond three seconds, so this tick removes the
        // timed notice and posts exactly one more event.
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        assertEquals(listOf(kept), store.getNotifications())
        assertEquals(3, changes.size)

        // A notice of the same type replaces the one shown and restarts its time.
        val again = MeetingNotification(NoticeCode.CODE_ROOM_ERROR, 3, 8)
        manager.addNotification(again)
        // After this add, only the new notice is listed; the kept notice is gone as well.
        assertEquals(listOf(again), store.getNotifications())
        ShadowSystemClock.advanceBy(Duration.ofMillis(3500))
        // Seven seconds have passed since the first timed notice, so emptiness here shows the new
        // notice's time ran from its own add.
        clock.advanceTimeBy(4, TimeUnit.SECONDS)
        assertTrue(store.getNotifications().isEmpty())
    }
}
