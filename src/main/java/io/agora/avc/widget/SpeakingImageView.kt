/*
 * Shows a microphone state: speaking drives the checked state, active switches to the unmute
 * image, and volume sets how much of a ClipDrawable image is shown.
 */
package io.agora.avc.widget

import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import io.agora.avc.R

/**
 * SpeakingImageView
 * Speaking status and volume for audio stats.
 */
class SpeakingImageView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CheckableImageView(context, attrs, defStyleAttr) {

  var speaking: Boolean = false
    set(value) {
      field = value
      isChecked = value
    }
  var active: Boolean = true
    set(value) {
      field = value
      isActivated = value
      if (value) {
        setImageResource(R.drawable.avc_ic_unmute)
        // Reassigning volume reruns its setter, so the newly loaded image gets the stored level.
        // When active turns false, the image stays as it was.
        volume = volume
      }
    }

  var volume: Int = 30
    set(value) {
      field = value
      // The level runs from 0 to 10000. Volume 255 gives 10000, and the default of 30 gives 1176
      // after integer division. A drawable that is not a ClipDrawable is left untouched.
      if (active) {
        (drawable as? ClipDrawable)?.level = value * 10000 / 255
      }
    }

  init {
    setImageResource(R.drawable.avc_ic_mute)
    setBackgroundResource(R.drawable.avc_bg_circle_small)
    backgroundTintList = AppCompatResources.getColorStateList(
      context, R.color.avc_selector_speaking_bg
    )
  }
}
