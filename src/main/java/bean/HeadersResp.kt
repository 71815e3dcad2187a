/*
 * Nine nullable header values covering language, app version, device and counter; none has a
 * default, so each must be passed.
 */
package bean

data class HeadersResp(
    val acceptLanguage: String?,
    val appVersion: String?,
    val deviceId: String?,
    val deviceName: String?,
    val deviceSystem: String?,
    val deviceModel: String?,
    val counterArea: String?,
    val counterChannel: String?,
    val counterApiVersion: String?
)
