package io.agora.avc.app.meeting

import kotlinx.coroutines.CoroutineScope

/**
 * Posts to the MeetingViewModel's livedata whether the room has any streams.
 */
internal class StreamCountChecker(private val model: MeetingViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val streams = model.roomRepository.getStreamList()
        // A null stream list is treated as an empty room.
        val size = streams?.size ?: 0

        // Any stream at all posts true, so a single stream is enough to count as screen sharing.
        if (size > 0)
            model.screenSharingLiveData.postValue(true)
        else
            model.screenSharingLiveData.postValue(false)
    }
}
