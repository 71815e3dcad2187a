/*
 * Builds a Context whose resources use one of three fixed locales, chosen by comparing a string
 * with AppLanguage codes. wrapContext is the only public entry point.
 */
package utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList

import java.util.Locale

/**
 * 统一的语言切换工具。负责根据配置构建带指定 Locale 的 Context。
 */
object LocaleUtils {
    /**
     * 将指定语言的 Locale 应用到给定的 [Context] 上。
     */
    fun wrapContext(context: Context, language: String): Context {
        return createLocalizedContext(context, language)
    }

    private fun createLocalizedContext(base: Context, yy: String?): Context {
        val resources: Resources = base.resources
        val targetLocale: Locale = resolveLocale(yy)
        // Copies the base configuration so the base context's own configuration stays unchanged,
        // and sets both the single locale and the locale list so they agree.
        val configuration: Configuration = Configuration(resources.getConfiguration())
        configuration.setLocale(targetLocale)
        configuration.setLocales(LocaleList(targetLocale))
        return base.createConfigurationContext(configuration)
    }

    /**
     * Any value matching neither code, including null, falls back to simplified Chinese.
     */
    private fun resolveLocale(yy: String?): Locale {
        return when (yy) {
            AppLanguage.ENGLISH.resolveCode() -> Locale.ENGLISH
            AppLanguage.TC.resolveCode() -> Locale.TRADITIONAL_CHINESE
            else -> Locale.SIMPLIFIED_CHINESE
        }
    }
}
