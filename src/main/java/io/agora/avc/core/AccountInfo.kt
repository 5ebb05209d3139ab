/*
 * Read-only device and build details that an implementation supplies to callers.
 */
package io.agora.avc.core

interface AccountInfo {

    val deviceModel: String

    val appVersionName: String

    val osName: String

    val language: Int

    val deviceFeature: Long

}
