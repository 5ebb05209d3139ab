/*
 * Coroutine body that stores the repository's room timer on the model, rewrites the cloud record's
 * time as the elapsed realtime since its start, and posts the record, possibly null, to observers.
 */
package io.agora.avc.app.meeting

import io.agora.avc.utils.TimeUtils2
import kotlinx.coroutines.CoroutineScope

internal class RecordTimeUpdater(private val model: MeetingViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * Refreshes the cloud record time and posts the record info.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        model.roomTimerDisposable = model.roomRepository.getRoomTimer()

        model.cloudRecordInfo?.let { record ->
            val nowTime = TimeUtils2.getElapsedRealtime()

            model.cloudRecordInfo?.recordTime =
                TimeUtils2.formatDurationAuto(nowTime - record.elapsedTime)
        }

        model.cloudRecordLiveData.postValue(model.cloudRecordInfo)

    }
}
