/*
 * User details returned as an ApiResponse, with optional inner info holding name, alias and
 * department.
 */
package io.agora.avc.bo

import io.agora.avc.net.response.ApiResponse

data class UserInfo(
    var name: String,
    var portraitId: String,
    val streamId: Int,
    val token: String,
    val uid: String,
    var innerInfo: InnerInfo? = null
) : ApiResponse() {

    /**
     * Builds a comma-separated summary that leaves out portraitId and token; a null innerInfo
     * prints "null" for its three fields.
     */
    override fun toString(): String {
        var userInfo = "name:$name"
        userInfo += ", streamId:$streamId"
        userInfo += ", uid:$uid"
        userInfo += ", _name:${innerInfo?.name}"
        userInfo += ", _alias:${innerInfo?.alias}"
        userInfo += ", _dept:${innerInfo?.department}"
        return userInfo
    }
}
