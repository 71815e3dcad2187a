package http

import android.net.Uri
import app.AppDefaults
import app.AssetStorage
import app.TrsAccountStore
import okhttp3.Interceptor
import okhttp3.Response
import utils.DeviceInfo
import utils.LogUtils

/**
 * Adds the user agent and the session headers to every request: token (the signed-in user),
 * assetToken (asset account login), trsToken (TRS account login) and counterToken (the trading
 * account chosen at the counter login, AppDefaults.tradeId), and the device (deviceId, deviceName,
 * deviceModel). A header whose value is blank is left out. verbose logs the headers sent.
 */
class UserAgentInterceptor(private val userAgent: String, private val verbose: Boolean) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        if (userAgent.isNotBlank()) builder.header("User-Agent", userAgent)
        val headers = linkedMapOf(
            "token" to AppDefaults.userToken,
            "assetToken" to AssetStorage.getToken(),
            "trsToken" to TrsAccountStore.getToken(),
            "counterToken" to AppDefaults.tradeId,
            // the device, as JsBridge.getHeaders hands it to the web pages
            "deviceId" to AppDefaults.deviceToken,
            "deviceName" to Uri.encode("${DeviceInfo.getBrand()} ${DeviceInfo.model}", "+"),
            "deviceModel" to DeviceInfo.model
        )
        headers.forEach { (name, value) -> if (value.isNotBlank()) builder.header(name, value) }
        val request = builder.build()
        if (verbose) LogUtils.d("UserAgentInterceptor", "${request.url} ${request.headers}")
        return chain.proceed(request)
    }
}
