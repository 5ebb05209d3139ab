/*
 * Lifecycle contract for audio dumping, implemented by AudioDumperImpl.
 */
package io.agora.avc.dump.audio

interface AudioDumper {

    /**
     * 开始dump操作
     *
     */
    fun start()

    /**
     * 停止dump操作
     */
    fun stop()


    /**
     * dump结束
     */
    fun destroy()

}
