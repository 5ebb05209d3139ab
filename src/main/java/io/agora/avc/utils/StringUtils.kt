package io.agora.avc.utils

import androidx.annotation.StringRes
import io.agora.avc.MyApplication

object StringUtils {

    /**
     * The app's string [resId], formatted with [formatArgs] when there are any.
     */
    fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String {
        val resources = MyApplication.app.resources
        // Without arguments the plain getString is used, so a literal "%" in the resource is not
        // read as a format specifier.
        return if (formatArgs.isEmpty()) resources.getString(resId) else resources.getString(resId, *formatArgs)
    }

    fun format(@StringRes resId: Int, vararg formatArgs: Any?): String = getString(resId, *formatArgs)

    fun resolveString(@StringRes resId: Int): String = getString(resId)

    /**
     * Only null or zero length counts; " " is not empty.
     */
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()

    fun isNullOrEmpty(text: CharSequence?): Boolean = isEmpty(text)

    /**
     * True for null, empty or whitespace-only text.
     */
    fun isBlank(text: CharSequence?): Boolean = text == null || text.isBlank()
}
