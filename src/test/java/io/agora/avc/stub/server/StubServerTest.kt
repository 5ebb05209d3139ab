package io.agora.avc.stub.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** The stand-in backend through real HTTP on localhost, as the app's ApiService calls it. */
class StubServerTest {

    private val server = StubServer.start(0)
    private val client = HttpClient.newHttpClient()

    @After
    fun tearDown() = server.stop()

    private fun call(method: String, path: String, token: String?, body: String? = null,
                     type: String = "application/json; charset=UTF-8"): JsonObject {
        val builder = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
        token?.let { builder.header("access_token", it) }
        if (body == null) builder.method(method, HttpRequest.BodyPublishers.noBody())
        else builder.header("Content-Type", type).method(method, HttpRequest.BodyPublishers.ofString(body))
        val response = client.send(builder.build(), HttpResponse.BodyHandlers.ofString())
        assertEquals(200, response.statusCode())
        return JsonParser.parseString(response.body()).asJsonObject
    }

    private fun login(): JsonObject = call("POST", "usrservice/v1/account/getToken", null,
        """{"channel":0,"device":1,"platform":"android","deviceName":"android 13 Pixel7"}""")

    @Test
    fun signedInUserGetsSessionAndOthersAreRefused() {
        val user = login()
        val token = user["token"].asString
        assertTrue(user["success"].asBoolean)
        assertEquals(token, server.userByToken(token).token)
        // unknown token: the code TokenInvalidInterceptor checks
        assertEquals(2048, call("GET", "usrservice/v1/account/verifySession", "nope")["code"].asInt)
        // no session yet, then a code the server never issued
        assertEquals(1018, call("GET", "usrservice/v1/account/verifySession", token)["code"].asInt)
        val refused = call("POST", "usrservice/v1/account/innerSession", token, """{"code":"forged","source":1}""")
        assertFalse(refused["success"].asBoolean)

        val code = server.issueAuthCode(1, "Li Lei", "lilei", "R&D")
        val session = call("POST", "usrservice/v1/account/innerSession", token,
            """{"code":"$code","source":1,"platform":"android","deviceName":"x"}""")
        assertTrue(session["success"].asBoolean)
        assertEquals("lilei", session["alias"].asString)
        val verified = call("GET", "usrservice/v1/account/verifySession", token)
        assertEquals(session["innerSession"].asString, verified["innerSession"].asString)

        call("POST", "usrservice/v1/account/logout", token)
        assertEquals(11003, call("GET", "usrservice/v1/account/verifySession", token)["code"].asInt)
    }

    @Test
    fun roomsAndLinkIdsMapBothWays() {
        val token = login()["token"].asString
        val linkId = call("GET", "usrservice/v1/account/linkId?rid=AG-ROOM&pwd=1234", token)["linkId"].asString
        assertEquals(linkId, call("GET", "usrservice/v1/account/linkId?rid=AG-ROOM", token)["linkId"].asString)
        val meeting = call("GET", "usrservice/v1/account/innerMeetingInfo?linkId=$linkId", token)
        assertEquals("AG-ROOM", meeting["rid"].asString)
        assertEquals("1234", meeting["pass"].asString)
        assertFalse(meeting["isInner"].asBoolean)
        assertFalse(call("GET", "usrservice/v1/account/innerMeetingInfo?linkId=other", token)["success"].asBoolean)
    }

    @Test
    fun logUploadIsKeptWithItsId() {
        val token = login()["token"].asString
        val zip = byteArrayOf(0x50, 0x4b, 3, 4, 0, 13, 10, 45, 45)
        val b = "b0undary"
        val body = "--$b\r\nContent-Disposition: form-data; name=\"identifier\"\r\n\r\n10001\r\n" +
            "--$b\r\nContent-Disposition: form-data; name=\"log\"; filename=\"AVC.zip\"\r\n" +
            "Content-Type: multipart/form-data\r\n\r\n" + String(zip, Charsets.ISO_8859_1) + "\r\n--$b--\r\n"
        val request = HttpRequest.newBuilder(URI.create(server.baseUrl() + "usrservice/v1/account/generalLog"))
            .header("access_token", token).header("Content-Type", "multipart/form-data; boundary=$b")
            .POST(HttpRequest.BodyPublishers.ofByteArray(body.toByteArray(Charsets.ISO_8859_1))).build()
        val answer = JsonParser.parseString(client.send(request, HttpResponse.BodyHandlers.ofString()).body()).asJsonObject

        val kept = server.uploads("generalLog").single()
        assertEquals(answer["logId"].asString, kept.id)
        assertEquals("10001", kept.fields["identifier"])
        assertEquals("AVC.zip", kept.files[0].fileName)
        assertArrayEquals(zip, kept.files[0].bytes)
    }
}
