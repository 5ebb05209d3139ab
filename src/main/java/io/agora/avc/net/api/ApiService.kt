package io.agora.avc.net.api

import com.google.gson.JsonObject
import io.agora.avc.bo.AppConfig
import io.agora.avc.bo.AppVersion
import io.agora.avc.bo.InnerMeeting
import io.agora.avc.bo.InnerSession
import io.agora.avc.bo.IssueNo
import io.agora.avc.bo.Link
import io.agora.avc.bo.TokenReqBody
import io.agora.avc.bo.UserInfo
import io.agora.avc.bo.UserUpdateBody
import io.agora.avc.net.response.ApiResponse
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The backend's HTTP endpoints. Paths are relative to ServerConfig.baseUrl(); the user's token
 * travels in the access_token header (HeaderInterceptor), not in the requests below.
 */
@JvmSuppressWildcards
interface ApiService {

    /**
     * Issues the app user (name, portrait, stream id, token, uid) for this device.
     */
    @POST("usrservice/v1/account/getToken")
    fun fetchUserInfo(@Body body: TokenReqBody): Observable<UserInfo>

    /**
     * Renames the user or changes the portrait; null fields are left out of the body.
     */
    @POST("usrservice/v1/account/update")
    fun updateUser(@Body body: UserUpdateBody): Observable<ApiResponse>

    /**
     * Exchanges a third-party sign-in code ({code, source, platform, deviceName}) for an inner
     * session.
     */
    @POST("usrservice/v1/account/innerSession")
    fun fetchInnerSession(@Body body: JsonObject): Observable<InnerSession>

    /**
     * The same exchange as fetchInnerSession, as the sign-in client calls it.
     */
    @POST("usrservice/v1/account/innerSession")
    fun queryAccountInfo(@Body body: JsonObject): Observable<InnerSession>

    /**
     * Checks the inner session of the signed-in user; an expired one answers with code 1018,
     * 1023 or 11003.
     */
    @GET("usrservice/v1/account/verifySession")
    fun verifySession(): Observable<InnerSession>

    /**
     * Ends the inner (third-party) session of the signed-in user.
     */
    @POST("usrservice/v1/account/logout")
    fun logout(): Observable<ApiResponse>

    /**
     * Resolves the link id of a secure room link to the room it stands for.
     */
    @GET("usrservice/v1/account/innerMeetingInfo")
    fun queryInnerMeeting(@Query("linkId") linkId: String): Observable<InnerMeeting>

    /**
     * Gives the link id under which a room is shared.
     */
    @GET("usrservice/v1/account/linkId")
    fun getShareLink(@Query("rid") rid: String): Observable<Link>

    /**
     * The platform, app version, version code and view all go out as query parameters. The path is
     * relative to the base URL.
     */
    @GET("avcservice/v1/config")
    fun getAppConfig(
        @Query("platform") platform: String,
        @Query("appVersion") appVersion: String,
        @Query("versionCode") versionCode: Int,
        @Query("view") view: String
    ): Observable<AppConfig>

    /**
     * The answer is the AppVersion whose minimum AppUpgradeManager.isForceUpdate compares with the
     * running version. language is sent as a query parameter.
     */
    @GET("avcservice/v1/version")
    fun getAppVersion(
        @Query("platform") platform: String,
        @Query("appVersion") appVersion: String,
        @Query("versionCode") versionCode: Int,
        @Query("language") language: String
    ): Observable<AppVersion>

    /**
     * Uploads the zipped log folder as part "log", with the form fields in [params].
     */
    @Multipart
    @POST("usrservice/v1/account/generalLog")
    fun uploadLog(
        @PartMap params: Map<String, RequestBody>,
        @Part file: MultipartBody.Part
    ): Observable<ResponseBody>

    /**
     * Uploads a bug report: its form fields in [params] and the zipped attachments in [file].
     */
    @Multipart
    @POST("usrservice/v1/account/generalIssue")
    fun submitIssue(
        @PartMap params: Map<String, RequestBody>,
        @Part file: MultipartBody.Part?
    ): Observable<IssueNo>

    /**
     * Registers the device's push token ({deviceToken, platform, channel}).
     */
    @POST("avcservice/v1/registerDevice")
    fun registerDevice(@Body body: JsonObject): Observable<ApiResponse>

    @POST("avcservice/v1/quality")
    fun uploadConversationQuality(@Body params: HashMap<String, Any>): Observable<ApiResponse>

    /**
     * The JsonObject is sent unchanged as the body, so its fields are exactly what the caller put
     * in.
     */
    @POST("avcservice/v1/score/audio")
    fun uploadAudioScore(@Body body: JsonObject): Observable<ApiResponse>

    /**
     * Same as uploadAudioScore: the caller-built JsonObject is sent as it stands.
     */
    @POST("avcservice/v1/score/call")
    fun uploadCallScore(@Body body: JsonObject): Observable<ApiResponse>

    /**
     * Streams a file from an absolute URL (the upgrade apk).
     */
    @Streaming
    @GET
    fun downloadFile(@Url url: String): Observable<ResponseBody>
}
