/*
 * Runs the WeWork and Google sign-in flows: it forwards setup and login-state queries to
 * GoogleSignInManager and WeWorkManager and makes the session network calls itself. Each request
 * gets ApiService from the data repository and runs on the IO scheduler. Its result reaches an
 * ApiCallback on the main thread, and the two nested callbacks keep a reference to this client to
 * reach its repositories and event bus. Successful responses are stored in LocalUserRepository as
 * InnerInfo, and most paths post LOCAL_USER_CHANGED so listeners reload the user. Expired
 * sessions, found locally or reported by the server, all lead to handleTokenExpired.
 */
package io.agora.avc.signin

import android.app.Activity
import android.content.Context
import com.google.gson.JsonObject
import io.agora.avc.signin.client.google.GoogleSignInManager
import io.agora.avc.signin.client.wework.WeWorkManager
import io.agora.avc.bo.InnerInfo
import io.agora.avc.bo.InnerSession
import io.agora.avc.bo.LocalUser
import io.agora.avc.bo.NoticeCode
import io.agora.avc.bo.UserSource
import io.agora.avc.common.RoomManager
import io.agora.avc.common.event.EventBus
import io.agora.avc.common.event.EventType
import io.agora.avc.common.event.MessageEvent
import io.agora.avc.core.DeveloperSettings
import io.agora.avc.core.LocalUserRepository
import io.agora.avc.core.RoomRepository
import io.agora.avc.notice.NoticeCallback
import io.agora.avc.notice.NoticeEvent
import io.agora.avc.net.ApiCallback
import io.agora.avc.net.api.ApiService
import io.agora.avc.net.response.ApiResponse
import io.agora.frame.data.IDataRepository
import io.agora.logger.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SignInClient @Inject constructor(
    private val dataRepository: IDataRepository,
    private val userRepository: LocalUserRepository,
    private val developerRepository: DeveloperSettings,
    private val appEventBus: EventBus,
    private val noticeManager: NoticeCallback,
    private val roomRepository: RoomRepository,
    private val appController: RoomManager,
    private val googleSignInManager: GoogleSignInManager,
    private val weWorkManager: WeWorkManager
) : SignInController {

    private fun getLogoutObservable(): Observable<ApiResponse> {
        return dataRepository.getRetrofitService(ApiService::class.java).logout()
    }

    /**
     * Called by verifySession for an UNKNOWN source and by VerifySessionCallback for the expiry
     * error codes. The session is refreshed and LOCAL_USER_CHANGED is posted before any notice.
     * When a room exists, the room is left first and the same notice code is then raised with an
     * extra argument.
     */
    private fun handleTokenExpired() {
        Logger.i(TAG, "handle token expired")
        userRepository.refreshSession()
        appEventBus.post(MessageEvent(EventType.LOCAL_USER_CHANGED.ordinal, true))
        if (roomRepository.room == null) {
            noticeManager.onEvent(NoticeEvent(NoticeCode.CODE_JOIN_ROOM_LOGIN_EXPIRED))
        } else { // This is in a call, call ends
            appController.leaveRoom()
            noticeManager.onEvent(
                NoticeEvent(
                    NoticeCode.CODE_JOIN_ROOM_LOGIN_EXPIRED,
                    4
                )
            )
        }
    }

    override fun initialize(context: Context) {
        weWorkManager.initialize(context)
    }

    override fun attachActivity(activity: Activity) {
        googleSignInManager.attachActivity(activity)
    }

    override fun setSource(source: Int) {
        weWorkManager.setSource(source)
    }

    /**
     * login() emits the current LocalUser. The map step turns WeWork login off in developer
     * settings and passes on the token, then flatMap issues the logout request. subscribeOn runs
     * these steps on the IO thread, and observeOn brings the callbacks back to the main thread.
     */
    override fun logout() {
        userRepository
            .login()
            .map { user: LocalUser ->
                developerRepository.setWeWorkLoginEnabled(false)
                // A null token becomes an empty string because RxJava 2 does not allow map to emit
                // null.
                user.token ?: ""
            }
            .flatMap { getLogoutObservable() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiCallback<ApiResponse?>() {
                // Only a successful logout refreshes the stored session, yet both outcomes post
                // LOCAL_USER_CHANGED so listeners re-read the user either way.
                override fun onSuccess(response: ApiResponse?) {
                    Logger.i(TAG, "Successfully to logout via WeWork")
                    userRepository.refreshSession()
                    appEventBus.post(MessageEvent(EventType.LOCAL_USER_CHANGED.ordinal, true))
                }

                override fun onError(response: ApiResponse?) {
                    Logger.i(TAG, "Failed to logout via WeWork")
                    appEventBus.post(MessageEvent(EventType.LOCAL_USER_CHANGED.ordinal, true))
                }
            })
    }

    override fun enableWeWork() {
        weWorkManager.isEnabled = true
    }

    override fun disableWeWork() {
        weWorkManager.isEnabled = false
    }

    /**
     * The four values go into a JSON body. With the interface defaults, source is the AGORAN
     * value, and platform and deviceName come from DeviceInfo. The source is also passed to the
     * callback, which records it in the stored InnerInfo.
     */
    override fun queryAccountInfo(
        code: String,
        source: Int,
        platform: String,
        deviceName: String
    ) {
        val body = JsonObject()
        body.addProperty("code", code)
        body.addProperty("source", source)
        body.addProperty("platform", platform)
        body.addProperty("deviceName", deviceName)
        val service = dataRepository.getRetrofitService(ApiService::class.java)
        service.queryAccountInfo(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(QueryInnerSessionCallback(source, this))
    }

    override fun isGoogleLoggedIn(): Boolean {
        return googleSignInManager.isLoggedIn()
    }

    override fun isWeWorkLoggedIn(): Boolean {
        return weWorkManager.isLoggedIn()
    }

    /**
     * Returns false whatever the Google or WeWork managers hold.
     */
    override fun isSignInSupported(): Boolean {
        return false
    }

    override fun resetWeWork() {
        weWorkManager.reset()
    }

    override fun verifySession(session: String?, source: Int) {
        // Any non-empty session is logged as ***, so only a null or empty value appears as itself.
        Logger.i(TAG, "verify session:${if (session.isNullOrEmpty()) session else "***"}, source:$source")
        // An UNKNOWN source counts as expired at once, with no network call.
        if (source == UserSource.UNKNOWN.value) {
            handleTokenExpired()
            return
        }

        val service = dataRepository.getRetrofitService(ApiService::class.java)
        // The request takes no arguments; the caller's session string travels with the callback
        // and is what gets stored on success.
        service.verifySession()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(VerifySessionCallback(session, source, this))
    }

    private class QueryInnerSessionCallback(
        private val source: Int,
        private val signInClient: SignInClient
    ) : ApiCallback<InnerSession?>() {

        override fun onSuccess(session: InnerSession?) {
            Logger.i(TAG, "Successfully to query inner session:$session")
            // Nothing is stored or posted when the response is null or its success flag is false.
            session?.takeIf { it.success }?.let {
                signInClient.userRepository.setInnerInfo(InnerInfo(
                    alias = it.alias, department = it.department,
                    name = it.name, innerSession = it.innerSession,
                    source = source
                ))
                // LOCAL_USER_CHANGED goes out before WEWORK_LOGIN, and both follow the repository
                // update.
                signInClient.appEventBus.post(MessageEvent(EventType.LOCAL_USER_CHANGED.ordinal, true))
                signInClient.appEventBus.post(MessageEvent(EventType.WEWORK_LOGIN.ordinal, true))
            }
        }

        /**
         * A failed query still posts LOCAL_USER_CHANGED but not WEWORK_LOGIN.
         */
        override fun onError(session: InnerSession?) {
            Logger.e(TAG, "Failed to query inner session")
            signInClient.appEventBus.post(MessageEvent(EventType.LOCAL_USER_CHANGED.ordinal, true))
        }
    }

    private class VerifySessionCallback(
        private val innerSession: String?,
        private val source: Int,
        private val signInClient: SignInClient
    ) : ApiCallback<InnerSession?>() {

        override fun onSuccess(session: InnerSession?) {
            if (session == null) {
                Logger.e(TAG, "failed to verify session, session is empty")
                return
            }
            Logger.i(TAG, "Successfully to synchronize session:$session")
            // A response without a name is ignored. Otherwise the info combines the response's
            // alias and department with the session and source from the original call.
            session.name?.let {
                val info = InnerInfo(
                    alias = session.alias, department = session.department,
                    name = it, innerSession = innerSession, source = source
                )
                // When the developer config disables session sync, the built info is dropped and
                // the repository keeps its current value.
                if (signInClient.developerRepository.getDeveloperConfig().isSessionSyncDisabled) {
                    return
                }
                signInClient.userRepository.setInnerInfo(info)
            }
        }

        override fun onError(session: InnerSession?) {
            Logger.e(TAG, "Failed to synchronize session,session invalid")
            // Only the three listed codes count as an expired login. For example, code 1023 during
            // a call makes handleTokenExpired leave the room, while any other code or a null body
            // only logs.
            session?.takeIf {
                it.code == SESSION_ERROR_1018 || it.code == SESSION_ERROR_1023
                        || it.code == SESSION_ERROR_11003
            }?.let {
                signInClient.handleTokenExpired()
            }
        }
    }

    companion object {
        private const val TAG = "[SignIn][Client]"
        private const val PACKAGE_PREFIX = "io.agora"

        /**
         * Error codes that VerifySessionCallback treats as an expired session.
         */
        private const val SESSION_ERROR_1018 = 1018
        private const val SESSION_ERROR_1023 = 1023
        private const val SESSION_ERROR_11003 = 11003
    }
}
