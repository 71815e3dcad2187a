package utils

import android.util.Base64

/**
 * Base64 of the RSA keys, in Android's DEFAULT form (line breaks allowed).
 */
object Base64Utils {
    @JvmStatic
    fun decode(text: String?): ByteArray = Base64.decode(requireNotNull(text), Base64.DEFAULT)
}
