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

    fun fetchInnerSession(innerId: String, roomKey: Int, userAccount: String, userPassword: String): Observable<InnerSession>

    fun setInnerInfo(info: InnerInfo?)

    /**
     * The response object inside the Observable may be null.
     */
    fun fetchProfile(accountRegion: String): Observable<ApiResponse>

    var isLoggedIn: Boolean

    /**
     * cloudStatus is passed as a String.
     */
    fun clearCredential(cloudStatus: String)

    fun updateInnerInfo(homeStatus: InnerInfo)

    fun refreshSession()

    fun updateUserInfo(baseItem: UserInfo)

    fun setUserInfo(userInfo: UserInfo)

    fun setRoomUser(roomUser: ARoomUser)

    fun logout()

    /**
     * The device fields default to DeviceInfo, so callers usually pass no arguments.
     */
    fun login(platform: String = DeviceInfo.osName, deviceName: String = DeviceInfo.deviceModel): Observable<LocalUser>

}
