/*
 * encryptDES and decryptDES are inverses: plain text is UTF-8 encoded, ciphered, then Base64
 * encoded, and decryption runs those steps backwards. decrypt is an alias of decryptDES.
 */
package com.melnerex.apiclient.infrastructure

import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.crypto.spec.IvParameterSpec

/**
 * DES/CBC/PKCS5Padding with the 8-byte key as both key and IV; the cipher text travels as Base64.
 */
object CryptoUtil {
    private fun cipher(mode: Int, key: String): Cipher {
        val keyBytes = key.toByteArray(Charsets.UTF_8)
        // DESKeySpec uses the first 8 bytes of the UTF-8 key and throws InvalidKeyException when
        // there are fewer, and any extra bytes are ignored.
        val secret = SecretKeyFactory.getInstance("DES").generateSecret(DESKeySpec(keyBytes))
        return Cipher.getInstance("DES/CBC/PKCS5Padding").apply { init(mode, secret, IvParameterSpec(keyBytes, 0, 8)) }
    }

    fun encryptDES(plain: String, key: String): String =
        Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(plain.toByteArray(Charsets.UTF_8)))

    /**
     * The trim removes surrounding whitespace or a trailing newline, which the basic Base64
     * decoder would reject.
     */
    fun decryptDES(encrypted: String, key: String): String =
        String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getDecoder().decode(encrypted.trim())), Charsets.UTF_8)

    fun decrypt(encrypted: String, key: String): String = decryptDES(encrypted, key)
}
