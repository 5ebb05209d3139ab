/*
 * Messages come back as a CopyOnWriteArrayList, whose iterators stay valid during concurrent adds.
 */
package io.agora.avc.core

import io.agora.avc.bo.Message
import java.util.concurrent.CopyOnWriteArrayList

interface MessageQueue {

    fun getMessages(): CopyOnWriteArrayList<Message>

    fun addMessage(message: Message)

    fun clearMessages()

}
