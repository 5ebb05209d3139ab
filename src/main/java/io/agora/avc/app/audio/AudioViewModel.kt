/*
 * Supplies the audio screen's state through four LiveData streams and drives a one-second elapse
 * clock. onResume posts the in-room flag, local user and room together; after that only
 * LOCAL_USER_CHANGED events re-post the local user. The clock subscription lives in
 * elapseDisposable, so startElapseCounting replaces a running clock and stopElapseCounting ends
 * it. Hang-up and microphone toggles are forwarded to the RoomManager.
 */
package io.agora.avc.app.audio

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.agora.avc.base.AppViewModel
import io.agora.avc.bo.LocalUser
import io.agora.avc.bo.Room
import io.agora.avc.common.RoomManager
import io.agora.avc.common.event.EventType
import io.agora.avc.common.event.MessageEvent
import io.agora.avc.core.RoomRepository
import io.agora.avc.utils.TimeUtils2
import io.agora.frame.base.livedata.EventLiveData
import io.agora.frame.base.livedata.SingleLiveEvent
import io.agora.logger.Logger
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AudioViewModel @Inject constructor(
    application: Application,
    appController: RoomManager,
    private val roomRepository: RoomRepository
) : AppViewModel(application, appController) {

    private val elapseText = SingleLiveEvent<String>()
    private val localUserLiveData: MutableLiveData<LocalUser> = SingleLiveEvent()
    private val inRoomLiveData = EventLiveData<Boolean>()
    private val roomLiveData = EventLiveData<Room>()
    /**
     * Assigned in onSubscribe, which runs during subscribe, so it always refers to the newest
     * timer.
     */
    private var elapseDisposable: Disposable? = null

    companion object {
        private const val TAG = "[VM][Audio]"
    }

    fun getElapseText(): SingleLiveEvent<String> = elapseText
    fun getLocalUserLiveData(): MutableLiveData<LocalUser> = localUserLiveData
    fun getInRoomLiveData(): EventLiveData<Boolean> = inRoomLiveData
    fun getRoomLiveData(): EventLiveData<Room> = roomLiveData

    override fun onCreate() {
        super.onCreate()
    }

    /**
     * Replays current state so observers get values without waiting for events; postValue delivers
     * them on the main thread later.
     */
    override fun onResume() {
        super.onResume()
        postInRoomState()
        postLocalUser()
        postRoom()
    }

    private fun postInRoomState() {
        inRoomLiveData.postValue(appController.isInRoom())
    }

    private fun postRoom() {
        roomLiveData.postValue(roomRepository.room)
    }

    /**
     * Nothing is posted when the user is null, so observers keep the previous user.
     */
    private fun postLocalUser() {
        localUser?.let {
            localUserLiveData.postValue(it)
        }
    }

    fun startElapseCounting() {
        Logger.i(TAG, "start counting room elapse")
        elapseDisposable?.dispose()
        // Emits from the first tick immediately and then every second on an io thread; postValue
        // hands each text to the main thread.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    elapseDisposable = d
                }

                // The tick count is ignored; each tick recomputes from the room's start, so a late
                // tick does not accumulate drift.
                override fun onNext(t: Long) {
                    updateElapse(t)
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }

                private fun updateElapse(l: Long) {
                    val room = roomRepository.room
                    val elapse = room?.elapse
                    val now = TimeUtils2.getElapsedRealtime()
                    // Null or non-positive elapse posts nothing, leaving the title at its last
                    // value. Example: elapse 10000 and now 75000 pass a difference of 65000 to
                    // formatDurationAuto.
                    if (elapse != null && elapse > 0) {
                        val text = TimeUtils2.formatDurationAuto(now - elapse)
                        getElapseText().postValue(text)
                    }
                }
            })
    }

    fun stopElapseCounting() {
        Logger.w(TAG, "stop counting room elapse")
        // Disposing an already disposed timer has no effect.
        elapseDisposable?.dispose()
    }

    fun hangUp() {
        appController?.leaveRoom()
    }

    // `enabled` is the current state; the opposite is applied.
    fun switchLocalAudio(enabled: Boolean) {
        appController?.setLocalAudio(!enabled)
    }

    override fun onEventReceived(arg: MessageEvent) {
        when (arg.type) {
            // BIZ_STATUS_CHANGED has no branch here, so the in-room flag is refreshed only by
            // onResume.
            EventType.LOCAL_USER_CHANGED.ordinal -> postLocalUser()
        }
    }

    override fun getUIEvents(): Array<EventType>? {
        return arrayOf(
            EventType.LOCAL_USER_CHANGED,
            EventType.BIZ_STATUS_CHANGED
        )
    }
}
