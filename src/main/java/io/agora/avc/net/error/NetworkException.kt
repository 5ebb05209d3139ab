/*
 * An IOException subtype that NetworkCheckInterceptor throws when no network connection is
 * detected.
 */
package io.agora.avc.net.error

import java.io.IOException

class NetworkException: IOException {
    constructor() : super()
    constructor(message: String?) : super(message)

}
