/*
 * Binds one meeting participant to a list item. It shows either a live video render view or an
 * avatar loaded with Glide, along with the name, watermark, audio icon, screen-share icon, signal
 * quality and media statistics. `bind` runs every update step and then sets the click listeners,
 * and each public update method can also be called alone for a partial refresh. Video goes through
 * the `appController` of `MyApplication`'s `appState`: `setupContainer` builds a new texture view,
 * while `showVideo` reuses an existing one. `clear` drops the listener and every render view.
 */
package io.agora.avc.app.meeting

import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.agora.avc.MyApplication
import io.agora.avc.R
import io.agora.avc.bo.LocalUser
import io.agora.avc.bo.NetworkQuality
import io.agora.avc.bo.valoran.ARoomUser
import io.agora.avc.convert.getShownName
import io.agora.avc.convert.isLocalUser
import io.agora.avc.convert.toVideoStats
import io.agora.avc.databinding.AvcItemMeetingBinding
import io.agora.avc.utils.StringUtils
import io.agora.logger.LogConverter
import io.agora.logger.Logger

class MeetingViewHolder(
    val binding: AvcItemMeetingBinding
) : RecyclerView.ViewHolder(binding.root) {

    private var listener: MeetingAdapter.UserActionListener? = null
    /**
     * Shows or hides only the statistics panel. It is public so that code holding a lifecycle can
     * observe a Boolean source with it.
     */
    val observer = Observer<Boolean> {
        updateMediaStaticsVisibility(this@MeetingViewHolder, it)
    }

    companion object {
        private const val TAG = "[UI][MeetingViewHolder]"
    }

    private fun setupClickListeners(user: ARoomUser) {
        binding.rootCard.setOnClickListener { onItemClick(this, user, it) }
        binding.rootCard.setOnLongClickListener { onItemLongClick(this, user, it) }
    }

    /**
     * Removes old children first, so a recycled holder never keeps the previous user's render
     * view. When video is off, or the application context is not `MyApplication`, or the
     * controller is null, the container stays empty.
     */
    private fun setupContainer(user: ARoomUser) {
        Logger.i(TAG, "setup container for user:" + user.streamId)
        binding.container.removeAllViews()
        if (user.videoState) {
            val context = binding.container.context.applicationContext
            var renderView: View? = null
            if (context is MyApplication) {
                val client = context.appState.appController
                renderView = client?.createTextureView(context)
                client?.startRenderVideo(user.streamId, renderView, 1)
            }
            if (renderView != null) {
                // Marks the surface as a media overlay so it is drawn above the window's other
                // media surfaces; a plain texture view needs no such step.
                if (renderView is SurfaceView) {
                    renderView.setZOrderMediaOverlay(true)
                }
                binding.container.addView(
                    renderView,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                )
            }
        }
    }



    /**
     * Only hides the container and leaves its render view attached, so a later `showVideo` can
     * reuse it instead of creating a new one.
     */
    private fun showAvatar(user: ARoomUser) {
        Logger.i(TAG, "mute user:" + user.streamId + " video, status:" + LogConverter.muted(!user.videoState))
        binding.container.visibility = View.GONE
        binding.streamDefaultBg.visibility = View.VISIBLE
        if (StringUtils.isEmpty(user.avatar)) Logger.i(TAG, "avatar is " + user.avatar)
        // Glide shows the head-portrait placeholder until the avatar loads.
        Glide.with(binding.root.context)
            .load(user.avatar)
            .placeholder(R.drawable.avc_ic_head_portrait)
            .centerCrop()
            .into(binding.defaultBgImage)
    }

    private fun showVideo(user: ARoomUser) {
        Logger.i(TAG, "unMute user:" + user.streamId + " video, status:" + LogConverter.muted(!user.videoState))

        // Reuses the existing render view when there is one. During `bind`, `setupContainer` has
        // already added a view, so this branch calls `startRenderVideo` again on that same view.
        if (binding.container.childCount > 0) {
            val context = binding.container.context.applicationContext
            if (context is MyApplication) {
                val client = context.appState.appController
                client?.startRenderVideo(user.streamId, binding.container.getChildAt(0), 1)
            }
        } else {
            setupContainer(user)
        }

        binding.container.visibility = View.VISIBLE
        binding.streamDefaultBg.visibility = View.GONE
    }

    private fun updateMediaStaticsVisibility(holder: MeetingViewHolder, visible: Boolean) {
        val staticsView = holder.binding.mediaStatics
        staticsView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * A plain click and a long click each report the user to the listener.
     */
    private fun onItemClick(holder: MeetingViewHolder, user: ARoomUser, view: View) {
        holder.listener?.onUserClicked(user)
    }

    /**
     * Returning true consumes the long press, so the plain click listener does not also fire.
     */
    private fun onItemLongClick(holder: MeetingViewHolder, user: ARoomUser, view: View): Boolean {
        holder.listener?.onUserLongClicked(user)
        return true
    }

    /**
     * Order matters: the container is rebuilt before `updateStreamView`, so `showVideo` finds the
     * new render view rather than creating a second one.
     */
    fun bind(user: ARoomUser, showStatistics: Boolean) {
        setupContainer(user)
        updateName(user)
        updateStreamView(user)
        updateWatermark(user)
        updateAudioIcon(user)
        updateVolume(user)
        updateScreenShareIcon(user)
        updateSignalQuality(user)
        updateStatistics(user, showStatistics)
        setupClickListeners(user)
    }

    /**
     * The watermark text is the local user's shown name, not this tile's user, and it falls back
     * to the unknown-user string when none is available.
     */
    fun updateWatermark(user: ARoomUser) {
        if (user.hasWatermark && user.videoState) {
            val context = binding.container.context.applicationContext
            var localUser: LocalUser? = null
            if (context is MyApplication) {
                localUser = context.appState.localUser
            }
            var shownName = localUser?.getShownName()
            if (shownName == null) {
                shownName = StringUtils.getString(R.string.avc_unknown_user)
            }
            binding.watermark.setMarkText(shownName)
            binding.watermark.visibility = View.VISIBLE
        } else {
            binding.watermark.visibility = View.GONE
        }
    }

    fun bindListeners(user: ARoomUser) {
        setupClickListeners(user)
    }

    fun updateStreamView(user: ARoomUser) {
        if (user.videoState) {
            showVideo(user)
        } else {
            showAvatar(user)
        }
    }

    fun updateName(user: ARoomUser) {
        binding.tvName.setTextKeepState(user.getShownName())
    }

    fun updateAudioIcon(user: ARoomUser) {
        // `INVISIBLE` keeps the icon's space in the layout for share streams, while the
        // screen-share icon uses `GONE`.
        binding.audioIcon.visibility = if (!user.isShareStream()) View.VISIBLE else View.INVISIBLE
        binding.audioIcon.mute = !user.audioState
        binding.audioIcon.isMySelf = user.isLocalUser()
    }

    fun setListener(listener: MeetingAdapter.UserActionListener?) {
        this.listener = listener
    }

    fun updateSignalQuality(user: ARoomUser) {
        // The icon appears only for a remote user who has audio or video on, and only when
        // `allowShowMile` accepts the quality value.
        if (!user.isLocalUser() && (user.videoState || user.audioState) && NetworkQuality.allowShowMile(user.quality)) {
            val signalQuality = user.quality
            binding.signalIcon.setQuality(signalQuality)
            binding.signalIcon.visibility = View.VISIBLE
        } else {
            binding.signalIcon.visibility = View.GONE
        }
    }

    /**
     * The local user gets the numeric volume level, while remote users only toggle a speaking
     * flag.
     */
    fun updateVolume(user: ARoomUser) {
        if (user.isLocalUser()) {
            binding.audioIcon.volume = user.volume
        } else {
            binding.audioIcon.speaking = user.isSpeaking
        }
    }

    fun updateScreenShareIcon(user: ARoomUser) {
        binding.ivScreenShare.visibility = if (user.isShareStream()) View.VISIBLE else View.GONE
    }

    fun updateStatistics(user: ARoomUser, showStatistics: Boolean) {
        if (showStatistics) {
            binding.mediaStatics.setVideoStats(user.toVideoStats())
            binding.mediaStatics.setVolume(user.volume)
            binding.mediaStatics.visibility = View.VISIBLE
        } else {
            binding.mediaStatics.visibility = View.GONE
        }
    }

    /**
     * Drops the listener and the render views so the holder no longer reports clicks or shows this
     * user's stream.
     */
    fun clear() {
        listener = null
        binding.container.removeAllViews()
    }
}
