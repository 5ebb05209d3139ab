package io.agora.avc.base

import android.app.Application
import io.agora.avc.MyApplication
import io.agora.avc.bo.LocalUser
import io.agora.avc.bo.Room
import io.agora.avc.common.RoomManager
import io.agora.avc.common.event.EventType
import io.agora.avc.common.event.MessageEvent
import io.agora.avc.common.event.MessageEventObserver
import io.agora.frame.base.BaseViewModel
import java.util.Observable

/**
 * Base for models that react to room events; subscribes when made and unsubscribes on clear with
 * the same event list.
 */
abstract class AppViewModel(application: Application,
                            val appController: RoomManager)
    : BaseViewModel(application) {
    /**
     * Lazy so the same observer instance is passed to both add and remove, keeping unsubscription
     * matched.
     */
    private val eventObserver: MessageEventObserver by lazy { ViewModelEventObserver(this) }

    /**
     * Read through on each access, so callers always see the current application state, possibly
     * null.
     */
    val localUser: LocalUser?
        get() = getApplication<MyApplication>().appState.localUser

    val room: Room?
        get() = getApplication<MyApplication>().appState.room

    // Subscribed from construction, not the screen's ON_CREATE: a screen's onCreate may send a
    // request (the address book's first page) whose answer comes before ON_CREATE reaches here.
    init {
        appController.addEventObserver(eventObserver, getUIEvents())
    }

    /**
     * Subclasses override to choose which events they receive; it must return the same set each
     * call so removal matches registration.
     */
    open fun getUIEvents(): Array<EventType>? = null

    /**
     * Default ignores events; called by the observer for every delivered event.
     */
    open fun onEventReceived(arg: MessageEvent) {}

    override fun onCleared() {
        super.onCleared()
        appController.removeEventObserver(eventObserver, getUIEvents())
    }

    private class ViewModelEventObserver(private val model: AppViewModel) : MessageEventObserver {
        override fun update(o: Observable?, arg: MessageEvent) {
            model.onEventReceived(arg)
        }
    }
}
