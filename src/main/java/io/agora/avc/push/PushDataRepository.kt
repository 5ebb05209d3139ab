/*
 * Backs push handling with storage and network. Call requests are looked up and inserted through
 * the Room incoming-record DAO, and device tokens reach the server through ApiService; both come
 * from the injected IDataRepository.
 */
package io.agora.avc.push

import com.agora.valoran.bean.IncomingData
import com.google.gson.JsonObject
import io.agora.avc.dao.AppDatabase
import io.agora.avc.entity.IncomingRecord
import io.agora.avc.net.api.ApiService
import io.agora.avc.net.response.ApiResponse
import io.agora.avc.utils.TimeUtils2
import io.agora.frame.data.IDataRepository
import io.reactivex.Observable
import javax.inject.Inject

class PushDataRepository @Inject constructor(private val dataRepository: IDataRepository) :
    PushDataSource {

    companion object {
        private const val TAG = "[COMM][PushDataRepository]"
    }

    /**
     * Opened on the first lookup or save; both DAO calls then run on the caller's thread.
     */
    private val database: AppDatabase by lazy {
        dataRepository.getRoomDatabase(AppDatabase::class.java, AppDatabase.DATABASE_NAME)
    }

    override fun registerDevice(
        token: String, platform: String, channel: String
    ): Observable<ApiResponse> {
        // Sends the token, platform and channel as the JSON properties deviceToken, platform and
        // channel.
        val paramJson = JsonObject().apply {
            addProperty("deviceToken", token)
            addProperty("platform", platform)
            addProperty("channel", channel)
        }
        val apiService = dataRepository.getRetrofitService(ApiService::class.java)
        return apiService.registerDevice(paramJson)
    }

    override fun findRequest(requestId: String): IncomingRecord? =
        database.incomingRecordDao().findByRequestId(requestId)

    /**
     * Stores the call fields with the current time and returns the id from the DAO insert, which
     * onIncomingCall receives as the saved record.
     */
    override fun saveRequest(incomingData: IncomingData): Long =
        database.incomingRecordDao().insert(
            IncomingRecord(
                incomingData.rid, incomingData.pwd, incomingData.ticket,
                incomingData.requestId, incomingData.inviterName,
                incomingData.inviterAvatar, TimeUtils2.getCurrentTimeMillis()
            )
        )

}
