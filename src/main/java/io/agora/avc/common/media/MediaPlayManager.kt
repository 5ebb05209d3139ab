/*
 * Plays short sound resources through one MediaPlayer held in a field, so at most one sound plays
 * at a time. play() releases any earlier player before creating a new one, and both listeners
 * route back into stop(). stop() releases the player and nulls the field, so isPlaying() reports
 * false after any stop.
 */
package io.agora.avc.common.media

import android.app.Application
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Build
import io.agora.avc.R
import io.agora.avc.utils.LocaleUtils
import io.agora.logger.Logger
import javax.inject.Inject

/**
 * 提示音播放功能实现类
 */
class MediaPlayManager @Inject constructor(
        private val application: Application) : MediaPlayApi {

    companion object {
        private const val TAG = "[Comm][MediaPlayer]"
    }

    private var mediaPlayer: MediaPlayer? = null
    /**
     * Used only by isPlaying(resId); stop() leaves it set, but isPlaying checks the player first.
     */
    private var currentResId: Int? = null

    override fun playBeRemoved() {
        if (LocaleUtils.isChineseLocale()) {
            play(R.raw.avc_be_removed_cn, false)
        } else {
            play(R.raw.avc_be_removed_en, false)
        }
    }

    override fun play(resId: Int, loop: Boolean) {
        if (mediaPlayer != null) {
            stop()
        }
        val player = MediaPlayer.create(application.applicationContext, resId)
        val attributes = if (Build.VERSION.SDK_INT >= 21) {
            AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
        } else null
        if (attributes != null && Build.VERSION.SDK_INT >= 21) {
            player.setAudioAttributes(attributes)
        }
        player.setOnErrorListener { _, what, extra ->
            Logger.e(TAG, "media play occur error,type:$what extra:$extra")
            stop()
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            true
        }
        player.setOnCompletionListener {
            // A looping sound restarts from the completion callback and keeps its player, while a
            // one-shot sound releases itself here.
            if (loop) {
                player.start()
            } else {
                stop()
            }
        }
        player.start()
        currentResId = resId
        mediaPlayer = player
    }

    override fun stop() {
        mediaPlayer?.pause()
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun isPlaying(resId: Int?): Boolean {
        return mediaPlayer?.isPlaying == true && (resId == null || currentResId == resId)
    }
}
