package io.agora.avc.common.core

import java.util.Observable

/**
 * One event type's observable in AppEventBus: every post reaches its observers, since the changed
 * flag is set before each notify.
 */
class EventObservable : Observable() {

    override fun notifyObservers(arg: Any?) {
        // Observable.notifyObservers does nothing unless hasChanged() is true, and it clears the
        // flag after notifying. Without this call, posts would be dropped silently. The
        // no-argument notifyObservers() also lands here, with null.
        setChanged()
        super.notifyObservers(arg)
    }
}
