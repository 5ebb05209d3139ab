/*
 * Sets up process-wide state when the app starts. Android calls attachBaseContext before onCreate,
 * so MultiDex is installed, the shared-preferences store is plugged into SpLiteProxy and the
 * MeetingEngine is created before any preference is read in onCreate. onCreate then stores the
 * context and sets the isDebuggable flag from whether this is the main process. It then starts
 * logging, injects the network listener through Dagger, restores theme and room mode, installs a
 * global RxJava error handler, registers activity callbacks and starts the network listener. The
 * companion object exposes these values statically, and LifecycleCallbacks keeps the
 * started-activity count behind isInForeground.
 */
package io.agora.avc

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import com.google.gson.JsonSyntaxException
import io.agora.avc.base.AppContainer
import io.agora.avc.bo.RoomMode
import io.agora.avc.bo.UserInfo
import io.agora.avc.di.component.DaggerApplicationComponent
import io.agora.avc.manager.network.NetworkListener
import io.agora.avc.prefs.SharedPrefsStore
import io.agora.avc.engine.MeetingEngine
import io.agora.avc.engine.MeetingEngineConfig
import io.agora.avc.prefs.SpLiteProxy
import io.agora.avc.utils.AppUtils
import io.agora.avc.utils.DeviceInfo
import io.agora.avc.utils.JsonUtils
import io.agora.avc.utils.ProcessUtils
import io.agora.frame.base.BaseApplication
import io.agora.logger.AppInfo
import io.agora.logger.Log
import io.agora.logger.Logger
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject

class MyApplication : BaseApplication() {

    @Inject
    lateinit var netWorkManager: NetworkListener

    /**
     * The getter is renamed for JVM callers so it does not clash with the explicit getAppState()
     * below; that function and appControllerHolder both return this same container.
     */
    @get:JvmName("appStateValue")
    val appState = AppContainer()

    fun getAppState(): AppContainer = appState

    fun appControllerHolder(): AppContainer = appState

    override fun onCreate() {

        reserved()
        super.onCreate()
        appContext = applicationContext
        // The flag is true only in the main process, so everything gated on it, such as
        // restoreThemeAndRoomMode, runs only there.
        isDebuggable = ProcessUtils.isMainProcess()

        // Logging is initialised before any later step in onCreate writes to Logger.
        initLogger()
        // Must run before startNetworkManager: netWorkManager is a lateinit field filled by this
        // injection, and reading it earlier throws UninitializedPropertyAccessException.
        injectDependencies()
        restoreThemeAndRoomMode()
        initRxErrorHandler()
        registerLifecycleCallbacks()
        startNetworkManager()
    }

    private fun reserved() {
        // intentionally empty
    }

    private fun initLogger() {
        val appInfo = AppInfo().apply {
            this.appVersionName = AppUtils.getAppVersionName()
            this.appVersionCode = AppUtils.getAppVersionCode()
            this.processName = ProcessUtils.getProcessName()
            this.brand = DeviceInfo.brand
            this.model = DeviceInfo.deviceModel
            this.sdkVersionName = DeviceInfo.osVersion
        }
        Logger.init(this, isDebuggable, false, appInfo)
        Logger.printer(Log())
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // application is assigned here, before onCreate, so the static app accessor works earlier
        // than appContext, which is only set in onCreate.
        application = this
        MultiDex.install(this)
        initSdkConfig()
        initApplicationDelegate(base)
    }

    private fun initSdkConfig() {
        val store = SharedPrefsStore()
        store.migrateToken()
        SpLiteProxy.setSpLite(store)
        // The meeting engine's environment (SchemeUtils builds the invite links for it) is the stored server choice.
        MeetingEngine.getInstance().create(MeetingEngineConfig().apply { envTest = SpLiteProxy.isTestServer() })
    }

    private fun injectDependencies() {
        DaggerApplicationComponent.builder()
            .appComponent(appComponent)
            .build()
            .inject(this)
    }

    private fun restoreThemeAndRoomMode() {
        if (isDebuggable) {
            Logger.i(TAG, "set app theme")
            // Only the two explicit stored values change the default night mode; any other stored
            // value leaves the current default untouched.
            when (SpLiteProxy.getDarkThemeMode()) {
                AppCompatDelegate.MODE_NIGHT_YES -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                AppCompatDelegate.MODE_NIGHT_NO -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
            // Agora room mode is kept only if the stored token parses into a UserInfo with a
            // non-null innerInfo. Malformed JSON is logged and treated like a missing token, so in
            // either case the saved mode falls back to NORMAL.
            if (SpLiteProxy.getRoomMode() == RoomMode.AGORA.value) {
                val token = SpLiteProxy.getToken()
                var info: UserInfo? = null
                try {
                    info = JsonUtils.fromJson(token, UserInfo::class.java)
                } catch (e: JsonSyntaxException) {
                    Logger.e(TAG, "get user info error, error:", e)
                }
                if (info?.innerInfo == null) {
                    Logger.w(TAG, "reset room mode")
                    SpLiteProxy.setRoomMode(RoomMode.NORMAL.value)
                }
            }
        }
    }

    private fun initRxErrorHandler() {
        // Without a handler, RxJava 2 passes undeliverable errors to the thread's
        // uncaught-exception handler, which usually crashes the app; here they are only logged.
        RxJavaPlugins.setErrorHandler { logRxError(it) }
    }

    private fun registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(LifecycleCallbacks())
    }

    private fun startNetworkManager() {
        netWorkManager.register()
    }

    companion object {
        const val TAG = "[Comm][App]"
        /**
         * Count of activities between onActivityStarted and onActivityStopped, kept by
         * LifecycleCallbacks across all activities.
         */
        var startedActivityCount = 0

        @get:JvmName("isDebuggableFlag")
        var isDebuggable: Boolean = false
        lateinit var application: Application
            private set
        @get:JvmName("appContextValue")
        lateinit var appContext: Context
            private set
        val app: Application
            get() = application

        fun getAppContext(): Context = appContext

        fun isDebuggable(): Boolean = isDebuggable
        /**
         * True while at least one activity is started.
         */
        val isInForeground: Boolean
            get() = startedActivityCount > 0

        private fun logRxError(e: Throwable) {
            Logger.e(TAG, "RxJava error handler", e)
        }
    }

    class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            Logger.i(TAG, "${activity.javaClass.canonicalName} created")
        }

        override fun onActivityStarted(activity: Activity) {
            // Example: A starts (count 1, foreground logged), B starts (2), A stops (1), B stops
            // (0, background logged).
            startedActivityCount++
            if (startedActivityCount == 1) {
                Logger.i(TAG, "Application back to foreground")
            }
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
            startedActivityCount--
            if (startedActivityCount == 0) {
                Logger.i(TAG, "Application back to background")
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            Logger.i(TAG, "${activity.javaClass.canonicalName} destroyed")
        }
    }
}
