/*
 * Renders one attendee row and implements AttendeeView, so each aspect (name, host icon, tags,
 * department or inviter, audio and video buttons, share label) can be rebound alone or all
 * together through bindUser. The name is drawn in one of three layouts, chosen by whether the user
 * is an assistant and whether they logged in through the third party. Matched character ranges are
 * highlighted in the theme's primary color. The department line is shared: third-party users get
 * their department, others get their inviter. Clicks go to the listener with the user field, which
 * callers assign separately.
 */
package io.agora.avc.app.attendees

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import io.agora.avc.R
import io.agora.avc.bo.LocalUser
import io.agora.avc.bo.valoran.ARoomUser
import io.agora.avc.click.AntiShakeClickListener
import io.agora.avc.convert.isLocalUser
import io.agora.avc.databinding.AvcItemAttendeeBinding
import io.agora.avc.utils.StringUtils
import io.agora.avc.utils.ThemeUtils

/**
 * 与会者项视图绑定器实现。
 *
 * Attendees item view holder implementation.
 *
 * @see RecyclerView.ViewHolder
 * @see AttendeeView
 */
class AttendeesViewHolder(val binding: AvcItemAttendeeBinding) :
    RecyclerView.ViewHolder(binding.root), AttendeeView {

    /**
     * The theme's colorPrimary, resolved once per holder and used for every highlight span.
     */
    private val accentColor =
        TypedValue()
            .also { it ->
                binding.root.context.theme.resolveAttribute(R.attr.colorPrimary, it, true)
            }
            .data

    /**
     * Read only by the click handler; bindUser does not assign it, so the caller must set it for
     * clicks to reach the listener.
     */
    override var user: ARoomUser? = null
    var listener: AttendeesAdapter.AttendeeClickListener? = null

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
     * An empty or null name shows the unknown label and ignores the positions; otherwise
     * tvUserName is highlighted the same way highlightAlias does for tvAlias.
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
     * Builds the name plus a parenthesized alias into tvAlias, not tvUserName. For name 'Ann' and
     * alias 'Lee' the text is 'Ann(Lee)'. Name positions count from the start of the text, while
     * alias positions are shifted by indexOf(alias), here 4, so an alias range of 0 to 2 colors
     * 'Le' at 4 to 6.
     */
    private fun bindNameAndAlias(
        name: String?,
        alias: String?,
        nameStartPos: Int,
        nameEndPos: Int,
        aliasStartPos: Int,
        aliasEndPos: Int
    ) {
        // Only a non-null empty name takes this branch; it shows the unknown label in tvAlias and
        // skips the alias entirely.
        if (name?.isEmpty() == true) {
            binding.tvAlias.text = StringUtils.getString(R.string.avc_participants_unknown)
            return
        }

        SpannableStringBuilder().run {

            append(name)
            if (alias?.isNotEmpty() == true) {
                append("(")
                append(alias)
                append(")")
            }

            if (nameStartPos != nameEndPos) {
                setSpan(
                    ForegroundColorSpan(accentColor),
                    nameStartPos,
                    nameEndPos,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }


            // Alias positions are relative to the alias, and this branch uses alias!!, so a
            // non-null alias is required whenever the alias positions differ.
            if (aliasStartPos != aliasEndPos) {
                ForegroundColorSpan(accentColor).apply {
                    setSpan(
                        this,
                        indexOf(alias!!) + aliasStartPos,
                        indexOf(alias) + aliasEndPos,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            }

            return@run this
        }.also { binding.tvAlias.text = it }


    }


    /**
     * The tag row is shown when any of four conditions holds: a share stream, audio dumping, no
     * third-party login, or cloud recording. It is gone only when none of them applies.
     */
    private fun updateTagVisibility(user: ARoomUser) {
        binding.fblTag.visibility = when (user.run {
            hasShareStream() || isAudioDumping() || !isThirdPartyLoggedIn || isCloudRecording
        }) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * A new debounced listener on every bind replaces the previous one on the host icon and the
     * row; user and listener are read at click time, not at bind time.
     */
    private fun attachClickListener() {
        object : AntiShakeClickListener() {
            override fun onAntiShakeClicked(v: View?) {
                if (user != null && listener != null) {
                    listener!!.onUserClick(user!!)
                }
            }
        }.also {
            binding.ivHost.setOnClickListener(it)
            binding.root.setOnClickListener(it)
        }
    }

    /**
     * bindDepartment and bindInviter both write tvDepartment under opposite isThirdPartyLoggedIn
     * checks, so exactly one of them sets it. bindSpeaking runs after bindAudioState and rewrites
     * the audio button's loading, speaking or volume state. bindMediaControls runs last and sets
     * the host icon again from isHost, matching bindHost. bindVolume is not called here;
     * bindSpeaking covers the local user's volume.
     */
    override fun bindUser(user: ARoomUser) {
        bindName(user)
        bindHost(user)
        bindTag(user)
        bindThirdPartyTag(user)
        bindDepartment(user)
        bindInviter(user)
        bindAudioState(user)
        bindVideoState(user)
        bindSpeaking(user)
        bindShareState(user)
        attachClickListener()
        bindMediaControls(user)
    }

    /**
     * There are three layouts. A plain user shows a highlighted name and a hidden alias. An
     * assistant shows the assistant label in the primary color, with the real name (and the alias
     * if third-party) combined in tvAlias. A non-assistant third-party user shows the name and
     * alias separately in the default text color.
     */
    override fun bindName(user: ARoomUser) {
        // 处理非第三方用户的用户名显示；处理助手用户的用户名显示。
        // Handle names of users without third-party login; handle names of assistant users.
        if (!user.isThirdPartyLoggedIn && !user.isAssistant) {
            highlightUserName(user.name, user.nameStartPos, user.nameEndPos)
            binding.tvAlias.text = ""
            binding.tvAlias.visibility = View.GONE
        } else {
            if (user.isAssistant) {
                binding.tvUserName.text = StringUtils.getString(R.string.avc_as_name)
                ThemeUtils.getThemeAttr(
                    binding.root.context,
                    R.attr.colorPrimary
                ).also { binding.tvUserName.setTextColor(it) }

                if (user.isThirdPartyLoggedIn) {
                    bindNameAndAlias(
                        user.thirdPartyName,
                        user.thirdPartyAlias,
                        user.thirdPartyNameStartPos,
                        user.thirdPartyNameEndPos,
                        user.thirdPartyAliasStartPos,
                        user.thirdPartyAliasEndPos
                    )
                } else {
                    // A non-third-party assistant has no alias, so the alias positions are 0 and
                    // 0, which skips the alias span and its alias!!.
                    bindNameAndAlias(
                        name = user.name,
                        alias = null,
                        nameStartPos = user.nameStartPos,
                        nameEndPos = user.nameEndPos,
                        aliasStartPos = 0,
                        aliasEndPos = 0
                    )
                }
            } else {
                // 非助手的第三方用户的名称显示。
                // Name display of third-party users that are not assistants.
                ThemeUtils.getThemeAttr(
                    binding.root.context,
                    android.R.attr.textColorPrimary
                ).also { binding.tvUserName.setTextColor(it) }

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

            // Both the third-party layout and the assistant layout fill tvAlias, so it is made
            // visible again after the plain layout may have hidden it on a recycled row.
            binding.tvAlias.visibility = View.VISIBLE
        }
    }

    override fun bindHost(user: ARoomUser) {
        binding.ivHost.visibility = when (user.isHost) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    override fun bindTag(user: ARoomUser) {
        updateTagVisibility(user)
    }

    override fun bindThirdPartyTag(user: ARoomUser) {
        updateTagVisibility(user)
    }

    override fun bindDepartment(user: ARoomUser) {
        // 处理显示第三方用户的部门信息。
        // Display the department where the thirdparty user is located.
        if (user.isThirdPartyLoggedIn) {
            binding.tvDepartment.text = binding.root.context.getString(
                R.string.avc_participants_department,
                user.thirdPartyDepartment
            )
        }
    }

    override fun bindInviter(user: ARoomUser) {
        // 处理普通用户的邀请人信息显示。
        // Display normal user's inviter information.
        if (!user.isThirdPartyLoggedIn) {
            // When inviteBy is null or empty, the condition is null or false, so the inviter
            // template is filled with the unknown label instead of a name.
            binding.tvDepartment.text = when (user.inviteBy?.length?.let { it > 0 }) {
                true -> binding.root.context.getString(
                    R.string.avc_participants_inviter,
                    user.inviteBy
                )
                else -> binding.root.context.getString(
                    R.string.avc_participants_inviter,
                    binding.root.context.getString(R.string.avc_participants_unknown)
                )
            }
        }
    }

    /**
     * While the state is pending, only loading is set; the mute and self flags keep their previous
     * values until pending clears.
     */
    override fun bindAudioState(user: ARoomUser) {
        if (user.isAudioPending) {
            binding.btnAudio.setLoading(true)
        } else {
            binding.btnAudio.setLoading(false)
            binding.btnAudio.setMute(!user.audioState)
            binding.btnAudio.setMySelf(user.isLocalUser())
        }
    }

    override fun bindVideoState(user: ARoomUser) {
        if (user.isVideoPending) {
            binding.btnVideo.setLoading(true)
        } else {
            binding.btnVideo.setLoading(false)
            binding.btnVideo.setOpened(user.videoState)
        }
    }

    /**
     * Decides by the runtime type LocalUser, whereas bindAudioState and bindVolume use
     * isLocalUser(). The local user shows its volume; everyone else shows their speaking flag.
     */
    override fun bindSpeaking(user: ARoomUser) {
        if (user.isAudioPending) {
            binding.btnAudio.setLoading(true)
        } else {
            if (user !is LocalUser) {
                // 非本地用户显示说话状态。
                // Users other than the local user show their speaking state.
                binding.btnAudio.setLoading(false)
                binding.btnAudio.setSpeaking(user.isSpeaking)
            } else {
                binding.btnAudio.setLoading(false)

                // 本地用户显示音量。
                // The local user shows its volume.
                binding.btnAudio.setVolume(user.volume)
            }
        }
    }

    /**
     * Lets callers refresh only the volume; for anyone other than the local user it changes
     * nothing.
     */
    override fun bindVolume(user: ARoomUser) {
        if (user.isLocalUser()) {
            binding.btnAudio.setVolume(user.volume)
        }
    }

    override fun bindShareState(user: ARoomUser) {
        binding.tvShare.visibility = when (user.hasShareStream()) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * showMedia shows or hides both media buttons together. The host icon follows isHost in both
     * branches, so assistants and other users end up the same.
     */
    override fun bindMediaControls(user: ARoomUser) {
        binding.btnAudio.visibility = when (user.showMedia) {
            true -> View.VISIBLE
            else -> View.GONE
        }

        binding.btnVideo.visibility = when (user.showMedia) {
            true -> View.VISIBLE
            else -> View.GONE
        }

        if (!user.isAssistant) {
            binding.ivHost.visibility = when (user.isHost) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        } else {
            // 助手用户同样按主持人身份显示 Host 标识。
            // Assistants also show the host icon according to their host state.
            binding.ivHost.visibility = when (user.isHost) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        }
    }
}
