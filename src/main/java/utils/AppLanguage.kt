/*
 * Maps each language entry to a locale code and resolves the blank DEFAULT code from the first
 * system locale.
 */
package utils

import android.content.res.Resources

enum class AppLanguage(var code: String) {
    CHINESE("zh-CN"), ENGLISH("en"), DEFAULT(""),
    TC("tc");

    fun resolveCode(): String {
        // A blank code, as DEFAULT has, becomes TC's code for an HK, MO or TW country, ENGLISH's
        // for an English language, and CHINESE's otherwise.
        if (code.isBlank()) {
            try {
                val locale = Resources.getSystem().configuration.locales[0]
                val countrend = locale.country
                if (countrend.contains("HK") || countrend.contains("MO") || countrend.contains("TW")) {
                    return TC.resolveCode()
                } else if (locale.language.contains("en")) {
                    return ENGLISH.resolveCode()
                } else {
                    return CHINESE.resolveCode()
                }
            } catch (_: IndexOutOfBoundsException) {
                return CHINESE.resolveCode()
            }
        }
        return code
    }
}
