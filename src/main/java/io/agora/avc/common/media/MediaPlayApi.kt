package io.agora.avc.common.media

/**
 * 提示音播放功能类
 */
interface MediaPlayApi {

    /**
     * 播放被移出房间的提示音
     */
    fun playBeRemoved()

    /**
     * 播放资源，loop为true时播放结束后重新开始
     */
    fun play(resId: Int, loop: Boolean)

    /**
     * 停止播放并释放播放器
     */
    fun stop()

    /**
     * 是否正在播放，resId不为空时还需与当前播放的资源一致
     */
    fun isPlaying(resId: Int? = null): Boolean
}
