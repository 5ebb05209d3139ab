/*
 * Holds a string key shared by code in this package and module.
 */
package io.agora.avc.app.web

object UrlKeys {

    internal const val KEY_URL = "key_url"
}
