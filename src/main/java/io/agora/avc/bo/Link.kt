/*
 * Response type extending ApiResponse that carries one mutable linkId string.
 */
package io.agora.avc.bo

import io.agora.avc.net.response.ApiResponse

data class Link (

    var linkId : String

) : ApiResponse()
