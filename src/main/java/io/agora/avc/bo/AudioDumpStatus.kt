/*
 * Converts audio dump states between string keys and integer codes in both directions.
 */
package io.agora.avc.bo

enum class AudioDumpStatus(val key: String, val value: Int) {
    UNKNOWN("unknown",0),
    STARTING("starting",1),
    STOPPED("stopped",2),
    ERROR("error",3),
    COMPLETED("completed",4);

    companion object {
        fun parse(key: String): Int {
            // valueOf matches the constant name, such as STARTING, not the lowercase key, and
            // throws IllegalArgumentException for unknown names.
            return valueOf(key).value
        }

        fun parse(num: Int): String {
            for (e in values()) {
                if (e.value == num) return e.key
            }
            // A code with no match, such as 9, falls back to the unknown key.
            return UNKNOWN.key
        }
    }
}
