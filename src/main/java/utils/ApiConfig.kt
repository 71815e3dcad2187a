package utils

import com.sylelix.mp.AppBuildConfig

/**
 * Where the app's API and web pages live. The base URL is AppBuildConfig.apiBaseUrl unless the Java
 * system property "mp.api.base" names another one (the local backend stand-in of the tests and the
 * start). Quote and news hosts come from the config answer (AppConfig.hostQuotes/hostNews).
 */
object ApiConfig {
    private const val BASE_URL_PROPERTY = "mp.api.base"

    @JvmStatic
    val defaultBaseUrl: String
        get() = System.getProperty(BASE_URL_PROPERTY)?.takeIf { it.isNotBlank() } ?: AppBuildConfig.apiBaseUrl

    @JvmStatic
    val isDebugMode: Boolean
        get() = AppBuildConfig.isDebug

    @JvmStatic
    fun getBaseApiUrl(): String = defaultBaseUrl

    /**
     * Web pages (app_page, wealth_page, trs_page, otc_page) are served from the API base.
     */
    @JvmStatic
    fun getBaseUrl(): String = defaultBaseUrl

    @JvmStatic
    fun getH5Url(): String = defaultBaseUrl

    /**
     * Logs are kept on the device and uploaded through the API, so the log host is the API base.
     */
    @JvmStatic
    fun getLogHost(): String = defaultBaseUrl

    /**
     * The banner's tag marks banners of a test build; a release build hides it.
     */
    @JvmStatic
    fun isBannerTagHidden(): Boolean = AppBuildConfig.buildType == "release"
}
