/*
 * A start and stop contract for observing network changes.
 */
package io.agora.avc.manager.network

/**
 * network listener
 */
interface NetworkListener {
    fun register()
    fun unregister()
}
