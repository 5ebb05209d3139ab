package io.agora.logger

/**
 * The app and device facts written at the head of the log.
 */
class AppInfo {
    var appVersionName: String? = null
    var appVersionCode: Int = 0
    var processName: String? = null
    var brand: String? = null
    var model: String? = null
    var sdkVersionName: String? = null

    /**
     * Null fields print as "null". Logger.init writes this line first in every run.
     */
    override fun toString(): String {
        return "app:$appVersionName($appVersionCode) process:$processName device:$brand $model os:$sdkVersionName"
    }
}
