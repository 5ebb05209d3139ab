/*
 * Reads a string from the app manifest's meta-data, fetching the bundle again from the package
 * manager on each call; a missing bundle or key gives null.
 */
package io.agora.avc.utils

import android.content.pm.PackageManager
import android.os.Bundle
import io.agora.avc.MyApplication

object MetaDataUtils {
    fun getMetaDataString(key: String): String? {
        return metaData?.getString(key)
    }

    private val metaData: Bundle?
    get() {
        val pm = MyApplication.appContext.packageManager
        val info = pm.getApplicationInfo(MyApplication.appContext.packageName, PackageManager.GET_META_DATA)
        return info.metaData
    }
}
