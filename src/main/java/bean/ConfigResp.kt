package bean

/**
 * The app settings handed to the web pages: language, theme and the up/down colour scheme.
 */
data class ConfigResp(var language: String, var theme: Int, var upDown: Int)
