/*
 * Relays actions and results between a bottom sheet and the page that opened it, keyed by a serial
 * number so several requests can share one instance.
 */
package io.agora.avc.widget.bottomsheet

import android.app.Application
import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import io.agora.avc.base.AppViewModel
import io.agora.avc.common.RoomManager
import io.agora.frame.base.livedata.EventLiveData
import javax.inject.Inject

class BottomSheetViewModel @Inject constructor(
    application: Application,
    appController: RoomManager
) : AppViewModel(application, appController) {

    /**
     * Calling addActions with an existing number replaces the earlier array.
     */
    private val actions = SparseArray<Array<BottomSheetAction>>()

    val actionsLiveData = MutableLiveData<Pair<Int, Array<BottomSheetAction>>>()

    /**
     * 返回底部弹窗结果的回调
     * 第一个参数为当前界面的序列号
     */
    val callback = EventLiveData<Pair<Int, String>>()

    /**
     * Does nothing for an unknown number, so the sheet then shows no rows; otherwise posts the
     * pair, which observers receive later on the main thread.
     */
    fun queryActions(serialNumber: Int) {
        if (actions[serialNumber] != null) {
            actionsLiveData.postValue(Pair(serialNumber, actions[serialNumber]))
        }
    }

    fun addActions(serialNumber: Int, actions: Array<BottomSheetAction>) {
        this.actions.put(serialNumber, actions)
    }
}
