package io.agora.avc.bo

import io.agora.avc.net.bean.ApiResponse

/**
 * Response body for an issue id, which may come back null.
 */
data class IssueNo(
    var issueId: String?,
) : ApiResponse()
