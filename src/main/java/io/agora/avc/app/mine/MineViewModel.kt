/*
 * Backs the personal settings screen: it reads the user, media, theme, picture-in-picture,
 * resolution and developer settings into one MineVo and writes each toggle back to its store.
 * Results reach the screen through EventLiveData fields rather than return values, so each action
 * posts to statusEvent, toastResId or a field of its own. onResume republishes the app version and
 * the MineVo, and a LOCAL_USER_CHANGED event or a developer-mode change republishes the MineVo
 * again. Nickname update and log upload run on the io scheduler and report back on the main
 * thread, while avatar decoding reports from the io thread through postValue.
 */
package io.agora.avc.app.mine

import android.app.Application
import android.graphics.Bitmap
import android.media.ExifInterface
import androidx.appcompat.app.AppCompatDelegate
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import io.agora.avc.R
import io.agora.avc.signin.SignInController
import io.agora.avc.base.AppViewModel
import io.agora.avc.bo.LocalUser
import io.agora.avc.bo.Version
import io.agora.avc.common.RoomManager
import io.agora.avc.common.event.EventType
import io.agora.avc.common.event.MessageEvent
import io.agora.avc.core.AppSettingsStore
import io.agora.avc.core.DeveloperSettings
import io.agora.avc.core.LocalUserRepository
import io.agora.avc.core.VideoSettings
import io.agora.avc.logging.LogUploadApi
import io.agora.avc.net.ApiCallback
import io.agora.avc.net.response.ApiResponse
import io.agora.avc.utils.AppUtils
import io.agora.avc.utils.EngineVersion
import io.agora.avc.utils.ImageUtils
import io.agora.frame.base.livedata.EventLiveData
import io.agora.frame.base.livedata.StatusEvent
import io.agora.logger.Logger
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.ResponseBody

class MineViewModel @Inject constructor(
    application: Application,
    appController: RoomManager,
    private val userRepository: LocalUserRepository,
    private val mediaConfigRepository: VideoSettings,
    private val appConfigRepository: AppSettingsStore,
    private val logUploader: LogUploadApi,
    private val developerRepository: DeveloperSettings,
    private val signInManager: SignInController
) : AppViewModel(application, appController) {

    val nickNameUpdated = EventLiveData<Boolean>()
    val statusText = EventLiveData<String>()
    val avatarBitmap = EventLiveData<Bitmap>()
    val logUploaded = EventLiveData<Boolean>()
    val toastResId = EventLiveData<Int>()
    val versionInfo = EventLiveData<Version>()
    /**
     * Holds the latest snapshot built by postMineInfo, so the screen receives a whole new MineVo
     * rather than updates to single fields.
     */
    val mineInfo = EventLiveData<MineVo>()

    // Rotates the bitmap according to the EXIF orientation stored in the image file.
    private fun rotateByExif(bitmap: Bitmap, path: String): Bitmap {
        val exif = ExifInterface(path)
        val orientation = exif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )

        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> TransformationUtils.rotateImage(bitmap, 90)
            ExifInterface.ORIENTATION_ROTATE_180 -> TransformationUtils.rotateImage(bitmap, 180)
            ExifInterface.ORIENTATION_ROTATE_270 -> TransformationUtils.rotateImage(bitmap, 270)
            else -> bitmap
        }
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onResume() {
        super.onResume()
        // Type 0 falls to the app version branch, so each resume shows the app version again
        // rather than an engine version picked earlier through refreshVersion.
        postVersion(0)
        postMineInfo()
    }

    private fun postMineInfo() {
        val vo = MineVo(
            user = localUser,
            videoSetting = mediaConfigRepository.isVideoOnByDefault(),
            audioSetting = mediaConfigRepository.isAudioOnByDefault(),
            theme = appConfigRepository.getDarkThemeMode(),
            picMode = appConfigRepository.isSupportPip(),
            resolution = mediaConfigRepository.getResolutionOption(),
            developerOptions = developerRepository.getDeveloperConfig()
        )
        mineInfo.postValue(vo)
    }

    private fun postVersion(type: Int) {
        // The type picks both the text and the second Version argument: 1 gives the rtc engine
        // version with 2, 2 gives the rtm version with 0, and any other value gives
        // versionName.versionCode with 1, so name 3.1 and code 42 give "3.1.42".
        val version = when (type) {
            1 -> Version(EngineVersion.rtcVersion, 2)
            2 -> Version(EngineVersion.rtmVersion, 0)
            else -> Version("${AppUtils.getAppVersionName()}.${AppUtils.getAppVersionCode()}", 1)
        }
        versionInfo.postValue(version)
    }

    fun updateNickName(oldNick: String?, newNick: String) {
        // Equal names skip the request and post no loading status; a null old name never equals
        // the non-null new one, so that case always proceeds.
        if (oldNick == newNick) {
            Logger.w(logTag, "The new and old names are the same, no need to modify")
            return
        }
        Logger.i(logTag, "update user nickName, old:$oldNick, new:$newNick")
        statusEvent.postValue(StatusEvent.LOADING)
        toastResId.postValue(R.string.avc_modifying_user_name)
        userRepository.updateUserName(newNick)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiCallback<ApiResponse>() {
                override fun onSuccess(data: ApiResponse?) {
                    if (data != null && data.success) {
                        statusEvent.postValue(StatusEvent.SUCCESS)
                    } else {
                        statusEvent.postValue(StatusEvent.ERROR)
                    }
                    // Set directly rather than posted because observeOn puts this callback on the
                    // main thread; it fires even when the response reports failure, but onFailure
                    // never sets it.
                    nickNameUpdated.value = true
                }

                override fun onFailure(response: ApiResponse?) {
                    statusEvent.postValue(StatusEvent.ERROR)
                }
            })
    }

    fun uploadLog(platform: String, deviceName: String) {
        statusEvent.postValue(StatusEvent.LOADING)
        toastResId.postValue(R.string.avc_uploading)
        // Login and the log upload run as one chain, so logUploaded turns true only after both
        // succeed and false if either fails.
        userRepository.login(platform, deviceName)
            .flatMap { uploadLogs(this, it!!) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(body: ResponseBody) {
                    statusEvent.postValue(StatusEvent.SUCCESS)
                    // Set directly rather than posted because observeOn delivers this on the main
                    // thread.
                    logUploaded.value = true
                }

                override fun onError(e: Throwable) {
                    statusEvent.postValue(StatusEvent.ERROR)
                    logUploaded.value = false
                }

                override fun onComplete() {}
            })
    }

    fun setDarkMode(isNightMode: Boolean) {
        if (isNightMode) {
            // Stored code 2 goes with night mode and 1 with day mode, and the AppCompat call
            // applies the choice right away instead of waiting for the next read of the stored
            // code.
            appConfigRepository.setDarkThemeMode(2)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            appConfigRepository.setDarkThemeMode(1)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    fun loadAvatarBitmap(currentPhotoPath: String) {
        Observable.create { emitter: ObservableEmitter<Bitmap> ->
            val bitmap = ImageUtils.decodeBitmap(currentPhotoPath, 512, 512)
            // The emitter never calls onComplete; exactly one rotated bitmap is emitted, or an
            // exception from decoding or EXIF reading goes to onError.
            emitter.onNext(rotateByExif(bitmap, currentPhotoPath))
        }
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<Bitmap> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(bitmap: Bitmap) {
                    // postValue is needed because there is no observeOn, so this runs on the io
                    // thread.
                    avatarBitmap.postValue(bitmap)
                }

                override fun onError(e: Throwable) {
                    // A failed decode or EXIF read posts null, so observers of avatarBitmap must
                    // accept a null bitmap despite its non-null type argument.
                    avatarBitmap.postValue(null)
                }

                override fun onComplete() {}
            })
    }

    fun signOut() {
        signInManager.logout()
    }

    override fun onEventReceived(messageEvent: MessageEvent) {
        when (messageEvent.type) {
            // Only LOCAL_USER_CHANGED rebuilds the snapshot, matching the single type listed in
            // getUIEvents; any other type is ignored.
            EventType.LOCAL_USER_CHANGED.ordinal -> postMineInfo()
        }
    }

    override fun getUIEvents(): Array<EventType> {
        return arrayOf(EventType.LOCAL_USER_CHANGED)
    }

    fun setVideoEnabled(enabled: Boolean) {
        mediaConfigRepository.setVideoOnByDefault(enabled)
    }

    fun setAudioEnabled(enabled: Boolean) {
        mediaConfigRepository.setAudioOnByDefault(enabled)
    }

    /**
     * Lets the screen switch the shown version between app, rtc and rtm using the type codes
     * decoded in postVersion.
     */
    fun refreshVersion(type: Int) {
        postVersion(type)
    }

    /** Whether the privacy terms were accepted: the stored verify-usage-terms flag ("privacy showed"), behind autoLogin. */
    fun isPrivacyShowed() = appConfigRepository.isUsageTermsVerified()

    fun setPrivacyShowed() = appConfigRepository.setUsageTermsVerified(true)

    fun setPicMode(picMode: Boolean) {
        appConfigRepository.setSupportPip(picMode)
    }

    fun setResolution(index: Int) {
        mediaConfigRepository.setResolutionOption(index)
    }

    fun setDeveloperMode(debugMode: Boolean) {
        developerRepository.setShowDeveloper(debugMode)
        // Republishes so the developer options in MineVo reflect the new flag at once, while the
        // other setters do not republish and the snapshot catches up on the next onResume.
        postMineInfo()
    }

    companion object {
        private const val logTag = "[VM][Mine]"

        /**
         * Takes the view model as a parameter because a companion function has no instance, and
         * uploads under the logged-in user's streamId.
         */
        private fun uploadLogs(
            mineViewModel: MineViewModel,
            localUser: LocalUser
        ): ObservableSource<ResponseBody> {
            return mineViewModel.logUploader.uploadLog(localUser.streamId)
        }
    }
}
