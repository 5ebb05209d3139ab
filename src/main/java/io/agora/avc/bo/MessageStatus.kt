package io.agora.avc.bo

/**
 * Maps message states to Int codes; Message.status defaults to SUCCESS's value.
 */
enum class MessageStatus(val value: Int) {
    IDLE(-1),
    LOADING(0),
    SUCCESS(1),
    FAILURE(2),
    ERROR(3),
    WAITING_RESPONSE(4),
    WAITING_REPLY(5)
}
