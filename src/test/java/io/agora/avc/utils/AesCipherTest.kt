/*
 * Checks that AesCipher.encrypt turns a token's JSON into stored text that differs from it, that
 * decrypt gives the same JSON back, and that decrypt returns null for text encrypt did not make.
 */
package io.agora.avc.utils

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Runs under a plain Application in place of the app's own, so only AesCipher is exercised.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AesCipherTest {

    @Test
    fun tokenIsStoredEncryptedAndReadBack() {
        val token = "{\"token\":\"abc\",\"uid\":7}"
        val stored = AesCipher.encrypt(token)!!
        assertNotEquals(token, stored)
        assertEquals(token, AesCipher.decrypt(stored))
    }

    @Test
    fun textThatIsNotOurCipherReadsAsNull() {
        assertNull(AesCipher.decrypt("bm90IGEgY2lwaGVy"))
    }
}
