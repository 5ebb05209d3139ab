package io.agora.avc.common.event

import android.os.Bundle

/**
 * 事件实体类，用于事件的传递
 */
data class MessageEvent(
    //事件类型，[参考:EventType]
    var type: Int,
    // 事件数据
    var obj: Any? = null,
    // 数据
    var data: Bundle? = null
) {
    /**
     * type must hold an EventType ordinal for AppEventBus to deliver the event.
     */
    companion object {
        //数据-KEY 类型
        const val KEY_TYPE = "key_type"
    }
}
