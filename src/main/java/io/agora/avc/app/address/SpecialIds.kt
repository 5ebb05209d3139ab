/*
 * Group id string built from Int.MIN_VALUE. MyGroupViewHolder gives this id a separate icon.
 */
package io.agora.avc.app.address

object SpecialIds {
    const val MINE_GROUP_ID = "${Int.MIN_VALUE}"
}
