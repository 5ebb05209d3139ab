package io.agora.avc.core

interface AccountInfo {

    /**
     * Each getter returns a non-null value.
     */
    fun getAccountId(): String

    fun getDisplayName(): String

    fun getAvatarUrl(): String

    fun getStatus(): Int

    fun getTimestamp(): Long

}
