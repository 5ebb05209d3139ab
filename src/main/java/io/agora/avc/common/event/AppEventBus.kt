/*
 * Implements EventBus with one EventObservable per EventType, keyed by ordinal and all created on
 * first use. Subscribing or unsubscribing with null covers every type. post finds the observable
 * by the event's int type, so that int must be an EventType ordinal; any other value is dropped.
 */
package io.agora.avc.common.event

import io.agora.avc.common.core.EventObservable
import java.util.Observer
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

/**
 * 事件中心的默认实现
 */
class AppEventBus @Inject constructor() : EventBus {

    // 维护一个 EventType和EventObservable的映射表
    private val observableStore: ConcurrentHashMap<Int, EventObservable> by lazy {
        // Filled with every EventType at once, so later lookups by a valid ordinal always find an
        // entry.
        val map = ConcurrentHashMap<Int, EventObservable>()
        EventType.values().forEach {
            map[it.ordinal] = EventObservable()
        }
        map
    }

    override fun subscribe(observer: Observer, eventTypes: Array<EventType>?) {
        //订阅所有
        if (eventTypes == null) {
            observableStore.forEach {
                it.value.addObserver(observer)
            }
            return
        }
        //订阅不同的事件
        eventTypes.forEach {
            observableStore[it.ordinal]?.addObserver(observer)
        }
    }

    override fun unsubscribe(observer: Observer, eventTypes: Array<EventType>?) {
        //撤消所有的订阅
        if (eventTypes == null) {
            observableStore.forEach {
                it.value.deleteObserver(observer)
            }
            return
        }
        //撤消不同的订阅
        eventTypes.forEach {
            observableStore[it.ordinal]?.deleteObserver(observer)
        }
    }

    override fun post(messageEvent: MessageEvent) {
        // For example, type = EventType.TOAST_EVENT.ordinal (1) reaches only observers subscribed
        // to TOAST_EVENT or to all types.
        observableStore[messageEvent.type]?.notifyObservers(messageEvent)
    }

    companion object {
        private const val TAG = "[VM][AppEventBus]"
    }

}
