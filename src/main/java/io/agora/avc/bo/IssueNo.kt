/*
 * Response data carrying only a nullable issue id.
 */
package io.agora.avc.bo

import io.agora.avc.net.response.ApiResponse

data class IssueNo(
    var issueId: String?,
) : ApiResponse()
