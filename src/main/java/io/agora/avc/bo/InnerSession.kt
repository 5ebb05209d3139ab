/*
 * Response data carrying a name, an inner session value, and an editable alias and department.
 */
package io.agora.avc.bo

import io.agora.avc.net.response.ApiResponse

data class InnerSession(
    var alias: String,
    var department: String,
    val name: String,
    val innerSession: String,
) : ApiResponse()
