package io.agora.avc.bo

import io.agora.avc.net.bean.ApiResponse

/**
 * Extends ApiResponse, so linkId arrives alongside the common response fields.
 */
data class Link (

    var linkId : String

) : ApiResponse()
