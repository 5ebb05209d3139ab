/*
 * Binds one ARoomUser to an attendee row: its name with an optional theme-colored highlight, the
 * host icon, the audio and video buttons, speaking or volume, the share and audio-dump tags, and
 * the click handling. bindUser runs every per-part binder in turn, while the separate AttendeeView
 * binders let a caller refresh a single part alone. The click listeners read the user property
 * first and fall back to the user from the last full bind only when that property is null. Several
 * binders here have empty bodies, so they leave the row unchanged.
 */
package io.agora.avc.app.attendees

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import io.agora.avc.R
import io.agora.avc.bo.LocalUser
import io.agora.avc.bo.valoran.ARoomUser
import io.agora.avc.click.AntiShakeClickListener
import io.agora.avc.convert.isLocalUser
import io.agora.avc.databinding.AvcItemAttendee2Binding
import io.agora.avc.utils.StringUtils

class Attendees2ViewHolder(val binding: AvcItemAttendee2Binding) : RecyclerView.ViewHolder(binding.root), AttendeeView {

    private var clickListener: AttendeesAdapter.AttendeeClickListener? = null

    /**
     * Resolved once in init from the theme's colorPrimary and used only to color the highlighted
     * range of the name.
     */
    private var themeColor: Int

    override var user: ARoomUser? = null

    init {
        val typedValue = TypedValue()
        val theme = binding.root.context.theme
        // Passing true follows attribute references, so typedValue.data holds the resolved value
        // rather than a reference id.
        theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
        themeColor = typedValue.data
    }

    fun setClickListener(listener: AttendeesAdapter.AttendeeClickListener?) {
        clickListener = listener
    }

    // The tag area is shown while the user shares or dumps audio.
    private fun updateTagVisibility(user: ARoomUser) {
        binding.fblTag.isVisible = user.hasShareStream() || user.isAudioDumping()
    }

    private fun bindClickListeners(user: ARoomUser) {
        // The root and the host icon both report the same user click, each through a debounced
        // listener, with the user as the adapter last set it (a partial bind does not rebind these).
        binding.root.setOnClickListener(object : AntiShakeClickListener() {
            override fun onAntiShakeClicked(v: View?) {
                clickListener?.onUserClick(this@Attendees2ViewHolder.user ?: user)
            }
        })
        binding.ivHost.setOnClickListener(object : AntiShakeClickListener() {
            override fun onAntiShakeClicked(v: View?) {
                clickListener?.onUserClick(this@Attendees2ViewHolder.user ?: user)
            }
        })
    }

    override fun bindUser(user: ARoomUser) {
        bindName(user)
        bindHost(user)
        bindAudioDump(user)
        bindExtraState(user)
        bindExtraInfo(user)
        bindExtraLabel(user)
        bindAudioState(user)
        bindVideoState(user)
        bindSpeaking(user)
        bindShareState(user)
        bindMediaControls(user)
        bindClickListeners(user)
    }

    override fun bindName(user: ARoomUser) {
        if (!user.name.isNullOrEmpty()) {
            // Equal positions mean no highlight; otherwise the span covers start up to end
            // exclusive, e.g. start 2, end 5 on "Alexander" colors "exa". Both positions must lie
            // within the name, or setSpan throws.
            if (user.nameStartPos != user.nameEndPos) {
                val sp = SpannableString(user.name)
                sp.setSpan(ForegroundColorSpan(themeColor), user.nameStartPos, user.nameEndPos, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                binding.tvUserName.text = sp
            } else {
                binding.tvUserName.text = user.name
            }
        } else {
            // A null or empty name falls back to the localized unknown-participant label.
            binding.tvUserName.text = StringUtils.getString(R.string.avc_participants_unknown)
        }
    }

    override fun bindHost(user: ARoomUser) {
        binding.ivHost.isVisible = user.isHost
    }

    override fun bindAudioState(user: ARoomUser) {
        // While audio is pending the button only shows loading, and its mute and self state are
        // left as they were until a later bind.
        if (user.isAudioPending) {
            binding.btnAudio.setLoading(true)
        } else {
            binding.btnAudio.setLoading(false)
            // audioState true means audio is on, so mute gets the negation.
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

    fun bindExtraState(user: ARoomUser) {}
    /**
     * Volume is applied only for the local user; other rows show speaking through bindSpeaking
     * instead.
     */
    override fun bindVolume(user: ARoomUser) {
        if (user.isLocalUser()) {
            binding.btnAudio.setVolume(user.volume)
        }
    }

    override fun bindSpeaking(user: ARoomUser) {
        // This also drives the loading state, so a lone speaking refresh agrees with
        // bindAudioState on pending audio.
        if (user.isAudioPending) {
            binding.btnAudio.setLoading(true)
        } else {
            // This branch uses a type check on LocalUser, not isLocalUser(): other users show the
            // speaking flag, and a LocalUser instance shows its volume level.
            if (user !is LocalUser) {
                binding.btnAudio.setLoading(false)
                binding.btnAudio.setSpeaking(user.isSpeaking)
            } else {
                binding.btnAudio.setLoading(false)
                binding.btnAudio.setVolume(user.volume)
            }
        }
    }

    fun bindExtraDetail(user: ARoomUser) {}
    fun bindExtraLabel(user: ARoomUser) {}

    fun bindExtraInfo(user: ARoomUser) {}

    override fun bindShareState(user: ARoomUser) {
        // Share and audio-dump both update the shared tag area, so it reflects both flags
        // whichever one is refreshed alone.
        updateTagVisibility(user)
        binding.tvShare.isVisible = user.hasShareStream()
    }

    fun bindAudioDump(user: ARoomUser) {
        updateTagVisibility(user)
        binding.tvAudioDump.isVisible = user.isAudioDumping()
    }

    // The interface's tag group: this row's tags are the audio dump and share labels.
    override fun bindTag(user: ARoomUser) = bindAudioDump(user)

    // This row shows no third-party label, department or inviter.
    override fun bindThirdPartyTag(user: ARoomUser) {}

    override fun bindDepartment(user: ARoomUser) {}

    override fun bindInviter(user: ARoomUser) {}

    override fun bindMediaControls(user: ARoomUser) {
        // One showMedia flag hides or shows both media buttons together; their audio and video
        // state is still bound while hidden.
        binding.btnAudio.isVisible = user.showMedia
        binding.btnVideo.isVisible = user.showMedia
    }

}
