/*
 * Shows one grid tile per room user in a RecyclerView and redraws only the parts of a tile whose
 * fields changed. MeetingDiffItemCallback compares old and new users, and for changed contents it
 * builds a Bundle of boolean flags. bindPayloads merges those flags and calls the matching
 * MeetingViewHolder update methods. A list without flags falls back to a full bind. The
 * showVideoData flag is shared by three parties: posting it sets the callback's static
 * mediaStaticsEnabled, and attached holders observe it.
 */
package io.agora.avc.app.meeting

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import io.agora.avc.bo.valoran.ARoomUser
import io.agora.avc.convert.isLocalUser
import io.agora.avc.convert.toVideoStats
import io.agora.avc.databinding.AvcItemMeetingBinding
import io.agora.avc.utils.ScreenUtils
import io.agora.frame.base.livedata.EventLiveData

class MeetingAdapter : ListAdapter<ARoomUser, MeetingViewHolder>(MeetingDiffItemCallback()) {

    companion object {
        /**
         * Each key is stored with the value true, but readers only test whether the key is
         * present, so the boolean value itself is never read.
         */
        private const val userKey = "key_user"
        private const val nameKey = "key_name"
        private const val audioStatusKey = "key_audio_status"
        private const val videoStatusKey = "key_video_status"
        private const val speakingKey = "key_speaking"
        private const val qualityKey = "key_quality"
        private const val shareIdKey = "key_share_id"
        private const val parentStreamKey = "key_parent_stream"
        private const val mediaStaticsKey = "key_media_statics"
        private const val watermarkKey = "key_watermark"
        private const val volumeKey = "key_volume"
        private const val assistantKey = "key_assistant"
    }

    private var listener: UserActionListener? = null
    /**
     * Holders are keyed by the count at creation time (0, 1, 2, …) and are never removed, so
     * release can reach every holder this adapter has inflated.
     */
    private val viewHolders = SparseArray<MeetingViewHolder>()
    /**
     * Only postValue is overridden, so the diff callback's statistics flag follows values sent
     * through postValue; a null post counts as false.
     */
    val showVideoData: EventLiveData<Boolean> by lazy {
        object : EventLiveData<Boolean>() {
            override fun postValue(value: Boolean?) {
                super.postValue(value)
                MeetingDiffItemCallback.mediaStaticsEnabled = value ?: false
            }
        }
    }

    /**
     * The listener is handed to each holder in onCreateViewHolder, so holders created before
     * setListener keep the old listener.
     */
    interface UserActionListener {
        fun onUserClicked(user: ARoomUser)

        fun onUserLongClicked(user: ARoomUser)

        fun onUserChanged(user: ARoomUser)
    }

    class MeetingDiffItemCallback : DiffUtil.ItemCallback<ARoomUser>() {

        companion object {
            /**
             * The flag lives in the companion, so one value applies to every callback instance and
             * to areStatsTheSame and computeChangePayload alike.
             */
            var mediaStaticsEnabled = false
        }

        // Stream statistics only count as content while they are shown
        private fun areStatsTheSame(oldItem: ARoomUser, newItem: ARoomUser) = if (!mediaStaticsEnabled) true else {
            oldItem.bitrate == newItem.bitrate &&
                    oldItem.fps == newItem.fps &&
                    oldItem.streamType == newItem.streamType &&
                    oldItem.width == newItem.width &&
                    oldItem.height == newItem.height &&
                    oldItem.rotation == newItem.rotation
        }

        private fun isSameUser(oldItem: ARoomUser, newItem: ARoomUser) = oldItem.areTheSame(newItem)

        /**
         * Fields missing here, such as thirdPartyName, never make an item count as changed on
         * their own. If only they differ, DiffUtil skips getChangePayload and the name is not
         * refreshed.
         */
        private fun isContentSame(oldItem: ARoomUser, newItem: ARoomUser) = oldItem.streamId == newItem.streamId &&
                oldItem.uid == newItem.uid &&
                oldItem.name == newItem.name &&
                oldItem.isInterrupt == newItem.isInterrupt &&
                oldItem.audioState == newItem.audioState &&
                oldItem.videoState == newItem.videoState &&
                oldItem.isSpeaking == newItem.isSpeaking &&
                oldItem.quality == newItem.quality &&
                oldItem.shareId == newItem.shareId &&
                oldItem.parentStreamId == newItem.parentStreamId &&
                oldItem.hasWatermark == newItem.hasWatermark &&
                oldItem.volume == newItem.volume &&
                oldItem.isAssistant == newItem.isAssistant &&
                oldItem.online == newItem.online &&
                areStatsTheSame(oldItem, newItem)

        /**
         * A field can count in isContentSame yet set no flag here. For example, a remote user's
         * volume going from 3 to 5 gives no key. The payload is then null, the payload list is
         * empty, and the tile gets a full bind.
         */
        private fun computeChangePayload(oldItem: ARoomUser, newItem: ARoomUser): Any? {
            val bundle = Bundle()
            if (oldItem.streamId != newItem.streamId || oldItem.uid != newItem.uid) {
                bundle.putBoolean(userKey, true)
            }
            if (oldItem.name != newItem.name || oldItem.thirdPartyName != newItem.thirdPartyName || oldItem.thirdPartyAlias != newItem.thirdPartyAlias) {
                bundle.putBoolean(nameKey, true)
            }
            if (oldItem.audioState != newItem.audioState) {
                bundle.putBoolean(audioStatusKey, true)
            }
            if (oldItem.videoState != newItem.videoState) {
                bundle.putBoolean(videoStatusKey, true)
            }
            if (oldItem.isSpeaking != newItem.isSpeaking) {
                bundle.putBoolean(speakingKey, true)
            }
            if (oldItem.quality != newItem.quality) {
                bundle.putBoolean(qualityKey, true)
            }
            if (oldItem.shareId != newItem.shareId) {
                bundle.putBoolean(shareIdKey, true)
            }
            if (oldItem.parentStreamId != newItem.parentStreamId) {
                bundle.putBoolean(parentStreamKey, true)
            }
            // The statistics are compared through toVideoStats only while they are shown, which
            // matches areStatsTheSame.
            if (mediaStaticsEnabled && oldItem.toVideoStats() != newItem.toVideoStats()) {
                bundle.putBoolean(mediaStaticsKey, true)
            }
            if (oldItem.hasWatermark != newItem.hasWatermark) {
                bundle.putBoolean(watermarkKey, true)
            }
            // For users where isLocalUser() is false, a volume change falls back to a full bind
            // via a null payload instead of setting this flag.
            if (newItem.isLocalUser() && oldItem.volume != newItem.volume) {
                bundle.putBoolean(volumeKey, true)
            }
            if (oldItem.isAssistant != newItem.isAssistant || oldItem.online != newItem.online) {
                bundle.putBoolean(assistantKey, true)
            }
            // Returning null instead of an empty Bundle sends the update down the full-bind path
            // in onBindViewHolder.
            return if (bundle.size() > 0) bundle else null
        }

        override fun areItemsTheSame(oldItem: ARoomUser, newItem: ARoomUser) = isSameUser(oldItem, newItem)

        override fun areContentsTheSame(oldItem: ARoomUser, newItem: ARoomUser) = isContentSame(oldItem, newItem)

        override fun getChangePayload(oldItem: ARoomUser, newItem: ARoomUser) = computeChangePayload(oldItem, newItem)
    }

    fun setListener(listener: UserActionListener?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeetingViewHolder {
        return MeetingViewHolder(AvcItemMeetingBinding.inflate(LayoutInflater.from(parent.context), parent, false)).also {
            it.setListener(listener)
            // In landscape the tile root is turned by -90 degrees. The value is read only when the
            // holder is created, so existing holders keep their rotation.
            it.binding.root.rotation = if (ScreenUtils.isPortrait()) 0f else -90f
            viewHolders.put(viewHolders.size(), it)
        }
    }

    override fun onBindViewHolder(holder: MeetingViewHolder, position: Int) {
        val user = getItem(position)
        holder.bind(user, showVideoData.value ?: false)
    }

    override fun onBindViewHolder(holder: MeetingViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty list means a new bind or a change with no payload, so every view is set from
        // the user.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val user = getItem(position)
            bindPayloads(payloads, holder, user, position)
        }
    }

    private fun bindPayloads(payloads: MutableList<Any>, holder: MeetingViewHolder, user: ARoomUser, position: Int) {
        // RecyclerView may merge several pending diffs into one list, so the flags of every bundle
        // are read together; a non-Bundle payload would throw ClassCastException.
        val bundle = Bundle().apply { payloads.forEach { putAll(it as Bundle) } }
        // A changed streamId or uid rebinds the whole tile. The flag checks below still run
        // afterwards and may update the same views again.
        if (bundle.get(userKey) != null) {
            holder.bind(user, showVideoData.value ?: false)
        }
        if (bundle.get(nameKey) != null) {
            holder.updateName(user)
        }
        if (bundle.get(audioStatusKey) != null) {
            holder.updateAudioIcon(user)
        }
        // The watermark is redrawn together with the stream view, since a change in video state
        // can replace the view it overlays.
        if (bundle.get(videoStatusKey) != null) {
            holder.updateStreamView(user)
            holder.updateWatermark(user)
        }
        // Speaking state is shown through the volume indicator, so it shares updateVolume with
        // volumeKey.
        if (bundle.get(speakingKey) != null) {
            holder.updateVolume(user)
        }
        if (bundle.get(qualityKey) != null) {
            holder.updateSignalQuality(user)
        }
        if (bundle.get(shareIdKey) != null) {
            holder.updateScreenShareIcon(user)
        }
        if (bundle.get(mediaStaticsKey) != null) {
            holder.updateStatistics(user, showVideoData.value ?: false)
        }
        if (bundle.get(watermarkKey) != null) {
            holder.updateWatermark(user)
        }
        if (bundle.get(volumeKey) != null) {
            holder.updateVolume(user)
        }
        // A change in assistant role or online state rebinds the click handlers, because the
        // actions offered depend on these fields.
        if (bundle.get(assistantKey) != null) {
            holder.bindListeners(user)
        }
    }

    override fun onViewAttachedToWindow(holder: MeetingViewHolder) {
        super.onViewAttachedToWindow(holder)
        // observeForever has no lifecycle owner, so this subscription holds until the matching
        // removeObserver on detach.
        showVideoData.observeForever(holder.observer)
    }

    override fun onViewDetachedFromWindow(holder: MeetingViewHolder) {
        super.onViewDetachedFromWindow(holder)
        showVideoData.removeObserver(holder.observer)
    }

    /**
     * Drops the adapter's listener and calls clear on every holder recorded in viewHolders,
     * including holders that are detached at that moment.
     */
    fun release() {
        listener = null
        var index = 0
        val length = viewHolders.size()
        while (index < length) {
            viewHolders.valueAt(index).clear()
            index++
        }
    }
}
