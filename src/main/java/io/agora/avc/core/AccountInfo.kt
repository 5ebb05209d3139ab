package io.agora.avc.core

interface AccountInfo {

    /**
     * Each getter returns a non-null value.
     */
    val accountId: String

    val displayName: String

    val avatarUrl: String

    val status: Int

    val timestamp: Long

}
