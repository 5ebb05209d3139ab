/*
 * Pairs an item type code with description and duration text, both defaulting to empty.
 */
package io.agora.avc.bo

data class MeetingStatus(
    val itemType: Int,
    val description: String = "",
    val duration: String = ""
){
    companion object {
        const val ITEM_TYPE_CLOUD_RECORDING = 0
        const val ITEM_TYPE_DUMP = 1
    }
}
