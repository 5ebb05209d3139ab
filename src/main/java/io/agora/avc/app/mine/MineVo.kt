/*
 * Snapshot of the user and settings that MineViewModel builds and posts to the screen as one
 * value.
 */
package io.agora.avc.app.mine

import io.agora.avc.app.developer.DeveloperOptions
import io.agora.avc.bo.LocalUser

/**
 * user is nullable, so the screen must handle a missing local user; theme carries the stored dark
 * theme code.
 */
data class MineVo(
    val user: LocalUser?,
    val videoSetting: Boolean,
    val audioSetting: Boolean,
    val theme: Int,
    val picMode: Boolean,
    val resolution: Int,
    val developerOptions: DeveloperOptions
)
