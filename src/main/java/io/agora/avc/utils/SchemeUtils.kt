/*
 * Builds and parses meeting invitation links whose room name and password travel as URL-safe
 * Base64 query values. The generate methods encode these values, and getRidFromURI and
 * getPwdFromURI decode them. Every built link starts with a base URL chosen by whether
 * MeetingEngine reports a test environment. checkNewMeeting strips the leading slash through
 * getPathFromURI and reads the room name and password only for the plain room path. Decode
 * failures are logged and give null instead of throwing.
 */
package io.agora.avc.utils

import android.net.Uri
import android.util.Base64
import io.agora.avc.engine.MeetingEngine
import io.agora.logger.Logger

object SchemeUtils {

    private const val TAG = "[Comm][Scheme]"

    //host or path of Uri Scheme
    const val SCHEME_ROOM = "room"//join room
    const val DEBUG_SCHEME_ROOM = "avc_private_test/room"//join room in test environment
    const val SECURE_ROOM = "secureroom"//join secure room
    const val DEBUG_SECURE_ROOM = "avc_private_test/secureroom"//join secure room in test environment
    //Uri Scheme Params
    private const val SCHEME_PARAM_RID = "rid"//base64 encoded room name
    private const val SCHEME_PARAM_PWD = "pwd"//base64 encoded room password
    private const val SCHEME_PARAM_CODE = "code"//room code
    private const val SCHEME_PARAM_TYPE = "type"

    const val URI_SCHEME = "https"
    const val URI_HOST = "conference.example"

    private const val DEBUG_URI_SCHEME_HOST = "https://meeting-test.example"
    private const val RELEASE_URI_SCHEME_HOST = "https://meeting.example"

    /**
     * Checked on every call, so links follow whichever environment the engine reports at build
     * time.
     */
    private fun getLinkBaseUrl(): String {
        return if (MeetingEngine.getInstance().isEnvTest()) {
            DEBUG_URI_SCHEME_HOST
        } else {
            RELEASE_URI_SCHEME_HOST
        }
    }

    /**
     * Drops only the first character, taken to be the leading slash: "/room" gives "room", while
     * "" or "/" come back unchanged. Null when the Uri has no path.
     */
    fun getPathFromURI(uri: Uri): String? {
        val path = uri.path ?: return null
        return if (path.isEmpty() || path.length <= 1) {
            path//empty string or a single character such as "/"
        } else {
            path.substring(1)
        }
    }

    /**
     * Only an exact "room" path matches, so "secureroom" and the test paths give null. The array
     * is [rid, pwd], and either entry may be null when it is absent or fails to decode.
     */
    fun checkNewMeeting(uri: Uri?): Array<String?>? {
        if (uri == null) {
            return null
        }
        val path = getPathFromURI(uri) ?: return null
        return when (path) {
            SCHEME_ROOM -> {
                arrayOf(getRidFromURI(uri), getPwdFromURI(uri))
            }
            else -> null
        }
    }

    fun getRidFromURI(uri: Uri): String? {
        val ridCode = uri.getQueryParameter(SCHEME_PARAM_RID) ?: return null
        return try {
            // Kotlin's String(ByteArray) reads UTF-8, matching the default toByteArray() used when
            // the link is generated.
            String(Base64.decode(ridCode, Base64.URL_SAFE))
        } catch (e: IllegalArgumentException) {
            Logger.e(TAG, "decode room name:$ridCode from uri failed")
            null
        }
    }

    fun getPwdFromURI(uri: Uri): String? {
        val pwdCode = uri.getQueryParameter(SCHEME_PARAM_PWD) ?: return null
        return try {
            String(Base64.decode(pwdCode, Base64.URL_SAFE))
        } catch (e: IllegalArgumentException) {
            Logger.e(TAG, "decode room pwd:$pwdCode from uri failed")
            null
        }
    }

    /**
     * A non-numeric value such as "abc" throws NumberFormatException, which is caught and gives
     * null.
     */
    fun getTypeFromURI(uri: Uri): Int? {
        val type = uri.getQueryParameter(SCHEME_PARAM_TYPE) ?: return null
        return try {
            type.toInt()
        } catch (e: Exception) {
            Logger.e(TAG, "decode room type:$type from uri failed")
            null
        }
    }

    /**
     * Returned as written, with no Base64 decoding, because generateAgoraLink appends the code
     * raw.
     */
    fun getCodeFromURI(uri: Uri): String? {
        return uri.getQueryParameter(SCHEME_PARAM_CODE)
    }

    fun generateRoomLink(rid: String, pwd: String?) : String {
        val buffer = StringBuffer()
        buffer.append(getLinkBaseUrl())
            .append("/")
            .append(SCHEME_ROOM)
            .append("?")
            .append(SCHEME_PARAM_RID)
            .append("=")
        // NO_PADDING drops the trailing '=' signs, so "ab" encodes to "YWI". NO_WRAP already
        // prevents a newline, so removeSuffix only guards against one.
        buffer.append(Base64.encodeToString(rid.toByteArray(), Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE).removeSuffix("\n"))
        // A null or empty password is left out entirely, so parsing the link gives a null pwd.
        if(!pwd.isNullOrEmpty()){
            buffer.append("&")
                .append(SCHEME_PARAM_PWD)
                .append("=")
            buffer.append(Base64.encodeToString(pwd.toByteArray(), Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE).removeSuffix("\n"))
        }
        Logger.i(TAG, "Generate room link:$buffer")
        return buffer.toString()
    }

    /**
     * Builds the same shape as generateRoomLink but on the secure-room path. The type is always
     * added, and the code is appended only when it is not empty. The result is always a String
     * even though the declared type is Any?.
     */
    fun generateAgoraLink(rid: String, pwd: String?, type:Int, code: String? = null) : Any? {
        val buffer = StringBuffer()
        buffer.append(getLinkBaseUrl())
            .append("/")
            .append(SECURE_ROOM)
            .append("?")
            .append(SCHEME_PARAM_RID)
            .append("=")
        buffer.append(Base64.encodeToString(rid.toByteArray(), Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE).removeSuffix("\n"))
        if(!pwd.isNullOrEmpty()){
            buffer.append("&")
                .append(SCHEME_PARAM_PWD)
                .append("=")
            buffer.append(Base64.encodeToString(pwd.toByteArray(), Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE).removeSuffix("\n"))
        }
        buffer.append("&")
            .append(SCHEME_PARAM_TYPE)
            .append("=")
            .append(type)
        if(!code.isNullOrEmpty()){
            buffer.append("&")
                .append(SCHEME_PARAM_CODE)
                .append("=")
                .append(code)
        }
        Logger.i(TAG, "Generate agora link:$buffer")
        return buffer.toString()
    }
}
