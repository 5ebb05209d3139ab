/*
 * Carries an app version API response with release notes, version bounds, an upgrade link, and
 * update and notice flags that default to false.
 */
package io.agora.avc.bo

import io.agora.avc.net.response.ApiResponse

data class AppVersion(
    val releaseNote: String?,
    val releaseNoteEN: String?,
    val latest: Latest?,
    val minimum: Minimum?,
    var forceUpdate: Boolean = false,
    var upgradeUrl: String?,
    var showNotice: Boolean = false,
    val notice: String?
) : ApiResponse()
