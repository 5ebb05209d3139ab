/*
 * Builds a non-cancelable Material alert dialog with three choice views. Each choice writes a
 * score level into the VideoScore the caller supplied and reports it to an optional listener.
 * Nothing in the click handlers closes the dialog.
 */
package io.agora.avc.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.agora.avc.R
import io.agora.avc.rating2.ScoreLevel
import io.agora.avc.rating2.VideoScore

class VideoRatingDialog(
    context: Context,
    themeResId: Int = R.style.avc_CustomMaterialAlertDialog,

    videoScore: VideoScore
) : MaterialAlertDialogBuilder(context, themeResId) {

    /**
     * Null until setOnRatingClickListener is called; a tap before that still changes the score but
     * reports nothing.
     */
    private var ratingClickListener: OnRatingClickListener? = null

    init {
        // Each choice sets its level on the same VideoScore and passes that record to the
        // listener, so repeat taps overwrite the earlier score.
        this.setView(LayoutInflater.from(context).inflate(R.layout.avc_dialog_choose_video_rating_result, null).apply {
            // Safe calls mean a layout without one of these ids simply leaves that choice without
            // a handler.
            findViewById<View>(R.id.choose0)?.setOnClickListener {
                videoScore.score = ScoreLevel.GOOD
                ratingClickListener?.onRatingClick(videoScore)
            }
            findViewById<View>(R.id.choose1)?.setOnClickListener {
                videoScore.score = ScoreLevel.MEDIUM
                ratingClickListener?.onRatingClick(videoScore)
            }
            findViewById<View>(R.id.choose2)?.setOnClickListener {
                videoScore.score = ScoreLevel.POOR
                ratingClickListener?.onRatingClick(videoScore)
            }
        })
        this.setCancelable(false)
    }

    /**
     * Returns this so it can be chained with the builder's other setters before show.
     */
    fun setOnRatingClickListener(listener: OnRatingClickListener): VideoRatingDialog {
        this.ratingClickListener = listener
        return this
    }

    interface OnRatingClickListener {
        fun onRatingClick(videoScore: VideoScore)
    }
}
