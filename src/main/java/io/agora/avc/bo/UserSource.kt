/*
 * Converts login sources between string keys and numeric codes.
 */
package io.agora.avc.bo

enum class UserSource(val key: String, val value: Int) {

    UNKNOWN("unknown", 0), // 未知
    AGORAN("agoran", 1), // 普通登录
    EMAIL("email", 2), // 邮箱登录
    EASEMOB("easemob", 3); // 环信第三方登录

    companion object {

        /**
         * Looks up by constant name, so "EMAIL" gives 2; a name with no matching constant makes
         * valueOf throw IllegalArgumentException.
         */
        fun parse(key: String): Int {
            return UserSource.valueOf(key).value
        }

        /**
         * Scans the constants in order; a number with no match, such as 9, returns "unknown".
         */
        fun parse(num: Int): String {
            values().forEach {
                if (it.value == num) return it.key
            }
            return UNKNOWN.key
        }

    }
}
