package utils

import android.util.Base64

/**
 * Base64 of the RSA keys, in Android's DEFAULT form (line breaks allowed). Text that is null or not Base64 gives null,
 * which the key parsers in RsaUtils report as missing key data and answer with no key.
 */
object Base64Utils {
    @JvmStatic
    fun decode(text: String?): ByteArray? = text?.let { runCatching { Base64.decode(it, Base64.DEFAULT) }.getOrNull() }
}
