/*
 * Answers now() with TimeUtils2.getElapsedRealtime(), returning its value unchanged.
 */
package io.agora.avc.time

import io.agora.avc.utils.TimeUtils2

import javax.inject.Inject

/**
 * 时间提供者实现
 */
class TimeProviderImpl @Inject constructor() : TimeProvider {
    override fun now(): Long {
        return TimeUtils2.getElapsedRealtime()
    }
}
