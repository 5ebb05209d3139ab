/*
 * Shows the focused camera-switch icon while this view has focus, and the normal icon once focus
 * is lost.
 */
package io.agora.avc.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import io.agora.avc.R

class SwitchCameraImageView @JvmOverloads constructor(
  context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attributeSet, defStyleAttr) {

  override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
    // The super call runs the standard focus handling before the image changes.
    super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
    if (gainFocus) {
      setImageResource(R.drawable.avc_ic_camera_switch_focused)
    } else {
      setImageResource(R.drawable.avc_ic_camera_switch)
    }
  }
}
