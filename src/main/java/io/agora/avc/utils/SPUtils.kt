package io.agora.avc.utils

import android.content.Context
import android.content.SharedPreferences
import io.agora.avc.MyApplication
import java.util.concurrent.ConcurrentHashMap

/**
 * One SharedPreferences file, by name. Writes apply asynchronously unless isCommit asks for a
 * synchronous commit.
 */
class SPUtils private constructor(private val name: String) {
    // Asked of the current Application each time (the framework keeps the file's instance), so a
    // new Application in the same process (each Robolectric test) does not read an earlier one's.
    private val sp: SharedPreferences get() = MyApplication.app.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getString(key: String, defaultValue: String = ""): String = sp.getString(key, defaultValue) ?: defaultValue

    fun getInt(key: String, defaultValue: Int = -1): Int = sp.getInt(key, defaultValue)

    fun getLong(key: String, defaultValue: Long = -1L): Long = sp.getLong(key, defaultValue)

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = sp.getBoolean(key, defaultValue)

    /**
     * A copy of the stored set, or null when none is stored.
     */
    fun getStringSet(key: String): Set<String>? = sp.getStringSet(key, null)?.toHashSet()

    fun put(key: String, value: String?, isCommit: Boolean = false) = write(isCommit) { putString(key, value) }

    fun put(key: String, value: Int, isCommit: Boolean = false) = write(isCommit) { putInt(key, value) }

    fun put(key: String, value: Long, isCommit: Boolean = false) = write(isCommit) { putLong(key, value) }

    fun put(key: String, value: Boolean, isCommit: Boolean = false) = write(isCommit) { putBoolean(key, value) }

    fun put(key: String, value: Set<String>?, isCommit: Boolean = false) = write(isCommit) { putStringSet(key, value) }

    fun remove(key: String, isCommit: Boolean = false) = write(isCommit) { remove(key) }

    private inline fun write(isCommit: Boolean, change: SharedPreferences.Editor.() -> Unit) {
        val editor = sp.edit()
        editor.change()
        if (isCommit) editor.commit() else editor.apply()
    }

    companion object {
        private val instances = ConcurrentHashMap<String, SPUtils>()

        fun getInstance(name: String): SPUtils = instances.getOrPut(name) { SPUtils(name) }
    }
}
