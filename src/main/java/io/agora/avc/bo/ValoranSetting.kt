/*
 * Groups timeout settings with optional parameters, which may be null.
 */
package io.agora.avc.bo

data class ValoranSetting(
    val maxRequestTimeout: Int, // 发送申请操作的最大等待时长
    val businessTimeout: Int, // 业务超时时间
    val parameters: Parameter?,
    val unmuteRequestTimeout: Int
)
