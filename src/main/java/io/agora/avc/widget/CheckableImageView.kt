/*
 * An image view that implements Checkable. It keeps a checked flag, starting from the avc_checked
 * XML attribute, and adds android.R.attr.state_checked to its drawable state so that state-list
 * drawables can switch images. Changing the flag refreshes the drawable state and notifies
 * accessibility, whose delegate reports the checkable and checked values. Separate checkable and
 * pressable switches can freeze the flag or drop the pressed state. The flag survives
 * configuration changes through the nested SavedState parcel, which is written in
 * onSaveInstanceState and reapplied through setChecked on restore.
 */
package io.agora.avc.widget

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.customview.view.AbsSavedState
import io.agora.avc.R

open class CheckableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), Checkable {
    /**
     * A one-entry state set that is merged into the view's drawable state while checked.
     */
    private val DRAWABLE_STATE_CHECKED = intArrayOf(android.R.attr.state_checked)
    private var checked = false
    /**
     * When false, setChecked ignores every change, so toggle does nothing either.
     */
    private var checkable = true
    /**
     * When false, pressed-state changes are dropped, so the pressed drawable never shows.
     */
    private var pressable = true

    init {
        // Lets accessibility services see this image as a checkable control, reading the live
        // flags each time an event or node is built.
        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat(){
            override fun onInitializeAccessibilityEvent(
                host: View,
                event: AccessibilityEvent
            ) {
                super.onInitializeAccessibilityEvent(host, event)
                event.isChecked = isChecked()
            }

            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.isCheckable = isCheckable()
                info.isChecked = isChecked()
            }
        })

        // Only the checked attribute is read, and the typed array is recycled right after, as the
        // API requires.
        val array = context.obtainStyledAttributes(attrs, R.styleable.AvcCheckableImageView)
        checked = array.getBoolean(R.styleable.AvcCheckableImageView_avc_checked, false)
        array.recycle()

        isEnabled = true
    }

    override fun setChecked(checked: Boolean) {
        // Skips the call when the view is frozen or the value is unchanged, so no needless
        // drawable refresh or accessibility event happens.
        if (checkable && (this.checked != checked)) {
            this.checked = checked
            // Makes onCreateDrawableState run again so that the checked state reaches the
            // drawable.
            refreshDrawableState()
            sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
        }
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun toggle() {
        setChecked(!checked)
    }

    override fun setPressed(pressed: Boolean) {
        if (pressable) super.setPressed(pressed)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray? {
        // Asks the base class for extraSpace plus one free slot so the checked state fits.
        // mergeDrawableStates then writes it into the first unused slot of that array.
        return if (checked) {
            val drawableState = super.onCreateDrawableState(
                extraSpace + DRAWABLE_STATE_CHECKED.size
            )
            mergeDrawableStates(drawableState, DRAWABLE_STATE_CHECKED)
            drawableState
        } else {
            super.onCreateDrawableState(extraSpace)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val stateSaved = SavedState(superState)
        stateSaved.setChecked(checked)
        return stateSaved
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        // Restores the base state first, then the flag. If checkable is false at that point,
        // setChecked leaves the flag unchanged.
        super.onRestoreInstanceState(state.getSuperState())
        setChecked(state.getChecked())
    }

    fun setCheckable(checkable: Boolean) {
        if (this.checkable != checkable) {
            this.checkable = checkable
            sendAccessibilityEvent(AccessibilityEvent.CONTENT_CHANGE_TYPE_UNDEFINED)
        }
    }

    fun isCheckable(): Boolean {
        return checkable
    }

    fun setPressable(pressable: Boolean) {
        this.pressable = pressable
    }

    fun isPressable(): Boolean {
        return pressable
    }

    /** SavedState for [CheckableImageView]  */
    class SavedState : AbsSavedState {
        /**
         * Written to the parcel as 1 or 0, after the base state.
         */
        private var checked = false

        constructor(superState: Parcelable?) : super(superState!!) {}

        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            readFromParcel(source)
        }

        private fun readFromParcel(`in`: Parcel) {
            // Reads in the same order that writeToParcel wrote: the super constructor has already
            // consumed the base state, so this int comes next.
            checked = (`in`.readInt() == 1)
        }

        fun getChecked(): Boolean {
            return checked
        }

        fun setChecked(checked: Boolean) {
            this.checked = checked
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(if (checked) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> =
                object : Parcelable.ClassLoaderCreator<SavedState> {
                    override fun createFromParcel(
                        p: Parcel,
                        loader: ClassLoader?
                    ): SavedState {
                        return SavedState(p, loader)
                    }

                    override fun createFromParcel(p: Parcel): SavedState {
                        return SavedState(p, null)
                    }

                    override fun newArray(size: Int): Array<SavedState?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
