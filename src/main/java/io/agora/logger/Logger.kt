package io.agora.logger

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's logger. Each line goes to the printer (logcat), to the log file under the app's files
 * folder (see [LogToFile]) and to the in-memory list that the log screen shows ([LogToMemory]).
 */
object Logger {
    /**
     * These are bit values, not a severity order: WARN (8) is above ERROR (4).
     */
    const val DEBUG = 1
    const val INFO = 2
    const val ERROR = 4
    const val WARN = 8

    private var printer: Log? = null
    private val memory = LogToMemory()
    private var debug = false
    private val timeFormat = SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US)

    /**
     * @param debug debug lines are kept only when true
     * @param clear whether the log file of an earlier run is emptied first
     */
    fun init(context: Context, debug: Boolean, clear: Boolean, appInfo: AppInfo) {
        this.debug = debug
        LogToFile.init(context, clear)
        // This makes the app and device line the first line of each run in the file.
        i("Logger", appInfo.toString())
    }

    fun printer(printer: Log) {
        this.printer = printer
    }

    fun d(tag: String?, msg: String?) {
        // When debug is off, debug lines reach neither logcat, the file nor memory.
        if (debug) log(DEBUG, tag, msg, null)
    }

    fun i(tag: String?, msg: String?) = log(INFO, tag, msg, null)

    fun w(tag: String?, msg: String?) = log(WARN, tag, msg, null)

    @JvmOverloads
    fun e(tag: String?, msg: String?, tr: Throwable? = null) = log(ERROR, tag, msg, tr)

    /**
     * Never actually null, although the return type is nullable.
     */
    fun getLogList(): List<LogData>? = memory.getLogList()

    fun setLogListener(listener: LogToMemory.LogListener?) {
        memory.listener = listener
    }

    private fun log(type: Int, tag: String?, msg: String?, tr: Throwable?) {
        // The printer is optional. Without one, lines still reach the file and memory.
        printer?.print(type, tag, msg, tr)
        // The format runs under a lock because SimpleDateFormat is not thread-safe and this object
        // is shared.
        val line = synchronized(timeFormat) { timeFormat.format(Date()) } + " " + tag + " " + msg +
                (tr?.let { " " + android.util.Log.getStackTraceString(it) } ?: "")
        LogToFile.write(line)
        memory.add(LogData(type, line))
    }
}
