/*
 * Hands observers the argument cast to MessageEvent; a null or other argument makes the cast
 * throw.
 */
package io.agora.avc.common.event

import java.util.Observable
import java.util.Observer

interface MessageEventObserver : Observer {

    override fun update(o: Observable?, arg: Any?) {
        update(o, arg as MessageEvent)
    }

    fun update(o: Observable?, arg: MessageEvent)
}
