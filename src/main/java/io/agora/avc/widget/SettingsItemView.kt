/*
 * Builds a settings row that inflates its layout into itself and sets it up once from XML
 * attributes. The first text is hidden when empty, and secondary text, an action button and a
 * switch each appear only when their attribute asks for them. Button clicks, plain row clicks and
 * user switch toggles all report through one callback: null for clicks, the new checked state for
 * toggles. On a switch row, a row click is forwarded to the switch, so the switch listener decides
 * whether to report. Later setters change texts, checked state and enablement without reading the
 * attributes again.
 */
package io.agora.avc.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import io.agora.avc.R
import io.agora.avc.databinding.AvcLayoutSettingsItemBinding

class SettingsItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {
    private val binding: AvcLayoutSettingsItemBinding
    private var tipText: CharSequence? = null
    private var isSwitch = false
    private var isEnableIconTint = true
    private var defaultColor = 0
    /**
     * Single listener for every interaction; while it is null, clicks and toggles do nothing
     * beyond their visual effect.
     */
    private var callback: ((Boolean?) -> Unit)? = null

    /**
     * Chosen once during init from avc_item_tint_icon, which defaults to true, so changing that
     * attribute after creation has no effect.
     */
    private val tintColor: ColorStateList

    init {
        // With attachToRoot true, the layout's views become children of this FrameLayout, so the
        // binding fields are usable by the attribute reads below.
        this.binding = AvcLayoutSettingsItemBinding.inflate(
            LayoutInflater.from(
                context
            ), this, true
        )

        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.AvcSettingsItemView
        )
        val defaultColorValue = TypedValue()
        // With resolveRefs true, data holds the final colorPrimary value rather than a reference
        // to it.
        context.theme.resolveAttribute(
            R.attr.colorPrimary,
            defaultColorValue,
            true
        )
        defaultColor = defaultColorValue.data
        isEnableIconTint = typedArray.getBoolean(
            R.styleable.AvcSettingsItemView_avc_item_tint_icon,
            true
        )
        // The !! turns a missing color resource into an exception during construction.
        tintColor = if (isEnableIconTint) {
            AppCompatResources.getColorStateList(
                context,
                R.color.avc_setting_icon_color_tint
            )!!
        } else {
            AppCompatResources.getColorStateList(
                context,
                R.color.avc_setting_icon_alpha_tint
            )!!
        }
        val firstText =
            typedArray.getText(R.styleable.AvcSettingsItemView_avc_item_first_text)
        // An absent or empty first text uses GONE, so the label takes no space in the row.
        if (!firstText.isNullOrEmpty()) {
            this.binding.itemFirstText.text = firstText
        } else {
            this.binding.itemFirstText.visibility = View.GONE
        }
        // When the attribute is absent, the secondary text keeps whatever visibility the layout
        // gives it.
        if (typedArray.hasValue(R.styleable.AvcSettingsItemView_avc_item_secondary_text)) {
            val text =
                typedArray.getText(R.styleable.AvcSettingsItemView_avc_item_secondary_text)
            this.binding.itemSecondaryText.text = text
            this.binding.itemSecondaryText.visibility = View.VISIBLE
        }
        if (typedArray.hasValue(R.styleable.AvcSettingsItemView_avc_item_action_text)) {
            val text =
                typedArray.getText(R.styleable.AvcSettingsItemView_avc_item_action_text)
            this.binding.btAction.setText(text.toString())
            this.binding.btAction.visibility = View.VISIBLE
            // The button always reports null, even on a row that also has a switch.
            this.binding.btAction.setOnClickListener {
                callback?.invoke(null)
            }
        }

        // A present but false avc_item_action_switch leaves isSwitch false, so the row behaves as
        // a plain click row.
        if (typedArray.hasValue(R.styleable.AvcSettingsItemView_avc_item_action_switch)) {
            val hasSwitch = typedArray.getBoolean(
                R.styleable.AvcSettingsItemView_avc_item_action_switch,
                false
            )
            if (hasSwitch) {
                isSwitch = true
                this.binding.switchButton.visibility = View.VISIBLE
                this.binding.switchButton.setOnCheckedChangeListener { switchBtn, isChecked ->
                    // only report changes made by the user, not programmatic ones
                    if (switchBtn.isPressed || isPressed) {
                        callback?.invoke(isChecked)
                    }
                }
            }
        }
        // Recycled only after every attribute has been read; any read after this point would be
        // invalid.
        typedArray.recycle()

        // The activated state stands for enabled here, and setActionEnabled flips the same flag.
        this.binding.itemFirstText.isActivated = true
        this.isClickable = true
        // Forwarding to the switch instead of calling the callback directly means a switch row
        // reports once, with the new checked state.
        setOnClickListener {
            if (isSwitch) {
                binding.switchButton.performClick()
            } else
                callback?.invoke(null)
        }
        val outValue = TypedValue()
        // Resolves the theme's selectableItemBackground to a resource id, so the row shows press
        // feedback.
        context.theme.resolveAttribute(
            android.R.attr.selectableItemBackground,
            outValue,
            true
        )
        this.setBackgroundResource(outValue.resourceId)
    }

    val actionButton: LoadingStatusTextButton
        get() = binding.btAction

    fun setCallback(callback: ((Boolean?) -> Unit)?) {
        this.callback = callback
    }

    fun setSecondaryText(text: String) {
        binding.itemSecondaryText.text = text
    }

    fun setSecondaryTextVisible(visible: Boolean) {
        if (visible) {
            binding.itemSecondaryText.visibility = View.VISIBLE
        } else {
            binding.itemSecondaryText.visibility = View.GONE
        }
    }

    fun setActionButtonText(text: String) {
        binding.btAction.setText(text)
    }

    val actionButtonText: String?
        get() = binding.btAction.getText()

    /**
     * The change listener still runs, but unless the switch or the row is pressed the callback is
     * skipped, so syncing state from outside does not echo back.
     */
    fun setSwitchChecked(isChecked: Boolean) {
        binding.switchButton.isChecked = isChecked
    }

    /**
     * Enables only the switch when it is visible, otherwise the action button, even if that button
     * is hidden. Clearing isClickable also stops row clicks.
     */
    fun setActionEnabled(isEnable: Boolean) {
        if (binding.switchButton.visibility == View.VISIBLE) {
            binding.switchButton.isEnabled = isEnable
        } else {
            binding.btAction.isEnabled = isEnable
        }
        binding.itemFirstText.isActivated = isEnable
        isClickable = isEnable
    }

    fun setTipsText(@StringRes stringRes: Int) {
        tipText = context.getString(stringRes)
    }
}
