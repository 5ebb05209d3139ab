package io.agora.logger

/**
 * The printer that [Logger] hands each line to: logcat.
 */
class Log {
    fun print(type: Int, tag: String?, msg: String?, tr: Throwable?) {
        // DEBUG, WARN and ERROR map to their own logcat levels; INFO and any other type print as
        // info. A null msg prints as empty.
        when (type) {
            Logger.DEBUG -> android.util.Log.d(tag, msg ?: "", tr)
            Logger.WARN -> android.util.Log.w(tag, msg ?: "", tr)
            Logger.ERROR -> android.util.Log.e(tag, msg ?: "", tr)
            else -> android.util.Log.i(tag, msg ?: "", tr)
        }
    }
}
