package utils

import java.security.MessageDigest

/**
 * MD5 of a text as 32 lower-case hex digits, e.g. of the gesture pattern before it is stored or
 * compared. getMD5, digest and hash are the same digest.
 */
object DigestHelper {
    @JvmStatic
    fun getMD5(text: String?): String {
        val bytes = MessageDigest.getInstance("MD5").digest((text ?: "").toByteArray(Charsets.UTF_8))
        return bytes.joinToString("") { "%02x".format(it.toInt() and 0xff) }
    }

    @JvmStatic
    fun digest(text: String?): String = getMD5(text)

    @JvmStatic
    fun hash(text: String?): String = getMD5(text)
}
