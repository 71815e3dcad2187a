package http

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Network interceptor: marks every answer cacheable for maxAgeSeconds, so the disk cache can serve
 * it when the phone is offline.
 */
class MaxAgeInterceptor(private val maxAgeSeconds: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        return response.newBuilder()
            .removeHeader("Pragma")
            .header("Cache-Control", "public, max-age=$maxAgeSeconds")
            .build()
    }
}
