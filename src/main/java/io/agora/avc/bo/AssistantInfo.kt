/*
 * Pairs a room user with an integer type as one immutable value.
 */
package io.agora.avc.bo

import io.agora.avc.bo.valoran.ARoomUser

data class AssistantInfo(val user: ARoomUser, val type: Int)
