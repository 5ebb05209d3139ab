/*
 * Renders one row for a user who is being invited. bindUser fills in the name and alias with
 * colored highlight ranges, the department line and a dialing icon, then puts one click listener
 * on both the row and the icon. Highlighting uses the theme's primary color, which is resolved
 * once per holder. The click handler reads the user and listener fields only when a click happens,
 * so the caller must assign both; bindUser itself never sets the user field.
 */
package io.agora.avc.app.attendees

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.agora.avc.R
import io.agora.avc.bo.valoran.ARoomUser
import io.agora.avc.click.AntiShakeClickListener
import io.agora.avc.databinding.AvcItemAttendeeInvitingBinding
import io.agora.avc.utils.DensityUtils as DpUtils
import io.agora.avc.utils.StringUtils
import io.agora.avc.widget.drawable.DialingDrawable

class AttendeesInvitingViewHolder(val binding: AvcItemAttendeeInvitingBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Resolved once at construction from the theme's colorPrimary attribute; data holds the color
     * int used for both the text spans and the dialing drawable.
     */
    private val accentColor =
        TypedValue()
            .also { it ->
                binding.root.context.theme.resolveAttribute(R.attr.colorPrimary, it, true)
            }
            .data

    var user: ARoomUser? = null
    var listener: AttendeesAdapter.AttendeeClickListener? = null


    /**
     * Equal positions mean there is no matched range, so plain text is shown. Otherwise the
     * characters from startPos up to but not including endPos are colored; for example, 'Alice'
     * with 1 and 3 colors 'li'. The positions must lie within the text, or setSpan throws.
     */
    private fun highlightAlias(
        name: String?,
        startPos: Int,
        endPos: Int
    ) {
        if (startPos != endPos) {
            SpannableString(name).apply {
                setSpan(
                    ForegroundColorSpan(accentColor),
                    startPos,
                    endPos,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }.also {
                binding.tvAlias.text = it
            }
        } else {
            binding.tvAlias.text = name
        }
    }

    /**
     * An empty name shows the "unknown" text and ignores the positions; otherwise it highlights
     * like highlightAlias.
     */
    private fun highlightUserName(
        name: String?,
        startPos: Int,
        endPos: Int
    ) {
        if (TextUtils.isEmpty(name)) {
            binding.tvUserName.text = StringUtils.getString(R.string.avc_participants_unknown)
            return
        }

        if (startPos != endPos) {
            SpannableString(name).apply {
                setSpan(
                    ForegroundColorSpan(accentColor),
                    startPos,
                    endPos,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }.also {
                binding.tvUserName.text = it
            }
        } else {
            binding.tvUserName.text = name
        }
    }

    /**
     * Creates a new debounced listener on every bind and sets it on both the icon and the whole
     * row, replacing the previous one; it calls onUserClick only when user and listener are both
     * set at click time.
     */
    private fun bindClickListener() {
        object : AntiShakeClickListener() {
            override fun onAntiShakeClicked(v: View?) {
                if (user != null && listener != null) {
                    listener?.onUserClick(user!!)
                }
            }
        }.also {
            binding.ivDialing.setOnClickListener(it)
            binding.root.setOnClickListener(it)
        }
    }

    fun bindUser(user: ARoomUser) {
        bindNames(user)
        bindDepartment(user)
        bindDialingIcon(user)
        bindClickListener()
    }

    fun bindNames(user: ARoomUser) {
        highlightUserName(
            user.thirdPartyName,
            user.thirdPartyNameStartPos,
            user.thirdPartyNameEndPos
        )
        highlightAlias(
            user.thirdPartyAlias,
            user.thirdPartyAliasStartPos,
            user.thirdPartyAliasEndPos
        )
    }

    fun bindDepartment(user: ARoomUser) {
        // 显示用户所属的部门信息。
        // Display the department where the user is located.
        binding.tvDepartment.text = binding.root.context.getString(
            R.string.avc_participants_department,
            user.thirdPartyDepartment
        )
    }

    /**
     * While the user is dialing, a new DialingDrawable sized from the dp constants is set and
     * animated on every bind. Otherwise any running dialing animation is stopped before the static
     * icon replaces the drawable, so the old drawable's animator is not left running.
     */
    fun bindDialingIcon(user: ARoomUser) {
        if (user.isDialing) {
            binding.ivDialing.apply {
                setImageDrawable(
                    DialingDrawable(
                        DpUtils.dpToPx(ICON_WAVE_WIDTH),
                        DpUtils.dpToPx(ICON_WAVE_HEIGHT),
                        accentColor
                    )
                )

                (drawable as DialingDrawable).startAnimator()
            }
        } else {
            // 停止入会中图标的动画。
            // Stop dialing icon animation.
            (binding.ivDialing.drawable as? DialingDrawable)?.stopAnimator()
            binding.ivDialing.setImageResource(R.drawable.avc_ic_calling)
        }
    }

    private companion object {
        // 传给入会中图标 drawable 的尺寸，经 DpUtils 转换。
        // Sizes handed to the dialing drawable, converted through DpUtils.
        private const val ICON_WAVE_WIDTH = 20f
        private const val ICON_WAVE_HEIGHT = 5f
    }
}
