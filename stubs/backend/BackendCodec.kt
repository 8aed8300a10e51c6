// Stand-in for the app's own backend (part of BackendServer): the server's end of the app's transport. Bodies
// travel DES-sealed and Base64-encoded with the keys the app's converters give CryptoUtil ("CHANGEME" for the
// adcamp and news clients, "changeme" for the collies client); a plain JSON body is answered in plain JSON.
// Without encryption the app's interceptors send a Sign header: MD5 of a salt and the current "yyyy-MM-dd HH".
package backend

import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.crypto.spec.IvParameterSpec

object BackendCodec {
    private val keys = listOf("CHANGEME", "changeme")
    // CBC with the key as IV first, as the app's CryptoUtil seals; ECB is taken too
    private val modes = listOf("DES/CBC/PKCS5Padding", "DES/ECB/PKCS5Padding")
    private val signSalts = listOf("SIGN_SALT_PLACEHOLDER", "melnerex")

    /** How a request came sealed; its answer goes back the same way. */
    class Wire(val key: String, val mode: String)

    private fun cipher(op: Int, wire: Wire): Cipher {
        val key = wire.key.toByteArray(Charsets.UTF_8)
        val secret = SecretKeyFactory.getInstance("DES").generateSecret(DESKeySpec(key))
        return Cipher.getInstance(wire.mode).apply {
            if (wire.mode.contains("CBC")) init(op, secret, IvParameterSpec(key, 0, 8)) else init(op, secret)
        }
    }

    fun seal(plain: String, wire: Wire): String =
        Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, wire).doFinal(plain.toByteArray(Charsets.UTF_8)))

    /** The JSON text of a request body and the wire it came on (null: plain JSON). */
    fun open(body: String): Pair<String, Wire?> {
        val text = body.trim()
        if (text.isEmpty() || text.startsWith("{") || text.startsWith("[")) return text to null
        val bytes = Base64.getMimeDecoder().decode(text)
        for (key in keys) for (mode in modes) {
            val wire = Wire(key, mode)
            val plain = runCatching { String(cipher(Cipher.DECRYPT_MODE, wire).doFinal(bytes), Charsets.UTF_8) }.getOrNull()
            if (plain != null && plain.trimStart().startsWith("{")) return plain to wire
        }
        throw IllegalArgumentException("body is neither JSON nor sealed with the app's keys")
    }

    fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    /** A Sign header is good for the current or the previous hour; no header is fine (sealed clients send none). */
    fun signValid(sign: String?, now: Long = System.currentTimeMillis()): Boolean {
        if (sign == null) return true
        val hour = SimpleDateFormat("yyyy-MM-dd HH")
        return listOf(now, now - 3_600_000).any { t -> signSalts.any { md5(it + hour.format(Date(t))) == sign } }
    }
}
