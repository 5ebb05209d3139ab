package io.agora.avc.logging

import io.reactivex.Observable
import okhttp3.ResponseBody

/**
 * 日志上传功能类
 */
interface LogUploadApi {

    /**
     * 上传日志，将日志文件打包并上传至服务器
     *
     * @return Observable
     */
    fun uploadLog(identifier: Int?=null): Observable<ResponseBody>

    /**
     * 上传日志，异步上传，不关心结果
     */
    fun uploadLogAsync(identifier: Int)


    /**
     * 获取日志根目录路径
     *
     * @return 日志文件根目录，不存在则返回null
     */
    fun getLogDirectory(): String?

    /**
     *
     *获取日志路径
     */
    fun getLogPath():String
}
