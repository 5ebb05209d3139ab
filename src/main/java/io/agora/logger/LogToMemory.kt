package io.agora.logger

/**
 * Keeps the latest lines for the log screen and tells its listener when new ones come.
 */
class LogToMemory {

    interface LogListener {
        fun newLog(newcomeChunk: Int)
    }

    @Volatile
    var listener: LogListener? = null
    private val logs = ArrayList<LogData>()

    fun add(data: LogData) {
        synchronized(logs) {
            // The list is capped at 2000 lines, and the oldest line is dropped first.
            if (logs.size >= MAX_SIZE) logs.removeAt(0)
            logs.add(data)
        }
        // Called outside the lock, on whatever thread logged the line.
        listener?.newLog(1)
    }

    /**
     * Returns a copy, so the caller can iterate it while new lines are being added.
     */
    fun getLogList(): List<LogData> = synchronized(logs) { ArrayList(logs) }

    companion object {
        private const val MAX_SIZE = 2000
    }
}
