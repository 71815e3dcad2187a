package utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.annotation.StringRes

/**
 * Toasts and the login password rule. show and showToast show a plain toast (ToastUtils);
 * logMessage is StockUtils.logMessage.
 */
object ToastUtils2 {
    private const val PASSWORD_MIN = 6
    private const val PASSWORD_MAX = 16

    @JvmStatic
    fun show(msg: String?) = ToastUtils.show(msg)

    @JvmStatic
    fun showToast(msg: String?) = ToastUtils.show(msg)

    @JvmStatic
    fun logMessage(msg: String?) = StockUtils.logMessage(msg)

    @JvmStatic
    fun getStringRes(context: Context?, @StringRes res: Int): String = StockUtils.getStringRes(context, res)

    /**
     * The password rule the password hint states ("Use 6 to 16 letters and digits"): 6 to 16
     * characters, letters and digits only, with at least one of each ("abc123" passes; "123456",
     * "abcdef", "abc 123" and "ab1" do not).
     */
    @JvmStatic
    fun isValidPassword(password: CharSequence?): Boolean {
        val text = password?.toString() ?: return false
        if (text.length < PASSWORD_MIN || text.length > PASSWORD_MAX) return false
        if (!text.all { it in 'a'..'z' || it in 'A'..'Z' || it in '0'..'9' }) return false
        return text.any { it in 'a'..'z' || it in 'A'..'Z' } && text.any { it in '0'..'9' }
    }

    /**
     * The trading password uses the same rule.
     */
    @JvmStatic
    fun isPasswordFormatValid(password: CharSequence?): Boolean = isValidPassword(password)

    /**
     * A Base64 image (with or without a "data:image/...;base64," prefix) as a Bitmap, or null.
     */
    @JvmStatic
    fun stringToBitmap(text: String?): Bitmap? {
        if (text.isNullOrBlank()) return null
        return try {
            val bytes = Base64.decode(text.substringAfter("base64,"), Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
