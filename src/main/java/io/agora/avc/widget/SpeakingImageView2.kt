/*
 * Combines a mute icon, a volume progress bar, a loading view, a speaking image and an optional
 * background, all inflated from one layout. Each setter updates the views directly. Speaking hides
 * the loading, mute and progress views. Loading hides the mute and progress views. Clearing either
 * of them reassigns mute to itself, which restores the mute icon or the progress bar. isMySelf
 * rewrites speaking and volume through their setters, and init reads the sizes, images and tints
 * from the AvcSpeakingImageView2 styled attributes.
 */
package io.agora.avc.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import io.agora.avc.R
import io.agora.avc.databinding.AvcLayoutSpeakingImageView2Binding
import io.agora.avc.utils.ThemeUtils

class SpeakingImageView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        const val VOLUME_MAX = 255
        const val VOLUME_MIN = 110
    }

    /**
     * Inflating with this as the root attaches the child views to this layout. The first access
     * happens in init, which is before any custom setter can run.
     */
    private val binding by lazy {
        AvcLayoutSpeakingImageView2Binding.inflate(LayoutInflater.from(context), this)
    }

    var mute: Boolean = true
        set(value) {
            field = value
            binding.ivMute.visibility = if (value) View.VISIBLE else View.GONE
            binding.progressBar.visibility = if (value) View.GONE else View.VISIBLE
            binding.ivBg.isChecked = !value
        }

    var volume: Int = VOLUME_MAX
        set(value) {
            field = value
            // While muted, the value is only stored. The mute setter does not push it to the bar,
            // so it shows up only after the next volume assignment.
            if (!mute) {
                // Maps 0..255 onto 110..255. Volume 0 gives 110, and 128 gives 110 + 128*145/255 =
                // 182.8, which truncates to 182. Volume 255 gives 255.
                binding.progressBar.progress =
                    (VOLUME_MIN + 1f * value * (VOLUME_MAX - VOLUME_MIN) / VOLUME_MAX).toInt()
            }
        }

    var loading: Boolean = false
        set(value) {
            field = value
            binding.loadingView.visibility = if (value) View.VISIBLE else View.GONE
            if (value) {
                binding.ivMute.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
            } else {
                // Reassigning mute reruns its setter, which brings back the mute icon or the
                // progress bar that loading hid.
                mute = mute
            }
        }

    var speaking: Boolean = false
        set(value) {
            field = value
            binding.ivSpeaking.visibility = if (value) View.VISIBLE else View.GONE
            if (value) {
                binding.loadingView.visibility = View.GONE
                binding.ivMute.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
            } else {
                mute = mute
            }
        }

    var isMySelf: Boolean = false
        set(value) {
            field = value
            // For the local user, speaking is forced to false. Otherwise it is assigned its own
            // value, which reruns its setter.
            speaking = !value && speaking
            // VOLUME_MIN is passed in as a volume, so when unmuted the bar shows 110 + 110*145/255
            // = 172, not 110.
            volume = if (value) VOLUME_MIN else VOLUME_MAX
        }

    // Function forms of the setters above, as the list and meeting rows call them.
    @JvmName("applyMute") fun setMute(value: Boolean) { mute = value }
    /**
     * The JvmName renames keep each function from clashing with the setter that Kotlin generates
     * with the same JVM signature.
     */
    @JvmName("applyVolume") fun setVolume(value: Int) { volume = value }
    @JvmName("applyLoading") fun setLoading(value: Boolean) { loading = value }
    @JvmName("applySpeaking") fun setSpeaking(value: Boolean) { speaking = value }
    @JvmName("applyMySelf") fun setMySelf(value: Boolean) { isMySelf = value }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.AvcSpeakingImageView2).let {
            // If the width or height attribute is missing, 0 is written into the layout params as
            // is.
            val imageWidth = it.getDimension(R.styleable.AvcSpeakingImageView2_avc_imageWidth, 0f).toInt()
            binding.ivMute.layoutParams.width = imageWidth
            binding.loadingView.layoutParams.width = imageWidth
            binding.ivSpeaking.layoutParams.width = imageWidth
            val imageHeight = it.getDimension(R.styleable.AvcSpeakingImageView2_avc_imageHeight, 0f).toInt()
            binding.ivMute.layoutParams.height = imageHeight
            binding.progressBar.layoutParams.height = imageHeight
            binding.ivSpeaking.layoutParams.height = imageHeight
            val progressDrawable = it.getDrawable(R.styleable.AvcSpeakingImageView2_avc_progressDrawable)
            binding.progressBar.progressDrawable = progressDrawable
            // Without the attribute, the tint falls back to the theme's colorError as
            // ThemeUtils.getThemeAttr resolves it.
            val muteImageTint = it.getColor(
                R.styleable.AvcSpeakingImageView2_avc_muteImageTint,
                ThemeUtils.getThemeAttr(context, R.attr.colorError)
            )
            binding.ivMute.imageTintList = ColorStateList.valueOf(muteImageTint)
            val muteImage = it.getDrawable(R.styleable.AvcSpeakingImageView2_avc_muteImage)
            binding.ivMute.setImageDrawable(muteImage)
            val speakingImage = it.getDrawable(R.styleable.AvcSpeakingImageView2_avc_speakingImage)
            binding.ivSpeaking.setImageDrawable(speakingImage)
            val speakingImageTint = it.getColor(
                R.styleable.AvcSpeakingImageView2_avc_speakingImageTint,
                ThemeUtils.getThemeAttr(context, R.attr.colorError)
            )
            binding.ivSpeaking.imageTintList = ColorStateList.valueOf(speakingImageTint)
            val background = it.getDrawable(R.styleable.AvcSpeakingImageView2_avc_backgroundImage)
            // Without a background image, ivBg is hidden, so the checked state that mute sets on
            // it is not visible.
            binding.ivBg.visibility = if (background != null) View.VISIBLE else View.GONE
            if (background != null) {
                binding.ivBg.setImageDrawable(background)
            }
            // The TypedArray is recycled once reading is done, so the framework can reuse it.
            it.recycle()
        }
    }
}
