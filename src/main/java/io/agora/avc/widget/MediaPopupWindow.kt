/*
 * A tip popup that inflates a small layout and fills its text from a string chosen by tipType;
 * tipType is read each time the view is built, so changing it affects the next build.
 */
package io.agora.avc.widget

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import io.agora.avc.R

// tipType: 1 = microphone, 2 = camera, otherwise both
class MediaPopupWindow(
    activity: Activity,
    var tipType: Int = 1
) : TipPopupWindow(activity) {

    override fun getCustomView(): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.avc_layout_media_tip, container, false)
        (view.findViewById<View>(R.id.reminder_content) as TextView).setText(getTipContent())
        return view
    }

    /**
     * Any value other than 1 or 2 selects the combined message; for example, tipType 0 or 3 gives
     * the string for both devices.
     */
    fun getTipContent() = when (tipType) {
        1 -> R.string.avc_room_default_microphone
        2 -> R.string.avc_room_default_camera
        else -> R.string.avc_room_default_both
    }
}
