/*
 * Builds the list of log entries whose type matches a bit filter and publishes it through the logs
 * LiveData. loadLogs runs filterLogs on an io thread, then delivers the result and the status
 * changes on the main thread.
 */
package io.agora.avc.app.log

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.agora.frame.base.BaseViewModel
import io.agora.frame.base.livedata.StatusEvent
import io.agora.logger.LogData
import io.agora.logger.Logger
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class LogViewModel @Inject constructor(application: Application) : BaseViewModel(application) {

    val logs = MutableLiveData<List<LogData>>()

    private fun filterLogs(filter: Int, emitter: ObservableEmitter<List<LogData>>) {
        // Stays null until the first entry is seen, so a null or empty list from Logger ends up as
        // an empty list, not null.
        var list: ArrayList<LogData>? = null
        Logger.getLogList()?.forEach {
            if (list == null) {
                list = ArrayList()
            }
            // Keeps an entry when its type shares a bit with the filter: type 4 with filter 12
            // gives 4 and is kept, while type 2 gives 0 and is dropped.
            if (it.type and filter != 0) {
                list?.add(it)
            }
        }
        if (list == null) {
            list = ArrayList()
        }
        emitter.onNext(list!!)
    }

    /***
     * 加载日志
     * @param showLoading: 是否需要显示loading状态 默认true
     */
    fun loadLogs(filter: Int, showLoading: Boolean = true): LiveData<List<LogData>> {
        Observable.create<List<LogData>> { filterLogs(filter, it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<LogData>> {
                override fun onComplete() {}
                override fun onSubscribe(d: Disposable) {
                    // 0 = loading
                    if (showLoading) statusEvent.postValue(StatusEvent.LOADING)
                }
                override fun onNext(t: List<LogData>) {
                    // 1 = loaded
                    statusEvent.postValue(StatusEvent.SUCCESS)
                    logs.value = t
                }
                override fun onError(e: Throwable) {
                    // 3 = error
                    statusEvent.postValue(StatusEvent.ERROR)
                    // A null value makes the fragment submit null, which clears the rows.
                    logs.value = null
                }
            })
        // The same LiveData is returned on every call, and the result reaches it later, after this
        // method has returned.
        return logs
    }

}
