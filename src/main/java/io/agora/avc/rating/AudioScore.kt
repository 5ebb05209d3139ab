/*
 * One audio rating. CallRatingManager sends only the first three userList pairs and leaves out
 * null optional fields.
 */
package io.agora.avc.rating

import io.agora.avc.bo.valoran.ARoomUser

data class AudioScore(
        val userList: List<Pair<ARoomUser, Int>>,
        val description: String? = null,
        val rid: String,
        val localScore: Int,
        val selectedUid: Int? = null,
        val localUid: Int,
        val rating: Int?,
        val tags: List<Int>? = null
)
