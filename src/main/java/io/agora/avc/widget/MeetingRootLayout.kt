/*
 * Runs an idle timer for a full-screen meeting layout: after every INNER_SECOND seconds without
 * touch it calls timerCallBack.onDismiss on the main thread. A touch down stops the timer and a
 * touch up starts it again. Attaching the view starts the timer. Detaching it stops the timer and
 * drops the callback.
 */
package io.agora.avc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class MeetingRootLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val INNER_SECOND_DEBUG = 300L
        private const val INNER_SECOND_RELEASE = 10L
        /**
         * Mutable and read on each start, so a change applies from the next startCountTime call.
         */
        var INNER_SECOND = INNER_SECOND_RELEASE
    }

    /**
     * Holds at most one live interval, because each new subscription disposes the previous one in
     * onSubscribe.
     */
    private var countTimer: Disposable? = null

    var timerCallBack: OnTimerCallBack? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            startCountTime()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopCountTime()
        // Drops the callback so a detached view keeps no reference to it.
        timerCallBack = null
    }

    fun screenFullEnable(enable: Boolean) {
        if (enable) {
            startCountTime()
        } else {
            stopCountTime()
        }
    }

    fun stopCountTime() {
        countTimer?.dispose()
    }

    fun startCountTime() {
        // The first tick comes after INNER_SECOND seconds and then repeats, e.g. with 10 it fires
        // at 10, 20 and 30 s until disposed.
        Observable.interval(INNER_SECOND, INNER_SECOND, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // Disposes any running interval before storing the new one, so repeated starts
                    // never stack timers.
                    stopCountTime()
                    countTimer = d
                }

                override fun onNext(t: Long) {
                    timerCallBack?.onDismiss()
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            // Other actions, including ACTION_CANCEL, fall into the else branch, so a cancelled
            // gesture leaves the timer stopped.
            MotionEvent.ACTION_DOWN -> {
                stopCountTime()
            }
            MotionEvent.ACTION_UP -> {
                startCountTime()
            }
            else -> {
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    interface OnTimerCallBack {
        fun onDismiss()
    }
}
