/*
 * Dagger module that decides, once per application scope, which PushManager implementation the app
 * uses by probing the device. The candidates are tried in a fixed order: HMS, then FCM, then a
 * manufacturer match, and RTM is the fallback when nothing else matches. The private helpers are
 * plain checks with no shared state; only providePushManager calls them, and only when the scoped
 * instance is first created. Every chosen manager gets the same repository, event bus, media
 * player and upgrade manager.
 */
package io.agora.avc.di.module

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import dagger.Module
import dagger.Provides
import io.agora.avc.common.event.EventBus
import io.agora.avc.common.media.MediaPlayApi as MediaPlayer
import io.agora.avc.manager.upgrade.AppUpgradeManager
import io.agora.avc.push.PushDataSource as DataRepository
import io.agora.avc.push.PushManager
import io.agora.avc.core.rtm.RtmPushManager
import io.agora.avc.fcm.FcmPushManager
import io.agora.avc.push.hms.HmsPushManager
import io.agora.avc.push.xiaomi.XiaomiPushManager
import io.agora.frame.di.scope.ApplicationScope
import io.agora.logger.Logger

@Module
class PushModule {

    /**
     * Compares the reported manufacturer ignoring case; the context argument is not used.
     */
    private fun supportXiaomi(context: Context): Boolean {
        return Build.MANUFACTURER.equals("xiaomi", ignoreCase = true)
    }

    private fun supportHms(context: Context): Boolean {
        // Both tests must pass; && short-circuits, so the reflective property read only runs when
        // the package check succeeds.
        return hasHmsCore(context) && isEMUISupport(9)
    }

    private fun hasHmsCore(context: Context): Boolean {
        var pkg: PackageInfo? = null
        var versionCode = 0L
        try {
            // An uninstalled package makes getPackageInfo throw NameNotFoundException, which the
            // catch turns into false.
            pkg = context.packageManager.getPackageInfo("com.huawei.hwid", 0)
            if (pkg == null) {
                return false
            }
            // longVersionCode exists from API 28; older devices read the int versionCode and widen
            // it to Long.
            versionCode = if (Build.VERSION.SDK_INT >= 28) pkg.longVersionCode else pkg.versionCode.toLong()
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
        // A package reporting version code 0 is treated as not present.
        return versionCode != 0L
    }

    private fun isEMUISupport(version: Int): Boolean {
        try {
            // SystemProperties is a hidden platform class, so its static get(String) is reached by
            // reflection; the receiver passed to invoke is ignored for a static method.
            val cls = Class.forName("android.os.SystemProperties")
            val getMethod = cls.getDeclaredMethod("get", String::class.java)
            var ret = getMethod.invoke(cls, "ro.build.hw_emui_api_level")
            if (ret == null) {
                throw NullPointerException()
            } else {
                ret = ret as String
            }
            // For example, a property of "14" gives 14 >= 9, so true; an empty or non-numeric
            // value, a null result or a reflection failure all end in the catch and return false.
            return Integer.parseInt(ret) >= version
        } catch (e: Exception) {
        }
        return false
    }

    private fun supportFcm(context: Context): Boolean {
        return false
    }

    @ApplicationScope
    @Provides
    fun providePushManager(application: Application, dataRepository: DataRepository, appEventBus: EventBus, mediaPlayer: MediaPlayer, appUpgradeManager: AppUpgradeManager): PushManager {
        // Branches are tested top to bottom and the first match wins, so a device passing the HMS
        // check gets HmsPushManager even if its manufacturer also matches.
        return when {
            supportHms(application.applicationContext)   -> {
                Logger.i(TAG, "devices support hms")
                HmsPushManager(dataRepository, appEventBus, mediaPlayer, appUpgradeManager)
            }
            supportFcm(application.applicationContext)   -> {
                Logger.i(TAG, "devices support fcm")
                FcmPushManager(dataRepository, appEventBus,mediaPlayer, appUpgradeManager)
            }
            supportXiaomi(application.applicationContext) -> {
                Logger.i(TAG, "devices support mi push")
                // Of the four managers, only this one receives the Application itself.
                XiaomiPushManager(application, dataRepository, appEventBus, mediaPlayer, appUpgradeManager)
            }
            else                                         -> {
                Logger.i(TAG, "devices support rtm")
                RtmPushManager(dataRepository, appEventBus, mediaPlayer, appUpgradeManager)
            }
        }
    }

    companion object {

        private const val TAG = "PushManager"
    }
}
