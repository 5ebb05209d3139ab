/*
 * Extends the Material alert dialog builder and sets its content to an inflated layout with three
 * buttons. Each button reports to an OnMenuClickListener. The click handlers read the listener
 * field when a button is clicked, so it can be set after construction. With no listener set,
 * clicks do nothing. The handlers never dismiss the dialog, so closing it is left to the listener.
 */
package io.agora.avc.widget

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.StyleRes
import androidx.databinding.DataBindingUtil
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.agora.avc.R
import io.agora.avc.databinding.AvcDialogChoosePictureSourceBinding

class PictureChooseDialog(context: Context, @StyleRes themeResId: Int = R.style.avc_CustomMaterialAlertDialog) : MaterialAlertDialogBuilder(context, themeResId) {

    private var menuClickListener: OnMenuClickListener? = null

    init {
        // Inflated with a null parent because the builder attaches the root through setView.
        val binding = DataBindingUtil.inflate<AvcDialogChoosePictureSourceBinding>(
            LayoutInflater.from(context),
            R.layout.avc_dialog_choose_picture_source,
            null,
            false
        )
        binding.choose0Button.setOnClickListener {
            menuClickListener?.takeFromLibrary()
        }
        binding.choose1Button.setOnClickListener {
            menuClickListener?.takeFromCamera()
        }
        binding.cancelButton.setOnClickListener {
            menuClickListener?.cancel()
        }
        setView(binding.root)
    }

    /**
     * Returns the same builder so the call can be chained with other builder calls.
     */
    fun setOnMenuClickListener(listener: OnMenuClickListener) : PictureChooseDialog{
        menuClickListener = listener
        return this
    }

    interface OnMenuClickListener {
        fun takeFromLibrary()
        fun takeFromCamera()
        fun cancel()
    }
}
