/*
 * Checks AppEventBus routing through the EventBus interface. Recorder observers keep every
 * MessageEvent passed to update. A subscription's EventType array restricts which events arrive,
 * matched by the type ordinal stored in each MessageEvent, and a null array means every type.
 */
package io.agora.avc.common.event

import java.util.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AppEventBusTest {

    /**
     * Keeps the events in delivery order and ignores the Observable argument.
     */
    private class Recorder : MessageEventObserver {
        val received = mutableListOf<MessageEvent>()
        override fun update(o: Observable?, arg: MessageEvent) {
            received.add(arg)
        }
    }

    @Test
    fun postedEventReachesObserverOfItsTypeOnly() {
        val bus: EventBus = AppEventBus()
        val network = Recorder()
        val toast = Recorder()
        bus.subscribe(network, arrayOf(EventType.NET_WORK_CHANGED_EVENT))
        bus.subscribe(toast, arrayOf(EventType.TOAST_EVENT))

        val event = MessageEvent(EventType.NET_WORK_CHANGED_EVENT.ordinal, "payload")
        bus.post(event)
        // A second event of the same type shows that a subscriber gets every matching post, not
        // just the first.
        bus.post(MessageEvent(EventType.NET_WORK_CHANGED_EVENT.ordinal, "again"))

        assertEquals(listOf(event, MessageEvent(EventType.NET_WORK_CHANGED_EVENT.ordinal, "again")), network.received)
        assertTrue(toast.received.isEmpty())
    }

    @Test
    fun nullTypesSubscribeToEverythingAndUnsubscribeStopsDelivery() {
        val bus: EventBus = AppEventBus()
        val all = Recorder()
        bus.subscribe(all, null)
        bus.post(MessageEvent(EventType.TOAST_EVENT.ordinal))
        bus.post(MessageEvent(EventType.ROOM_INFO_CHANGED.ordinal))

        // Passing null types here undoes the null-typed subscription from above.
        bus.unsubscribe(all, null)
        bus.post(MessageEvent(EventType.TOAST_EVENT.ordinal))

        // Only the two posts made before unsubscribing arrive, in posting order. The third
        // TOAST_EVENT is not delivered.
        assertEquals(listOf(EventType.TOAST_EVENT.ordinal, EventType.ROOM_INFO_CHANGED.ordinal), all.received.map { it.type })
    }
}
