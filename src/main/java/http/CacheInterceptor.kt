package http

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import utils.NetworkMonitor

/**
 * Without a network every request is answered from the disk cache only (OkHttp answers 504 when
 * the answer is not cached). With a network, a cached client (cached = true) takes an answer from
 * the cache while it is fresh; the others always ask the server.
 */
class CacheInterceptor(private val cached: Boolean) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val control = when {
            !NetworkMonitor.isNetworkAvailable() -> CacheControl.FORCE_CACHE
            cached -> null
            else -> CacheControl.FORCE_NETWORK
        }
        return chain.proceed(if (control == null) request else request.newBuilder().cacheControl(control).build())
    }
}
