/*
 * Keeps the chosen language code and the automatic-language switch in memory. Each is loaded once
 * from Hawk when the object is first used and written back on every set.
 */
package app

import android.text.TextUtils
import com.orhanobut.hawk.Hawk
import utils.AppLanguage

object LanguageConfig {

    private const val LANG_STRING_KEY = "LANG_STRING"
    private const val LANG_AUTO_KEY = "LANG_AUTO"

    @JvmStatic
    fun getLanguage(): String = language

    @JvmStatic
    @get:JvmName("languageValue")
    var language: String = Hawk.get(LANG_STRING_KEY, AppLanguage.CHINESE.resolveCode())
        set(value) {
            // 为空或包含en时按英文保存
            field = value
            // The field keeps the exact value, but Hawk stores "en" for an empty value or one
            // containing "en". For "en-US" this run sees "en-US" and the next launch reads "en".
            Hawk.put(LANG_STRING_KEY, if (TextUtils.isEmpty(value) || value.contains("en")) "en" else value)
        }

    @JvmStatic
    fun isAutoLanguage(): Boolean = isAutoLanguage

    /** The language in use: the system's when automatic, else the stored one. */
    @JvmStatic
    fun resolveLanguage(): String = if (isAutoLanguage) AppLanguage.DEFAULT.resolveCode() else language

    @JvmStatic
    @get:JvmName("autoLanguageValue")
    var isAutoLanguage: Boolean = Hawk.get(LANG_AUTO_KEY, true)
        set(value) {
            field = value
            Hawk.put(LANG_AUTO_KEY, value)
        }

    @JvmStatic
    fun clearLanguage() {
        // Only the stored keys are removed; the in-memory fields keep their values until the
        // process restarts.
        Hawk.delete(LANG_STRING_KEY)
        Hawk.delete(LANG_AUTO_KEY)
    }
}
