/*
 * Supplies device and app details for the AccountInfo interface, reading each value from utility
 * helpers on every access instead of caching it.
 */
package io.agora.avc.repository.impl

import io.agora.avc.core.AccountInfo
import io.agora.avc.utils.AppUtils
import io.agora.avc.utils.DeviceInfo
import io.agora.avc.utils.LocaleUtils
import javax.inject.Inject

class AppInfoRepositoryImpl @Inject constructor() : AccountInfo {

    override val deviceModel: String
        get() = DeviceInfo.deviceModel

    override val appVersionName: String
        get() = AppUtils.getAppVersionName()

    override val osName: String
        get() = DeviceInfo.osName

    override val language: Int
        get() = when (LocaleUtils.isChineseLocale()) {
            true -> 1
            else -> 0
        }

    override val deviceFeature: Long
        get() = 0L
}
