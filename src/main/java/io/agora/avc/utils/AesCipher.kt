/*
 * Turns strings into Base64 AES ciphertext and back with one built-in key. Encrypt and decrypt use
 * the same transformation, key bytes and Base64 flags, so each undoes the other, and any exception
 * yields null.
 */
package io.agora.avc.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object AesCipher {
    private const val KEY = "AES_KEY_16_BYTES"

    fun encrypt(plainText: String): String? {
        return try {
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            // The key string's UTF-8 bytes are used directly; a length other than 16, 24 or 32
            // bytes makes init throw, and the method then returns null.
            val keySpec = SecretKeySpec(KEY.toByteArray(Charsets.UTF_8), "AES")
            cipher.init(Cipher.ENCRYPT_MODE, keySpec)
            val bytes = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))
            Base64.encodeToString(bytes, Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun decrypt(cipherText: String): String? {
        return try {
            val bytes = Base64.decode(cipherText, Base64.NO_WRAP)
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            val keySpec = SecretKeySpec(KEY.toByteArray(Charsets.UTF_8), "AES")
            cipher.init(Cipher.DECRYPT_MODE, keySpec)
            String(cipher.doFinal(bytes), Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
