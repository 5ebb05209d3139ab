/*
 * Stores the user's default audio and video states and a resolution option for VideoSettings.
 * Unlike the other repositories, it builds its own SharedPrefsStore instead of taking an injected
 * PreferenceStore, and each call reads or writes through that store directly.
 */
package io.agora.avc.repository.impl

import io.agora.avc.core.VideoSettings
import io.agora.avc.prefs.PreferenceStore
import io.agora.avc.prefs.SharedPrefsStore
import io.agora.frame.base.BaseModel
import io.agora.frame.data.IDataRepository
import io.agora.logger.LogConverter
import io.agora.logger.Logger
import javax.inject.Inject

class MediaConfigRepositoryImpl @Inject constructor(
    dataRepository: IDataRepository?
) : BaseModel(dataRepository), VideoSettings {
    companion object {
        private const val TAG = "[Repository][mediaConfig]"
    }

    /**
     * Created per repository instance, apart from any PreferenceStore injected elsewhere.
     */
    private val settings: PreferenceStore = SharedPrefsStore()

    override fun isAudioOnByDefault(): Boolean {
        val audio = settings.isMeAudioOn()
        // Logs the muted state, so a stored true (audio on) is passed to LogConverter.muted as
        // false.
        Logger.i(TAG, "get audio setting:${LogConverter.muted(!audio)}")
        return audio
    }

    override fun setAudioOnByDefault(enable: Boolean) {
        Logger.i(TAG, "save audio setting:${LogConverter.muted(!enable)}")
        settings.setMeAudioOn(enable)
    }

    override fun isVideoOnByDefault(): Boolean {
        val video = settings.isMeVideoOn()
        Logger.i(TAG, "get video setting:${LogConverter.muted(!video)}")
        return video
    }

    override fun setVideoOnByDefault(enable: Boolean) {
        Logger.i(TAG, "save video setting:${LogConverter.muted(!enable)}")
        settings.setMeVideoOn(enable)
    }

    override fun getResolutionOption(): Int {
        // The int is returned exactly as stored; this class attaches no meaning to it.
        val option = settings.getResolutionOption()
        Logger.i(TAG, "get resolution option:${option}")
        return option
    }

    override fun setResolutionOption(option: Int) {
        Logger.i(TAG, "save resolution option:${option}")
        settings.setResolutionOption(option)
    }
}
