/*
 * Carries one meetup operation result, matched to its request by requestId.
 */
package io.agora.avc.app.group

class MeetupResponse(val operationType : Int,
                     val resultCode : Int,
                     val requestId : Int,
                     val payload : Any?
)
