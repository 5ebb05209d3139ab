package io.agora.avc.net.response

/**
 * Common part of every JSON answer of the backend: `code` is the business code (0 when all went
 * well) and `success` tells whether the request was handled. The response types in bo extend it
 * with their own fields, which Gson fills from the same flat JSON object.
 */
open class ApiResponse {
    var code: Int = 0
    /**
     * A body without a "success" field stays false, so ApiCallback treats it as refused.
     */
    var success: Boolean = false
}
