/*
 * Declares the local user's account state. Login, session and name updates return RxJava
 * Observables, while user info, inner info and the room user are set directly. isLoggedIn is a
 * mutable property.
 */
package io.agora.avc.core

import io.agora.avc.bo.InnerInfo
import io.agora.avc.bo.InnerSession
import io.agora.avc.bo.LocalUser
import io.agora.avc.bo.UserInfo
import io.agora.avc.bo.valoran.ARoomUser
import io.agora.avc.net.response.ApiResponse
import io.agora.avc.utils.DeviceInfo
import io.reactivex.Observable

interface LocalUserRepository {

    fun getUserInfo(): UserInfo?

    fun fetchInnerSession(token: String, source: Int, platform: String, deviceName: String): Observable<InnerSession>

    /**
     * This accepts null, unlike updateInnerInfo, which requires a value.
     */
    fun setInnerInfo(info: InnerInfo?)

    fun updateUserName(userName: String): Observable<ApiResponse>

    var isLoggedIn: Boolean

    fun saveUserName(userName: String)

    fun updateInnerInfo(info: InnerInfo)

    fun refreshSession()

    fun updateUserInfo(userInfo: UserInfo)

    fun setUserInfo(userInfo: UserInfo)

    fun setRoomUser(roomUser: ARoomUser)

    fun logout()

    /**
     * The default arguments come from DeviceInfo, so callers may omit both.
     */
    fun login(platform: String = DeviceInfo.osName, deviceName: String = DeviceInfo.deviceModel): Observable<LocalUser>

}
