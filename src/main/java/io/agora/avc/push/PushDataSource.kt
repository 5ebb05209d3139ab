package io.agora.avc.push

import com.agora.valoran.bean.IncomingData
import io.agora.avc.entity.IncomingRecord
import io.agora.avc.net.response.ApiResponse
import io.reactivex.Observable

interface PushDataSource {

    /**
     * 根据收到的请求id查来电记录
     * @param requestId 请求id
     * @return 来电记录
     */
    fun findRequest(requestId: String): IncomingRecord?

    /**
     * 将来电请求保存到数据库
     * @param incomingData 来电信息
     * @return 新建来电记录id
     */
    fun saveRequest(incomingData: IncomingData): Long

    /**
     * 注册设备信息到远程服务器
     * @param token 设备推送token
     * @param platform 平台信息
     * @param channel 推送渠道
     * @return Observable
     */
    fun registerDevice(token: String, platform: String, channel: String): Observable<ApiResponse>
}
