/*
 * A tip popup whose content shows the room name and the password, each value in bold. Tapping its
 * title text forwards the click to the caller's listener and then dismisses the popup.
 */
package io.agora.avc.widget

import android.app.Activity
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import io.agora.avc.R
import io.agora.avc.databinding.AvcPopCopyLinkBinding
import io.agora.avc.utils.StringUtils

class CopyLinkPopupWindow(activity: Activity, private val roomName: String, private val password:String = "",  private val onClickListener: View.OnClickListener) : TipPopupWindow(activity) {
    /**
     * Inflated once on first use. Every call to getCustomView reuses the same views.
     */
    private val binding by lazy {
        AvcPopCopyLinkBinding.inflate(LayoutInflater.from(activity))
    }
    /**
     * Formats the string resource with text and bolds its last text.length characters, so the
     * value must sit at the end of the format string. For example, "Name: abc" has 9 characters,
     * so characters 6 to 9 are bolded. Empty text gets no span.
     */
    private fun getSpan(@StringRes textId: Int, text : String) : SpannableString {
        val span =
            SpannableString(activity.getString(textId,text )).apply {
                if (!StringUtils.isEmpty(text)) {
                    setSpan(StyleSpan(Typeface.BOLD),
                        length - text.length,
                        length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            }
        return span;
    }

    override fun getCustomView(): View {
        binding.copyText.apply {
            setText(getSpan(R.string.avc_room_info_name, roomName))
        }
        binding.linkText.apply {
            setText(getSpan(R.string.avc_room_info_passward, password))
        }

        // The caller's listener runs before dismiss, while the popup is still attached.
        binding.titleText.setOnClickListener {
            onClickListener.onClick(it)
            dismiss()
        }
        return binding.root
    }
}
