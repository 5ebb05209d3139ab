/*
 * Declares one source of the current time, returned as a Long.
 */
package io.agora.avc.time

/**
 * 时间提供者接口
 */
interface TimeProvider {
    fun now(): Long
}
