/*
 * Feeds a RecyclerView with room users through a ListAdapter whose DiffUtil callback decides
 * identity, content equality and a change payload. The payload is a Bundle of boolean flags, one
 * per group of changed fields. The payload overload of onBindViewHolder merges those bundles and
 * calls only the matching bind methods on the holder, falling back to a full bind when no payload
 * arrives. The row type comes from the room mode and the user's isAttendee flag, except for a lone
 * placeholder user that shows an empty view. Changing the mode redraws every row because the view
 * type is not part of the diffed data.
 */
package io.agora.avc.app.attendees

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.agora.avc.R
import io.agora.avc.bo.RoomMode
import io.agora.avc.bo.valoran.ARoomUser
import io.agora.avc.databinding.AvcItemAttendee2Binding
import io.agora.avc.databinding.AvcItemAttendeeBinding
import io.agora.avc.databinding.AvcItemAttendeeInvitingBinding
import io.agora.avc.databinding.AvcItemEmptyViewBinding

/**
 * Each list entry is an ARoomUser, and DiffUtil runs the callback below whenever a new list is
 * submitted.
 */
class AttendeesAdapter : ListAdapter<ARoomUser, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<ARoomUser>() {
    override fun areItemsTheSame(oldItem: ARoomUser, newItem: ARoomUser): Boolean {
        // Identity is left to ARoomUser.areTheSame; only when this returns true does DiffUtil go
        // on to areContentsTheSame to decide whether the row needs rebinding.
        return oldItem.areTheSame(newItem)
    }

    override fun areContentsTheSame(oldItem: ARoomUser, newItem: ARoomUser): Boolean {
        // Compares the fields that any row type shows. portraitId and quality are compared here
        // but have no flag in getChangePayload, so a change in only one of them yields a null
        // payload and therefore a full bind.
        return (oldItem.streamId == newItem.streamId
                && oldItem.uid == newItem.uid && oldItem.name == newItem.name
                && oldItem.isHost == newItem.isHost && oldItem.isInterrupt == newItem.isInterrupt
                && oldItem.feature == newItem.feature
                && oldItem.portraitId == newItem.portraitId
                && oldItem.isThirdPartyLoggedIn == newItem.isThirdPartyLoggedIn
                && oldItem.thirdPartyName == newItem.thirdPartyName
                && oldItem.thirdPartyAlias == newItem.thirdPartyAlias
                && oldItem.thirdPartyDepartment == newItem.thirdPartyDepartment
                && oldItem.inviteBy == newItem.inviteBy
                && oldItem.audioState == newItem.audioState && oldItem.videoState == newItem.videoState
                && oldItem.isSpeaking == newItem.isSpeaking && oldItem.volume == newItem.volume
                && oldItem.isAudioPending == newItem.isAudioPending && oldItem.isVideoPending == newItem.isVideoPending
                && oldItem.quality == newItem.quality && oldItem.shareId == newItem.shareId && oldItem.parentStreamId == newItem.parentStreamId
                && oldItem.nameStartPos == newItem.nameStartPos && oldItem.nameEndPos == newItem.nameEndPos && oldItem.thirdPartyNameStartPos == newItem.thirdPartyNameStartPos && oldItem.thirdPartyNameEndPos == newItem.thirdPartyNameEndPos && oldItem.thirdPartyAliasStartPos == newItem.thirdPartyAliasStartPos && oldItem.thirdPartyAliasEndPos == newItem.thirdPartyAliasEndPos
                && oldItem.issueDumpState == newItem.issueDumpState
                && oldItem.isCloudRecording == newItem.isCloudRecording
                && oldItem.isAssistant == newItem.isAssistant
                && oldItem.online == newItem.online
                && oldItem.showMedia == newItem.showMedia
                && oldItem.isDialing == newItem.isDialing)
    }

    /**
     * DiffUtil calls this for items that are the same but whose contents differ. Several fields
     * share one flag: name, third-party name, alias, every highlight position and isAssistant all
     * raise KEY_NAME, so the holder redraws the name area once.
     */
    override fun getChangePayload(oldItem: ARoomUser, newItem: ARoomUser): Any? {
        var diffBundle: Bundle? = Bundle()
        if (oldItem.streamId != newItem.streamId || oldItem.uid != newItem.uid) {
            diffBundle!!.putBoolean(KEY_USER, true)
        }
        if (oldItem.name != newItem.name || oldItem.thirdPartyName != newItem.thirdPartyName || oldItem.thirdPartyAlias != newItem.thirdPartyAlias
            || oldItem.nameStartPos != newItem.nameStartPos || oldItem.nameEndPos != newItem.nameEndPos
            || oldItem.thirdPartyNameStartPos != newItem.thirdPartyNameStartPos || oldItem.thirdPartyNameEndPos != newItem.thirdPartyNameEndPos
            || oldItem.thirdPartyAliasStartPos != newItem.thirdPartyAliasStartPos || oldItem.thirdPartyAliasEndPos != newItem.thirdPartyAliasEndPos
            || oldItem.isAssistant != newItem.isAssistant
        ) diffBundle!!.putBoolean(KEY_NAME, true)
        if (oldItem.isHost != newItem.isHost) diffBundle!!.putBoolean(KEY_HOST, true)
        if (oldItem.feature != newItem.feature || oldItem.issueDumpState != newItem.issueDumpState || oldItem.isCloudRecording != newItem.isCloudRecording) diffBundle!!.putBoolean(KEY_FEATURE, true)
        if (oldItem.isThirdPartyLoggedIn != newItem.isThirdPartyLoggedIn) diffBundle!!.putBoolean(KEY_THIRD_PARTY_STATUS, true)
        if (oldItem.thirdPartyDepartment != newItem.thirdPartyDepartment) diffBundle!!.putBoolean(KEY_THIRD_PARTY_DEPARTMENT, true)
        if (oldItem.inviteBy != newItem.inviteBy) diffBundle!!.putBoolean(KEY_INVITER, true)
        if (oldItem.audioState != newItem.audioState || oldItem.isAudioPending != newItem.isAudioPending) diffBundle!!.putBoolean(KEY_AUDIO_STATUS, true)
        if (oldItem.videoState != newItem.videoState || oldItem.isVideoPending != newItem.isVideoPending) diffBundle!!.putBoolean(KEY_VIDEO_STATUS, true)
        if (oldItem.isSpeaking != newItem.isSpeaking) diffBundle!!.putBoolean(KEY_SPEAKING, true)
        if (oldItem.volume != newItem.volume) diffBundle!!.putBoolean(KEY_VOLUME, true)
        if (oldItem.shareId != newItem.shareId) diffBundle!!.putBoolean(KEY_SHARE_ID, true)
        if (oldItem.parentStreamId != newItem.parentStreamId) diffBundle!!.putBoolean(KEY_PARENT_STREAM, true)
        // online and showMedia drive the media controls and report under KEY_MEDIA_CONTROLS, not under
        // a key of their own.
        if (oldItem.online != newItem.online || oldItem.showMedia != newItem.showMedia) diffBundle!!.putBoolean(KEY_MEDIA_CONTROLS, true)
        if (oldItem.isDialing != newItem.isDialing) diffBundle!!.putBoolean(KEY_IS_DIALING, true)
        // No flag was set, for example when only quality changed. The method then returns null,
        // and RecyclerView rebinds the row with an empty payload list.
        if (diffBundle!!.size() <= 0) diffBundle = null
        return diffBundle
    }
}) {
    // Null until setRoomMode is called; any mode other than AGORA, including null, gives
    // VIEW_TYPE_DEFAULT rows.
    private var roomMode: RoomMode? = null

    // A lone user with stream id -1 and no uid or name stands for the empty view
    private fun isEmptyPlaceholder(position: Int): Boolean {
        val count = super.getItemCount()
        val uid = getItem(0)
        // Example: the list [user with streamId -1, uid null, name null] shows the empty view at
        // position 0. The same user next to any other user is bound as an ordinary row, because
        // count is then 2.
        return position == 0 && (uid.streamId == -1) && uid.uid == null && uid.name == null && count == 1
    }

    // Handed to each holder when it is created, and the holder forwards taps along with the row's
    // user.
    interface AttendeeClickListener {
        fun onUserClick(user: ARoomUser)
    }

    private var listener: AttendeeClickListener? = null
    // Only holders created after this call receive the new listener. onCreateViewHolder hands it
    // over once, and nothing here pushes it to existing holders.
    fun setListener(listener: AttendeeClickListener?) {
        this.listener = listener
    }

    fun setRoomMode(mode: RoomMode?) {
        // Rows are redrawn only when the mode actually changes. notifyDataSetChanged is needed
        // because getItemViewType reads roomMode, which DiffUtil never compares.
        if (roomMode != mode) {
            roomMode = mode
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // VIEW_TYPE_DEFAULT and any unknown type fall through to the last branch and get an
        // Attendees2ViewHolder.
        return if (viewType == VIEW_TYPE_ATTENDEE) {
            val b = AvcItemAttendeeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AttendeesViewHolder(b).apply { setListener(listener) }
        } else if (viewType == VIEW_TYPE_EMPTY) {
            // The empty view is inflated through DataBindingUtil with an explicit layout id and
            // receives no listener.
            val b: AvcItemEmptyViewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.avc_item_empty_view, parent, false)
            EmptyViewHolder(b)
        } else if (viewType == VIEW_TYPE_INVITING) {
            val b = AvcItemAttendeeInvitingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AttendeesInvitingViewHolder(b).apply { setListener(listener) }
        } else {
            val b = AvcItemAttendee2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            Attendees2ViewHolder(b).apply { setClickListener(listener) }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The placeholder check comes first, so the placeholder user is never treated as an
        // attendee or an inviting user.
        if (isEmptyPlaceholder(position)) {
            return VIEW_TYPE_EMPTY
        }
        return if (roomMode == RoomMode.AGORA) {
            // In AGORA mode, users whose isAttendee is false get the inviting row, which has its
            // own set of bind methods.
            if (!getItem(position).isAttendee) {
                VIEW_TYPE_INVITING
            } else {
                VIEW_TYPE_ATTENDEE
            }
        } else {
            VIEW_TYPE_DEFAULT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Full bind. Holders of other types, such as the empty view, have nothing to bind and are
        // left untouched.
        if (holder is AttendeeView) {
            holder.bindUser(getItem(position))
        } else if (holder is AttendeesInvitingViewHolder) {
            holder.bindUser(getItem(position))
        }
    }

    // RecyclerView passes an empty payloads list for a full bind, for example after
    // notifyDataSetChanged or a null change payload. Otherwise it passes one Bundle per change
    // that reached the row before it was rebound.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (holder is AttendeeView) {
            val user = getItem(position)
            if (user != null) {
                // The holder's user is replaced before any partial bind, so later clicks and binds
                // see the current item even when a flag redraws only one view.
                holder.user = user
                if (payloads.isEmpty()) {
                    onBindViewHolder(holder, position)
                } else {
                    bindChangedFieldsToAttendee(payloads, holder, user)
                }
            }
        } else if (holder is AttendeesInvitingViewHolder) {
            val user = getItem(position)
            if (user != null) {
                holder.user = user
                if (payloads.isEmpty()) {
                    onBindViewHolder(holder, position)
                } else {
                    bindChangedFieldsToInviting(payloads, holder, user)
                }
            }
        }
    }

    // Runs only with a non-empty payload list. KEY_IS_DIALING is read only by the inviting branch,
    // so a change in isDialing alone leaves this row as it was.
    private fun bindChangedFieldsToAttendee(payloads: MutableList<Any>, holder: AttendeeView, user: ARoomUser) {
        // The flags of every payload are read together; each flag is a separate view update, so
        // KEY_USER rebinds everything and the later checks repeat parts of that work.
        val bundle = Bundle().apply { payloads.forEach { putAll(it as Bundle) } }
        // Presence is checked rather than the stored value, because getChangePayload only ever
        // stores true.
        if (bundle.get(KEY_USER) != null) {
            holder.bindUser(user)
        }
        if (bundle.get(KEY_NAME) != null) {
            holder.bindName(user)
        }
        if (bundle.get(KEY_HOST) != null) {
            holder.bindHost(user)
        }
        if (bundle.get(KEY_FEATURE) != null) {
            // KEY_FEATURE covers feature, issueDumpState and isCloudRecording, so a change in any
            // of the three redraws the tag.
            holder.bindTag(user)
        }
        if (bundle.get(KEY_THIRD_PARTY_STATUS) != null) {
            holder.bindThirdPartyTag(user)
        }
        if (bundle.get(KEY_THIRD_PARTY_DEPARTMENT) != null) {
            holder.bindDepartment(user)
        }
        if (bundle.get(KEY_INVITER) != null) {
            holder.bindInviter(user)
        }
        if (bundle.get(KEY_AUDIO_STATUS) != null) {
            // The audio and video flags also fire when only the pending flag flips, so the pending
            // state is redrawn by the same call.
            holder.bindAudioState(user)
        }
        if (bundle.get(KEY_VIDEO_STATUS) != null) {
            holder.bindVideoState(user)
        }
        if (bundle.get(KEY_SPEAKING) != null) {
            holder.bindSpeaking(user)
        }
        if (bundle.get(KEY_VOLUME) != null) {
            holder.bindVolume(user)
        }
        if (bundle.get(KEY_SHARE_ID) != null) {
            holder.bindShareState(user)
        }
        if (bundle.get(KEY_MEDIA_CONTROLS) != null) {
            holder.bindMediaControls(user)
        }
    }

    private fun bindChangedFieldsToInviting(payloads: MutableList<Any>, holder: AttendeesInvitingViewHolder, user: ARoomUser) {
        // Inviting rows react to only four flags; host, audio, video, speaking and the other flags
        // are merged but ignored. Example: a change of isDialing alone redraws just the dialing
        // icon.
        val bundle = Bundle().apply { payloads.forEach { putAll(it as Bundle) } }
        if (bundle.get(KEY_USER) != null) {
            holder.bindUser(user)
        }
        if (bundle.get(KEY_NAME) != null) {
            holder.bindNames(user)
        }
        if (bundle.get(KEY_THIRD_PARTY_DEPARTMENT) != null) {
            holder.bindDepartment(user)
        }
        if (bundle.get(KEY_IS_DIALING) != null) {
            holder.bindDialingIcon(user)
        }
    }

    companion object {
        /**
         * View type ids only need to be distinct from one another, since getItemViewType returns
         * them and onCreateViewHolder switches on them.
         */
        const val VIEW_TYPE_ATTENDEE = 100
        const val VIEW_TYPE_DEFAULT = 101
        const val VIEW_TYPE_EMPTY = 102
        const val VIEW_TYPE_INVITING = 103

        /**
         * Bundle keys for the getChangePayload flags. Each must be unique so that merged payloads
         * keep one entry per flag.
         */
        private const val KEY_USER = "key_user"
        private const val KEY_NAME = "key_name"
        private const val KEY_HOST = "key_host"
        private const val KEY_FEATURE = "key_feature"
        private const val KEY_PORTRAIT = "key_portrait"
        private const val KEY_THIRD_PARTY_STATUS = "key_third_party_status"
        private const val KEY_THIRD_PARTY_NAME = "key_third_party_name"
        private const val KEY_THIRD_PARTY_DEPARTMENT = "key_third_party_department"
        private const val KEY_INVITER = "key_inviter"
        private const val KEY_AUDIO_STATUS = "key_audio_status"
        private const val KEY_VIDEO_STATUS = "key_video_status"
        private const val KEY_SPEAKING = "key_speaking"
        private const val KEY_VOLUME = "key_volume"
        private const val KEY_QUALITY = "key_quality"
        private const val KEY_SHARE_ID = "key_share_id"
        private const val KEY_PARENT_STREAM = "key_parent_stream"
        /**
         * The key string differs from the constant name, but only its uniqueness among these keys
         * matters to the Bundle.
         */
        private const val KEY_MEDIA_CONTROLS = "key_assistant"
        private const val KEY_IS_DIALING = "key_is_dialing"
    }
}
