/*
 * A tip popup with two actions, closing video and switching camera. Each action forwards the
 * clicked view to the listener supplied by the caller and then dismisses the popup.
 */
package io.agora.avc.widget

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.agora.avc.databinding.AvcPopMediaVideoBinding
import io.agora.avc.utils.ScreenUtils

class MediaVideoPopupWindow(
    activity: Activity,
    private val onClickListener: View.OnClickListener,
) : TipPopupWindow(activity) {

    private val binding by lazy {
        AvcPopMediaVideoBinding.inflate(LayoutInflater.from(activity))
    }

    override fun getCustomView(): View {
        // The width is 53% of the screen width, truncated; for example, a 1080 px screen gives 572
        // px.
        width = (ScreenUtils.getScreenWidth() * 0.53f).toInt()
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.rootLayout.layoutParams = ViewGroup.LayoutParams(width, height)
        binding.closeVideoLayout.setOnClickListener {
            // The clicked view is passed on so that one listener can tell the two actions apart by
            // view.
            onClickListener.onClick(it)
            dismiss()
        }
        binding.convertCameraLayout.setOnClickListener {
            onClickListener.onClick(it)
            dismiss()
        }
        return binding.root
    }
}
