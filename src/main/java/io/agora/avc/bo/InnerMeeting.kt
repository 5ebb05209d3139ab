/*
 * Carries a meeting's inner flag, password and room id as an API response.
 */
package io.agora.avc.bo

import io.agora.avc.net.response.ApiResponse

data class InnerMeeting(
    var isInner: Boolean,
    var pass: String,
    var rid: String
) : ApiResponse()
