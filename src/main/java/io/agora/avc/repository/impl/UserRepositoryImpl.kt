/*
 * Keeps the signed-in user's state in memory and on disk and calls the user endpoints of
 * ApiService. login first tries the UserInfo stored as JSON in PreferenceStore's token slot and
 * only asks the server when none is stored, then merges the result into the LocalUser held here.
 * Most setters update that LocalUser and publish a copy to MyApplication's appState, and only some
 * also rewrite the stored JSON, so stored and in-memory state can differ. The mutating methods are
 * synchronized on this instance.
 */
package io.agora.avc.repository.impl

import android.app.Application
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import io.agora.avc.MyApplication
import io.agora.avc.bo.InnerInfo
import io.agora.avc.bo.InnerSession
import io.agora.avc.bo.LocalUser
import io.agora.avc.bo.TokenReqBody
import io.agora.avc.bo.UserInfo
import io.agora.avc.bo.UserUpdateBody
import io.agora.avc.bo.valoran.ARoomUser
import io.agora.avc.core.LocalUserRepository
import io.agora.avc.net.api.ApiService
import io.agora.avc.net.response.ApiResponse
import io.agora.avc.prefs.PreferenceStore
import io.agora.avc.utils.DeviceInfo
import io.agora.avc.utils.JsonUtils
import io.agora.frame.base.BaseModel
import io.agora.frame.data.IDataRepository
import io.agora.logger.Logger
import io.reactivex.Observable
import javax.inject.Inject

class UserRepositoryImpl @Inject constructor(
    private val application: Application,
    private val dataRepository: IDataRepository,
    private val spLite: PreferenceStore
) : BaseModel(dataRepository), LocalUserRepository {

    companion object {
        private const val TAG = "[Repository][User]"
    }

    /**
     * Null until login; while null, the setters' ?. calls skip the in-memory update, but
     * setUserInfo and saveUserName still persist.
     */
    private var localUser: LocalUser? = null

    private var loggedIn = false

    /**
     * Backed by the loggedIn flag. In this class only logout sets it to false.
     */
    override var isLoggedIn: Boolean
        get() = loggedIn
        set(value) {
            loggedIn = value
        }

    /**
     * When a local name exists and differs from the server's, the local name and portrait
     * (portrait defaulting to "1") overwrite the result and are sent to the server in the
     * background. The possibly adjusted result is stored through setUserInfo before reaching the
     * subscriber.
     */
    private fun fetchRemoteUserInfo(
        platform: String = DeviceInfo.osName,
        deviceName: String = DeviceInfo.deviceModel
    ): Observable<UserInfo> {
        return getRetrofitService(ApiService::class.java)
            .fetchUserInfo(TokenReqBody(0, 1, platform, deviceName))
            .doOnNext {
                Logger.i(TAG, "query local user from remote")
                if (localUser?.name != null && localUser?.name != it.name) {
                    it.name = localUser?.name ?: ""
                    it.portraitId = localUser?.portraitId ?: "1"
                    // The result of this update is not awaited. On success it stores the name
                    // through saveUserName.
                    updateUserProfile(localUser?.name, localUser?.portraitId).subscribe({}, { e -> Logger.e(TAG, "update user profile error, error:", e) })
                }
                setUserInfo(it)
            }
    }

    /**
     * Completing with no item when nothing is stored is what lets concat in login move on to the
     * remote fetch.
     */
    private fun queryLocalUserInfo(): Observable<UserInfo> {
        return Observable.create { emitter ->
            val userInfo = getUserInfo()
            when (userInfo == null) {
                true -> emitter.onComplete()
                else -> emitter.onNext(userInfo)
            }
        }
    }

    private fun updateUserProfile(
        name: String?,
        portraitId: String?
    ): Observable<ApiResponse> {
        return getRetrofitService(ApiService::class.java)
            .updateUser(UserUpdateBody(name, portraitId))
            .doOnNext {
                // The name is saved locally only after a successful response; a failed call leaves
                // it unchanged.
                if (it != null && it.success && name != null) {
                    saveUserName(name)
                }
            }
    }

    @Synchronized
    private fun saveLocalUser(user: LocalUser) {
        Logger.i(TAG, "save local user:$user")
        this.localUser = user
        if (application is MyApplication) {
            Logger.i(TAG, "refresh app container local user")
            // appState gets a copy, so later changes to localUser reach it only through another
            // publish like this one.
            application.appState.localUser = user.copy()
        }
    }

    /**
     * Resets room and media flags but keeps identity fields such as name and leaves the stored
     * UserInfo in place for the next login.
     */
    @Synchronized
    override fun logout() {
        Logger.i(TAG, "reset local user")
        localUser?.apply {
            isHost = false
            isInterrupt = false
            isCloudRecording = false
            inviteBy = null

            audioState = false
            isAudioPending = false
            videoState = false
            isVideoPending = false
            isSpeaking = false
            isAttendee = false
            quality = 0
            shareId = 0
            parentStreamId = 0
        }
        isLoggedIn = false
    }

    @Synchronized
    override fun setRoomUser(user: ARoomUser) {
        localUser?.update(user)
        if (application is MyApplication) {
            val appContainer = application.appState
            appContainer.localUser = localUser?.copy()
        }
    }

    override fun login(
        platform: String,
        deviceName: String,
    ): Observable<LocalUser> {
        // concat subscribes to the remote fetch only after the local query completes empty, and
        // firstElement stops at the first UserInfo. With stored info no network call is made; if
        // both sources yield nothing, the stream completes empty and no user is saved.
        return Observable.concat(queryLocalUserInfo(), fetchRemoteUserInfo())
            .firstElement()
            .flatMapObservable { userInfo ->
                val user = localUser ?: LocalUser()
                user.updateUserInfo(userInfo)
                saveLocalUser(user)
                Observable.just(user)
            }
    }

    @Synchronized
    override fun setUserInfo(userInfo: UserInfo) {
        Logger.i(TAG, "save user info, user info:$userInfo")
        localUser?.updateUserInfo(userInfo)
        if (application is MyApplication) {
            Logger.i(TAG, "refresh app container local user")
            val appContainer = application.appState
            appContainer.localUser = localUser?.copy()
        }
        // getUserInfo reads this token slot back, so this JSON is what queryLocalUserInfo finds on
        // the next login.
        val userInfoJson = JsonUtils.toJson(userInfo)
        spLite.setToken(userInfoJson)
    }

    @Synchronized
    override fun updateUserInfo(userInfo: UserInfo) {
        Logger.i(TAG, "update user info, user info:$userInfo")
        localUser?.updateUserInfo(userInfo)
        if (application is MyApplication) {
            Logger.i(TAG, "refresh app container local user")
            val appContainer = application.appState
            appContainer.localUser = localUser?.copy()
        }
    }

    @Synchronized
    override fun setInnerInfo(value: InnerInfo?) {
        // Does nothing when no UserInfo is stored; otherwise the value, null included, is
        // persisted through setUserInfo.
        val userInfo = getUserInfo()
        if (userInfo != null) {
            Logger.i(TAG, "save inner info, inner info:$value")
            userInfo.innerInfo = value
            setUserInfo(userInfo)
        }
    }

    @Synchronized
    override fun updateInnerInfo(value: InnerInfo) {
        Logger.i(TAG, "update inner info, inner info:$value")
        // Unlike setInnerInfo, the changed UserInfo reaches only localUser and appState and is not
        // written back.
        val userInfo = getUserInfo()
        if (userInfo != null) {
            userInfo.innerInfo = value
            localUser?.updateUserInfo(userInfo)
            if (application is MyApplication) {
                Logger.i(TAG, "refresh app container local user")
                val appContainer = application.appState
                appContainer.localUser = localUser?.copy()
            }
        }
    }

    @Synchronized
    override fun refreshSession() {
        localUser?.removeInnerInfo()
        setInnerInfo(null)

    }

    @Synchronized
    override fun saveUserName(userName: String) {
        Logger.i(TAG, "save user name, username:$userName")
        localUser?.name = userName
        if (application is MyApplication) {
            Logger.i(TAG, "refresh app container local user")
            val appContainer = application.appState
            appContainer.localUser = localUser?.copy()
        }
        // Kept under its own preference key, separate from the stored UserInfo JSON.
        spLite.setUserName(userName)
    }

    override fun updateUserName(userName: String): Observable<ApiResponse> {
        Logger.i(TAG, "update user name, userName:$userName")
        // saveUserName runs only if the server reports success.
        return updateUserProfile(userName, null)
    }

    override fun fetchInnerSession(
        token: String,
        source: Int,
        platform: String,
        deviceName: String,
    ): Observable<InnerSession> {
        val body = JsonObject()
        body.addProperty("code", token)
        body.addProperty("source", source)
        body.addProperty("platform", platform)
        body.addProperty("deviceName", deviceName)
        return getRetrofitService(ApiService::class.java).fetchInnerSession(body)
    }

    @Synchronized
    override fun getUserInfo(): UserInfo? {
        val tokenStr = spLite.getToken()
        // A malformed stored string is logged and gives null instead of throwing.
        return try {
            JsonUtils.fromJson(tokenStr, UserInfo::class.java)
        } catch (e: JsonSyntaxException) {
            Logger.e(TAG, "get user info error, error:", e)
            null
        }
    }
}
