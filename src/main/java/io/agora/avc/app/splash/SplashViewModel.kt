package io.agora.avc.app.splash

import android.app.Application
import io.agora.avc.base.AppViewModel
import io.agora.avc.common.RoomManager
import io.agora.avc.core.AppSettingsStore
import io.agora.logger.Logger
import javax.inject.Inject

class SplashViewModel @Inject constructor(
    application: Application,
    appController: RoomManager,
    private val appConfigRepository: AppSettingsStore
) : AppViewModel(application, appController) {

    companion object {
        private const val TAG = "[VM][Splash]"
    }

    /**
     * Reads the welcome-shown flag as the launch marker. When it is still false, it is set to true
     * here, so only the first call after install returns true.
     */
    fun shouldShowWelcome(): Boolean {
        val welcomeShown = appConfigRepository.isWelcomePageShown()
        if (!welcomeShown) {
            Logger.i(TAG, "The app opens for the first time")
            appConfigRepository.setWelcomePageShown(true)
        }
        // Returns true when the flag was not set yet, meaning this is the first launch.
        return !welcomeShown
    }

}
