/*
 * Builds a dialog where the user picks the source of an attachment: it inflates its own layout as
 * the builder's view and passes each button press to one listener. Each click reads the listener
 * field only when it happens, so setOnMenuClickListener can be called after construction and still
 * takes effect.
 */
package io.agora.avc.widget

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.agora.avc.R
import io.agora.avc.databinding.AvcDialogChooseAttachmentSourceBinding

class AttachmentChooseDialog constructor(
    context: Context,
    themeResId: Int = R.style.avc_CustomMaterialAlertDialog
) : MaterialAlertDialogBuilder(context, themeResId) {

    private var menuClickListener: OnMenuClickListener? = null

    init {
        val binding = DataBindingUtil.inflate<AvcDialogChooseAttachmentSourceBinding>(
            LayoutInflater.from(context),
            R.layout.avc_dialog_choose_attachment_source,
            null,
            false
        )
        // The presses only call the listener, and nothing here dismisses the dialog, so the
        // listener has to do that.
        binding.secondButton.setOnClickListener {
            menuClickListener?.takeFromLibrary()
        }
        binding.thirdButton.setOnClickListener {
            menuClickListener?.takeFromCamera()
        }
        binding.firstButton.setOnClickListener {
            menuClickListener?.cancel()
        }
        setView(binding.root)
    }

    fun setOnMenuClickListener(listener: OnMenuClickListener): AttachmentChooseDialog {
        menuClickListener = listener
        return this
    }

    interface OnMenuClickListener {
        fun takeFromLibrary()
        fun takeFromCamera()
        fun cancel()
    }

}
