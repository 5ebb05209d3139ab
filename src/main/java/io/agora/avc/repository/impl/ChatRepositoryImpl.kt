/*
 * Holds chat messages in memory for MessageQueue, in a CopyOnWriteArrayList so adds and clears can
 * run while other threads read. getMessages hands out a snapshot copy, so callers can't change the
 * stored list and see later adds only by calling again.
 */
package io.agora.avc.repository.impl

import io.agora.avc.bo.Message
import io.agora.avc.core.MessageQueue
import io.agora.frame.base.BaseModel
import io.agora.frame.data.IDataRepository
import io.agora.logger.Logger
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject

class ChatRepositoryImpl @Inject constructor(
    dataRepository: IDataRepository?
) : BaseModel(dataRepository), MessageQueue {
    companion object {
        private const val TAG = "[Repository][chat]"
    }

    private val messages = CopyOnWriteArrayList<Message>()

    override fun getMessages(): CopyOnWriteArrayList<Message> {
        Logger.i(TAG, "get messages, size:${messages.size}")
        return CopyOnWriteArrayList(messages)
    }

    override fun addMessage(msg: Message) {
        Logger.i(TAG, "add message, message:${msg}")
        messages.add(msg)
    }

    override fun clearMessages() {
        messages.clear()
    }

}
