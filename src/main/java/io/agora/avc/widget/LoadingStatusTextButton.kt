/*
 * A FrameLayout holds an action button and a loading view and shows one of four states: normal,
 * loading, success or fail. Assigning state swaps which of the two is visible, applies that
 * state's text and color, records the previous state and notifies the listener. Calling
 * resetCountdown freezes the state for three seconds, after which the timer puts it back to
 * NORMAL. Detaching cancels the timer, and reattaching restarts it from the full duration while
 * the running flag stays set. Texts and colors come from XML attributes, with string resources and
 * theme colors as defaults.
 */
package io.agora.avc.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.IntDef
import androidx.core.content.ContextCompat
import io.agora.avc.R
import io.agora.avc.databinding.AvcLayoutUploadLogButtonBinding
import io.agora.avc.utils.ThemeUtils
import io.agora.logger.Logger

/**
 * 可设置正常、成功、失败和加载的Button
 */
open class LoadingStatusTextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "[UI][LoadingStatusTextButton]"
        const val NO_TEXT = ""
        /**
         * The same value serves as both the total length and the tick interval of the countdown,
         * in milliseconds.
         */
        private const val RESET_TIME = 3 * 1000L
    }

    // The generated binding class for the layout.
    protected val binding: AvcLayoutUploadLogButtonBinding

    // 正常的文案
    var normalText: String

    // 成功的文案
    var successText: String

    // 失败的文案
    var failText: String

    // 正常的文案颜色
    protected var normalTextColor: Int = 0

    // 成功的文案颜色
    protected var successTextColor: Int = 0

    // 失败的文案颜色
    protected var failTextColor: Int = 0
        set

    // 状态改变的回调
    var onStatusChangedListener: ((Int, Int?) -> Unit)? = null

    // 上一次的状态
    var preState: Int? = null

    // 当前的状态
    @State
    var state: Int = State.NORMAL
        set(value) {
            // 倒计时期间不能设置状态
            if (isCountDownRunning) {
                Logger.i(TAG, "status can't be set, because count down running")
                return
            }
            // preState is recorded even when the new value equals the old one, so re-assigning the
            // same state makes preState equal to it.
            preState = field
            field = value
            Logger.i(TAG, "set state, state=${State.toLog(field)}")
            binding.btnAction.visibility = if (field == State.LOADING) View.GONE else View.VISIBLE
            binding.loadingView.visibility = if (field == State.LOADING) View.VISIBLE else View.GONE
            setText(field)
            // The listener gets the new state first and the previous one second; for example,
            // going from LOADING to SUCCESS invokes it with (SUCCESS, LOADING).
            onStatusChangedListener?.invoke(field, preState)
        }

    // Function forms of the setters above, as the settings screens call them.
    @JvmName("applyNormalText") fun setNormalText(text: String) { normalText = text }
    @JvmName("applySuccessText") fun setSuccessText(text: String) { successText = text }
    @JvmName("applyFailText") fun setFailText(text: String) { failText = text }
    @JvmName("applyState") fun setState(@State value: Int) { state = value }
    @JvmName("applyOnStatusChangedListener")
    fun setOnStatusChangedListener(listener: ((Int, Int?) -> Unit)?) { onStatusChangedListener = listener }

    init {
        // Passing true attaches the inflated layout as a child of this FrameLayout.
        binding = AvcLayoutUploadLogButtonBinding.inflate(LayoutInflater.from(context), this, true)
        // These resource strings are defaults; XML attributes read below replace them when
        // present.
        normalText = context.getString(R.string.avc_upload_log_button)
        successText = context.getString(R.string.avc_upload_log_success_button)
        failText = context.getString(R.string.avc_upload_log_fail_button)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AvcLoadingStatusTextButton)
        // Only the normal text is written into the button here, because the state setter has not
        // run yet; success and fail texts show on the first matching state assignment.
        typedArray.getString(R.styleable.AvcLoadingStatusTextButton_avc_normalText)?.apply {
            normalText = this
            binding.btnAction.text = this
        }
        typedArray.getString(R.styleable.AvcLoadingStatusTextButton_avc_successText)?.apply {
            successText = this
        }
        typedArray.getString(R.styleable.AvcLoadingStatusTextButton_avc_failText)?.apply {
            failText = this
        }
        normalTextColor = typedArray.getColor(
            R.styleable.AvcLoadingStatusTextButton_avc_normalTextColor,
            ThemeUtils.getThemeAttr(context, R.attr.colorPrimary)
        )
        successTextColor = typedArray.getColor(
            R.styleable.AvcLoadingStatusTextButton_avc_successTextColor,
            ContextCompat.getColor(context, R.color.avc_green_300_2)
        )
        failTextColor = typedArray.getColor(
            R.styleable.AvcLoadingStatusTextButton_avc_failTextColor,
            ThemeUtils.getThemeAttr(context, R.attr.colorError)
        )
        // The TypedArray is recycled only after every attribute has been read.
        typedArray.recycle()
    }

    /**
     * Only SUCCESS and FAIL get their own text and color; NORMAL, LOADING and any other value use
     * the normal ones, and while LOADING the button is hidden anyway.
     */
    fun setText(@State state: Int) {
        when (state) {
            State.SUCCESS -> {
                binding.btnAction.text = successText
                binding.btnAction.setTextColor(successTextColor)
            }
            State.FAIL -> {
                binding.btnAction.text = failText
                binding.btnAction.setTextColor(failTextColor)
            }
            else -> {
                binding.btnAction.text = normalText
                binding.btnAction.setTextColor(normalTextColor)
            }
        }
    }

    /**
     * This changes only the shown text, not the color or state; the next state assignment
     * overwrites it.
     */
    fun setText(text: String) {
        binding.btnAction.text = text
    }

    fun getText() = binding.btnAction.text?.toString()

    // 是否在倒计时中
    private var isCountDownRunning = false

    // 倒计时组件
    private val countDownTimer: CountDownTimer by lazy {
        object : CountDownTimer(RESET_TIME, RESET_TIME) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // The flag must be cleared before assigning state, or the setter would reject the
                // reset to NORMAL.
                isCountDownRunning = false
                state = State.NORMAL
            }
        }
    }

    /**
     * The flag is raised first so that state assignments are rejected from now on; cancel followed
     * by start always restarts the full three seconds. For example, after state = FAIL and this
     * call, 3000 ms later the listener gets (NORMAL, FAIL).
     */
    fun resetCountdown() {
        isCountDownRunning = true
        countDownTimer.cancel()
        countDownTimer.start()
    }

    // 重置到上一次状态
    fun resetPreState() {
        val preState = preState
        if (preState == null) {
            Logger.e(TAG, "reset preState error, preState is null")
            return
        }
        // This goes through the setter, so it is ignored during a countdown and it makes preState
        // the state being left; calling it twice swaps back and forth between two states.
        state = preState
    }

    fun isLoading() = state == State.LOADING

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The timer restarts from the full duration, not from the time that was left.
        if (isCountDownRunning) {
            countDownTimer.cancel()
            countDownTimer.start()
        }
    }

    /**
     * Cancelling here stops onFinish from touching views after detach; isCountDownRunning
     * stays true, and onAttachedToWindow starts the countdown again on reattach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer.cancel()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (enabled) {
            // Re-assigning the current state runs the setter again, which puts back the state's
            // text color that disabling replaced; it also fires the listener with equal new and
            // previous states.
            state = state
            binding.btnAction.alpha = 1f
        } else {
            // While disabled, the surface color and 0.38 alpha override whatever color the current
            // state set.
            binding.btnAction.setTextColor(ThemeUtils.getThemeAttr(context, R.attr.colorOnSurface))
            binding.btnAction.alpha = 0.38f
        }
    }

    @IntDef(State.NORMAL, State.LOADING, State.SUCCESS, State.FAIL)
    @Target(
        AnnotationTarget.CLASS,
        AnnotationTarget.PROPERTY,
        AnnotationTarget.TYPE,
        AnnotationTarget.VALUE_PARAMETER
    )
    @Retention(AnnotationRetention.RUNTIME)
    annotation class State {

        companion object {
            // 正常状态
            const val NORMAL: Int = 0

            // 加载中
            const val LOADING: Int = 1

            // 成功
            const val SUCCESS: Int = 2

            // 失败
            const val FAIL: Int = 3

            /**
             * Any value outside the four constants is logged as "normal", matching the fallback in
             * setText.
             */
            fun toLog(@State state: Int) = when (state) {
                SUCCESS -> "success"
                FAIL -> "fail"
                LOADING -> "loading"
                else -> "normal"
            }
        }
    }
}
