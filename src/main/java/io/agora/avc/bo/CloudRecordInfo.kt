package io.agora.avc.bo

import io.agora.avc.bo.valoran.ARoomUser

/**
 * Simple data structure to hold cloud record
 * per user information
 */
data class CloudRecordInfo(
    val user: ARoomUser,
    val elapsedTime: Long,
    var recordTime: String = ""
)
