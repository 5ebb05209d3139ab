/*
 * An immutable snapshot of one network change, posted as an event payload.
 */
package io.agora.avc.manager.network

import io.agora.avc.utils.NetworkUtils.NetworkType

data class NetWorkInfo(
    val connected: Boolean,
    val reConnected: Boolean,
    val networkType: NetworkType
)
