package io.agora.avc.signin.client.wework

import android.content.Context
import com.tencent.wework.api.IWWAPI
import com.tencent.wework.api.WWAPIFactory
import io.agora.avc.bo.UserSource
import io.agora.avc.common.RoomManager
import io.agora.avc.common.event.EventBus
import io.agora.avc.core.AppSettingsStore
import io.agora.avc.core.DeveloperSettings
import io.agora.avc.core.LocalUserRepository
import io.agora.avc.core.RoomRepository
import io.agora.avc.notice.NoticeCallback
import io.agora.frame.data.IDataRepository
import io.agora.logger.Logger
import javax.inject.Inject

/**
 * WeWork sign-in state. The sign-in itself runs in the QR web page, whose code reaches the server
 * through SignInController.queryAccountInfo; a user signed in that way carries inner info with an
 * AGORAN or EASEMOB source.
 */
class WeWorkManagerImpl @Inject constructor(
    private val dataRepository: IDataRepository,
    private val userRepository: LocalUserRepository,
    private val developerRepository: DeveloperSettings,
    private val appConfigRepository: AppSettingsStore,
    private val appEventBus: EventBus,
    private val noticeManager: NoticeCallback,
    private val roomRepository: RoomRepository,
    private val appController: RoomManager
) : WeWorkManager {

    /**
     * Null before initialize and after reset. While it is null, reset has nothing to unregister.
     */
    private var api: IWWAPI? = null

    private var source = UserSource.UNKNOWN.value

    /**
     * Starts from the stored developer option, which the developer screen turns on and off.
     */
    override var isEnabled: Boolean = developerRepository.getDeveloperConfig().isWeWorkLogin

    override fun initialize(context: Context) {
        // The application context is used so that the WeWork API never holds an activity.
        val wwApi = WWAPIFactory.createWWAPI(context.applicationContext)
        // The result is only logged. The api is kept even when registration fails, so reset still
        // unregisters it.
        val registered = wwApi.registerApp(SCHEMA)
        Logger.i(TAG, "initialize, registered:$registered, app installed:${wwApi.isWWAppInstalled()}")
        api = wwApi
    }

    override fun setSource(source: Int) {
        Logger.i(TAG, "set source:${UserSource.parse(source)}")
        this.source = source
    }

    override fun isLoggedIn(): Boolean {
        // No stored user or no inner info means not signed in.
        val source = userRepository.getUserInfo()?.innerInfo?.source ?: return false
        // Only these two company sources count. UNKNOWN or any other value is not a WeWork
        // sign-in.
        return source == UserSource.AGORAN.value || source == UserSource.EASEMOB.value
    }

    override fun reset() {
        Logger.i(TAG, "reset")
        // The source is cleared before the api calls, so the chosen company is forgotten even if
        // unregisterApp throws.
        source = UserSource.UNKNOWN.value
        api?.unregisterApp()
        api = null
    }

    companion object {
        private const val TAG = "[SignIn][WeWork]"
        private const val SCHEMA = "wwauth_meeting"
    }
}
