/*
 * Packs the app's Log directory into a zip archive and posts it with device and version metadata
 * as a multipart request through the ApiService Retrofit service. uploadLog returns a lazy
 * Observable: on subscription it zips the directory, flatMap sends the archive through postLog,
 * and doOnNext deletes the archive once a response arrives. Nothing runs until something
 * subscribes. uploadLogAsync subscribes on the io scheduler and discards the outcome.
 */
package io.agora.avc.logging

import android.app.Application
import android.os.Build
import android.text.TextUtils
import io.agora.avc.MyApplication
import io.agora.avc.convert.displayName
import io.agora.avc.net.api.ApiService
import io.agora.avc.utils.AppUtils
import io.agora.avc.utils.DeviceInfo
import io.agora.avc.utils.DirectoryUtils
import io.agora.avc.utils.EngineVersion
import io.agora.avc.utils.FileUtils2
import io.agora.avc.utils.ZipUtils
import io.agora.frame.data.IDataRepository
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okio.ByteString

/**
 * 日志上传功能实现类
 */
class LogUploader @Inject constructor(
        val application: Application,
        private val dataRepository: IDataRepository) : LogUploadApi{

    companion object {
        private const val TAG = "[COMM][LogUploader]"
    }

    private fun postLog(identifier: Int?, part: MultipartBody.Part): Observable<ResponseBody> {
        // A null identifier is sent as an empty form value rather than left out.
        val body = RequestBody.create(MultipartBody.FORM, identifier?.toString() ?: "")
        val platformBody = RequestBody.create(MultipartBody.FORM, "android")
        val appName = RequestBody.create(MultipartBody.FORM, AppUtils.getVersionName() + '-' + EngineVersion.rtcVersion + '-'+EngineVersion.rtmVersion)
        val osBody = RequestBody.create(MultipartBody.FORM, Build.VERSION.RELEASE)

        val channelBody = RequestBody.create(MultipartBody.FORM, "Agora Video Call")
        // Keys are the form field names for the metadata values, and the archive travels
        // separately as the part argument.
        val map = HashMap<String,RequestBody>()
        map["identifier"] = body
        map["platform"] = platformBody
        map["appVersion"] = appName
        map["os"] = osBody
        map["appName"] = channelBody
        return dataRepository.getRetrofitService(ApiService::class.java).uploadLog(map, part)
    }

    override fun uploadLog(identifier: Int?): Observable<ResponseBody> {


        // The name joins version, user and device details. For example, version name 1.2, code 5
        // and streamId 42 give AVC1.2.5-Android-42-…. The display name is base64url-encoded, and
        // with no local user the user fields read null.
        fun buildZipFileName(): String {
            val user = if(application is MyApplication) application.appState.localUser else null
            return FileUtils2.getFileDir(null).absolutePath+File.separator+
                    "AVC"+AppUtils.getVersionName() + '.' + AppUtils.getVersionCode() + "-Android-" + user?.streamId +
                    '-' + user?.displayName?.let { ByteString.encodeUtf8(it).base64Url() } + '-' + DeviceInfo.brand + '-' +
                    DeviceInfo.deviceModel + '-' + DeviceInfo.osVersion + ".zip"
        }
        // Zipping happens inside create, so it runs on the subscriber's chosen scheduler, which
        // for uploadLogAsync is the io thread.
        return Observable.create<File> { emitter ->
            val path = getLogDirectory()
            if (path != null) {
                val zipFileName = buildZipFileName()
                // Removes any archive already at that path before zipping.
                DirectoryUtils.deleteFile(zipFileName)
                ZipUtils.zip(path, zipFileName)
                emitter.onNext(File(zipFileName))
            } else {
                // A missing Log directory ends the stream with an error, and no request is made.
                emitter.onError(Throwable("no such file"))
            }
        }.flatMap { filePair: File? ->
            val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), filePair!!)
            postLog(identifier,
                    MultipartBody.Part.createFormData("log", filePair.name, requestFile))
        }.doOnNext {
            // 上传完成后删除打包的日志文件
            DirectoryUtils.deleteFile(buildZipFileName())
        }
    }

    /**
     * LogUploadObserver has empty callbacks, so both success and failure are dropped.
     */
    override fun uploadLogAsync(identifier: Int) {
        uploadLog(identifier)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LogUploadObserver())
    }

    override fun getLogDirectory(): String? {
       val dir = io.agora.avc.utils.FileUtils2.getFileDir(null).absolutePath
       return if (dir != null && !TextUtils.isEmpty(dir)) {
            val file = File(dir + File.separator + "Log" + File.separator)
            // Returns null when the Log subfolder does not exist, which uploadLog turns into an
            // error.
            if (!file.exists()) {
                return null
            }
            file.absolutePath
        } else dir
    }

    override fun getLogPath(): String {
        return  getLogDirectory().toString()+File.separator

    }

    class LogUploadObserver : Observer<ResponseBody> {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onNext(responseBody: ResponseBody) {
        }

        override fun onError(e: Throwable) {
        }

        override fun onComplete() {
        }
    }

}
