package io.agora.avc.common.event

import java.util.Observer

/**
 * 事件中心
 *
 */
interface EventBus {

    /**
     * 订阅：
     * [observer]观察者
     * [eventTypes]事件类型
     *                      可以订阅不同的事件
     *                      特殊情况：
     *                          需要订阅所有的事件，将参数传为null
     */
    fun subscribe(observer: Observer, eventTypes: Array<EventType>?)

    /**
     * 取消订阅：
     * [observer]观察者
     * [eventTypes] 事件类型
     *                      可以撤消订阅不同的事件
     *                      特殊情况：
     *                          需要撤消订阅所有的事件，将参数传为null
     */
    fun unsubscribe(observer: Observer, eventTypes: Array<EventType>?)


    /**
     * 发布指定事件
     */
    fun post(messageEvent: MessageEvent)
}
