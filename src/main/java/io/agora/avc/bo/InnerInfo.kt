/*
 * Describes an internal user's identity and session, with a display name helper.
 */
package io.agora.avc.bo

data class InnerInfo(
    var alias: String?,
    var department: String?,
    val name: String?,
    val innerSession: String?,
    val source: Int
) {
    /**
     * Appends the alias in parentheses when present, so name "Li" with alias "Tom" gives
     * "Li(Tom)".
     */
    fun getNickname(): String? {
        return if (alias.isNullOrEmpty()) name else name + "(" + alias + ")"
    }

    fun isAgoran(): Boolean {
        return source == UserSource.AGORAN.value
    }
}
