package io.agora.avc.utils

import java.util.regex.Pattern

object RegexUtils {
    /**
     * ASCII letters only, so accented or non-Latin letters fail.
     */
    const val ALPHA_PATTERN = "^[a-zA-Z]+\$"

    /**
     * Check if the given character sequence is alphabetic.
     *
     * @param text The character sequence to check.
     * @return True if the text contains only alphabetic characters, false otherwise.
     */
    fun isAlphabetic(text: CharSequence?): Boolean {
        return matchesPattern(ALPHA_PATTERN, text)
    }

    /**
     * Check if the given character sequence matches the specified regular expression pattern.
     *
     * @param regEx The regular expression pattern.
     * @param value The character sequence to check.
     * @return True if the value matches the pattern, false otherwise.
     */
    fun matchesPattern(regEx: String?, value: CharSequence?): Boolean {
        // Null or empty input is false before any matching. Pattern.matches needs the whole value
        // to match and compiles regEx on each call.
        return value?.isNotEmpty() == true && Pattern.matches(regEx, value)
    }
}
