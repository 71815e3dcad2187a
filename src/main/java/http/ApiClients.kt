/*
 * Builds Retrofit ApiService proxies over a newly built OkHttp client on every call, in several
 * fixed mixes of interceptors, disk cache, connect timeout and base URL. Each public getter that
 * takes a Context first fills the shared userAgent once, while it is blank, then delegates to one
 * private create method. getApiForHost reads userAgent as it stands and does not fill it. Every
 * ApiService built here puts ResponseHandler ahead of the Gson converter and uses the RxJava2 call
 * adapter. The caching variants share one Cache object through sharedCache, and the server-index
 * getters record the chosen address in currentUrl.
 */
package http

import android.content.Context
import android.os.Build
import android.webkit.WebSettings
import app.AppConfig
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import utils.ApiConfig
import utils.FileUtils
import utils.JsonUtils2

/**
 * ## ApiClients - HTTP客户端工厂 (API Client Factory)
 *
 * 负责创建各种配置的OkHttp客户端和Retrofit的ApiService接口：
 * - 带缓存拦截器和10MB磁盘缓存的客户端
 * - 不带缓存的简单客户端
 * - 30秒连接超时的客户端
 * - 指定主机地址的客户端
 *
 * 所有客户端都使用基于WebSettings生成的用户代理，
 * 并通过RxJava2适配器和Gson转换器创建ApiService。
 */
object ApiClients {
    /**
     * 缓存的用户代理字符串
     *
     * 根据Android WebSettings生成，首次获取客户端时初始化。
     */
    private var userAgent: String = ""

    /**
     * 默认连接超时时间（毫秒）
     */
    const val TIMEOUT_MS: Long = 15000L

    /**
     * 最近一次按服务器索引选择的服务器地址
     */
    var currentUrl: String = ""

    /**
     * 基础API地址
     *
     * 每次访问时从ApiConfig获取。
     */
    @JvmStatic
    fun getBaseUrl(): String = baseUrl

    /**
     * Computed on each read rather than stored, so a change in ApiConfig.defaultBaseUrl shows on
     * the next access. The JVM name baseUrlValue keeps the generated getter from clashing with the
     * getBaseUrl() function above, which would otherwise have the same JVM signature.
     */
    @JvmStatic
    @get:JvmName("baseUrlValue")
    val baseUrl: String
        get() = computeBaseUrl()

    /**
     * 空方法
     */
    @JvmStatic
    fun init() {
    }

    /**
     * 创建指定主机的API客户端内部方法
     *
     * 包含事件监听、用户代理、日志和缓存拦截器以及磁盘缓存。
     *
     * @param host 目标主机地址
     * @param timeoutMs 连接超时时间（毫秒）
     * @return 配置好的ApiService实例
     */
    private fun createHostApi(host: String, timeoutMs: Long): ApiService {
        // Unlike createDefaultApi, this client also gets EventFactoryHolder.FACTORY as its event
        // listener factory, and it takes both the base URL and the connect timeout from the
        // caller. Only the connect timeout is set, so read and write keep OkHttp's defaults.
        val httpClient = OkHttpClient().newBuilder()
        // On API level 24 and below the client is limited to the MODERN_TLS and CLEARTEXT specs,
        // while newer levels keep OkHttp's default specs. The same check opens every create method
        // here.
        if (Build.VERSION.SDK_INT <= 24) {
            httpClient.connectionSpecs(listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT))
        }
        val eventListenerFactory = EventFactoryHolder.FACTORY
        httpClient.eventListenerFactory(eventListenerFactory)
        // userAgent is read at build time, so a client built before the first Context getter ran
        // keeps the value it saw then.
        val userAgentInterceptor = UserAgentInterceptor(userAgent, false)
        httpClient.addInterceptor(userAgentInterceptor)
        val plainLogInterceptor = HttpLogInterceptor(false)
        httpClient.addInterceptor(plainLogInterceptor)
        val cacheInterceptor = CacheInterceptor(false)
        httpClient.addInterceptor(cacheInterceptor)
        val maxAgeInterceptor = MaxAgeInterceptor(86400)
        // MaxAgeInterceptor is added as a network interceptor, so it only sees requests that
        // actually go to the network, not ones answered from the disk cache. CacheInterceptor runs
        // as an application interceptor, before the cache is consulted.
        httpClient.addNetworkInterceptor(maxAgeInterceptor)
        val cache = createCache()
        httpClient.cache(cache)
        httpClient.connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
        val okHttpClient = httpClient.build()
        val rxJavaCallAdapterFactory = RxJava2CallAdapterFactory.create()
        val responseHandler = ResponseHandler()
        val gsonConverterFactory = GsonConverterFactory.create(JsonUtils2.gson)
        // Retrofit asks converter factories in the order they were added, so ResponseHandler gets
        // the first chance at each type and Gson, built on JsonUtils2.gson, handles what it
        // declines. A base URL whose path does not end in '/' makes build() throw
        // IllegalArgumentException.
        val retrofit = Retrofit.Builder().client(okHttpClient).addCallAdapterFactory(rxJavaCallAdapterFactory).addConverterFactory(responseHandler).addConverterFactory(gsonConverterFactory).baseUrl(host).build()
        return retrofit.create(ApiService::class.java)
    }

    /**
     * 创建指定主机的缓存API客户端
     *
     * 缓存拦截器参数为true，连接超时15秒。
     *
     * @param host 目标主机地址
     * @return 配置好的缓存ApiService实例
     */
    private fun createCachedHostApi(host: String): ApiService {
        // Same chain as createHostApi, except that there is no event listener factory,
        // CacheInterceptor gets true, and the connect timeout is fixed at TIMEOUT_MS, 15000 ms.
        val httpClient = OkHttpClient().newBuilder()
        if (Build.VERSION.SDK_INT <= 24) {
            httpClient.connectionSpecs(listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT))
        }
        val userAgentInterceptor = UserAgentInterceptor(userAgent, false)
        httpClient.addInterceptor(userAgentInterceptor)
        val plainLogInterceptor = HttpLogInterceptor(false)
        httpClient.addInterceptor(plainLogInterceptor)
        val cacheInterceptor = CacheInterceptor(true)
        httpClient.addInterceptor(cacheInterceptor)
        val maxAgeInterceptor = MaxAgeInterceptor(86400)
        httpClient.addNetworkInterceptor(maxAgeInterceptor)
        val cache = createCache()
        httpClient.cache(cache)
        httpClient.connectTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
        val okHttpClient = httpClient.build()
        val rxJavaCallAdapterFactory = RxJava2CallAdapterFactory.create()
        val responseHandler = ResponseHandler()
        val gsonConverterFactory = GsonConverterFactory.create(JsonUtils2.gson)
        val retrofit = Retrofit.Builder().client(okHttpClient).addCallAdapterFactory(rxJavaCallAdapterFactory).addConverterFactory(responseHandler).addConverterFactory(gsonConverterFactory).baseUrl(host).build()
        return retrofit.create(ApiService::class.java)
    }

    /**
     * 计算基础URL内部方法
     *
     * @return 基础API地址
     */
    private fun computeBaseUrl(): String {
        // Read on each access, so each start of the app follows the current setting.
        return ApiConfig.defaultBaseUrl
    }

    /**
     * 创建HTTP磁盘缓存
     *
     * 位于应用缓存目录下的data子目录，容量10MB。
     *
     * @return 缓存对象
     */
    private fun createCache(): Cache {
        // 10485760 bytes = 10 × 1024 × 1024, i.e. 10 MiB under FileUtils.cacheDir/data. The clients share one
        // cache a directory: two caches on one directory overwrite each other's files and fail their calls.
        val dir = File(FileUtils.cacheDir, "data")
        // The stored Cache is reused only while its directory equals the current data directory.
        // If FileUtils.cacheDir now resolves elsewhere, a new Cache is created and replaces the
        // one in sharedCache.
        return sharedCache?.takeIf { it.directory == dir } ?: Cache(dir, 10485760L).also { sharedCache = it }
    }

    /**
     * Holds the Cache handed out by createCache, and is null until the first caching client is
     * built. Only createCache writes it.
     */
    private var sharedCache: Cache? = null

    /**
     * 创建详细日志API客户端
     *
     * 不带缓存，连接超时15秒。
     *
     * @return 配置好的详细日志ApiService实例
     */
    private fun createVerboseApi(): ApiService {
        // The only builder that passes true to UserAgentInterceptor and HttpLogInterceptor. It
        // adds no cache interceptors and no disk cache, and it reads its base URL from
        // ApiConfig.getBaseApiUrl() at build time.
        val httpClient = OkHttpClient().newBuilder()
        if (Build.VERSION.SDK_INT <= 24) {
            httpClient.connectionSpecs(listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT))
        }
        val userAgentInterceptor = UserAgentInterceptor(userAgent, true)
        httpClient.addInterceptor(userAgentInterceptor)
        val verboseLogInterceptor = HttpLogInterceptor(true)
        httpClient.addInterceptor(verboseLogInterceptor)
        httpClient.connectTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
        val okHttpClient = httpClient.build()
        val rxJavaCallAdapterFactory = RxJava2CallAdapterFactory.create()
        val responseHandler = ResponseHandler()
        val gsonConverterFactory = GsonConverterFactory.create(JsonUtils2.gson)
        val retrofit = Retrofit.Builder().client(okHttpClient).addCallAdapterFactory(rxJavaCallAdapterFactory).addConverterFactory(responseHandler).addConverterFactory(gsonConverterFactory).baseUrl(ApiConfig.getBaseApiUrl()).build()
        return retrofit.create(ApiService::class.java)
    }

    /**
     * 创建慢速网络API客户端
     *
     * 不带缓存，使用30秒的连接超时时间。
     *
     * @return 配置好的慢速API ApiService实例
     */
    private fun createSlowApi(): ApiService {
        val httpClient = OkHttpClient().newBuilder()
        if (Build.VERSION.SDK_INT <= 24) {
            httpClient.connectionSpecs(listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT))
        }
        val userAgentInterceptor = UserAgentInterceptor(userAgent, false)
        httpClient.addInterceptor(userAgentInterceptor)
        val plainLogInterceptor = HttpLogInterceptor(false)
        httpClient.addInterceptor(plainLogInterceptor)
        // Twice TIMEOUT_MS: connecting may take up to 30 s, while reads and writes keep OkHttp's
        // defaults.
        httpClient.connectTimeout(30000L, TimeUnit.MILLISECONDS)
        val okHttpClient = httpClient.build()
        val rxJavaCallAdapterFactory = RxJava2CallAdapterFactory.create()
        val responseHandler = ResponseHandler()
        val gsonConverterFactory = GsonConverterFactory.create(JsonUtils2.gson)
        val retrofit = Retrofit.Builder().client(okHttpClient).addCallAdapterFactory(rxJavaCallAdapterFactory).addConverterFactory(responseHandler).addConverterFactory(gsonConverterFactory).baseUrl(ApiConfig.getBaseApiUrl()).build()
        return retrofit.create(ApiService::class.java)
    }

    /**
     * 创建简单API客户端
     *
     * 不包含缓存拦截器和磁盘缓存，连接超时15秒。
     *
     * @return 配置好的简单API ApiService实例
     */
    private fun createPlainApi(): ApiService {
        // Same as createSlowApi except for the 15 s TIMEOUT_MS connect timeout.
        val httpClient = OkHttpClient().newBuilder()
        if (Build.VERSION.SDK_INT <= 24) {
            httpClient.connectionSpecs(listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT))
        }
        val userAgentInterceptor = UserAgentInterceptor(userAgent, false)
        httpClient.addInterceptor(userAgentInterceptor)
        val plainLogInterceptor = HttpLogInterceptor(false)
        httpClient.addInterceptor(plainLogInterceptor)
        httpClient.connectTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
        val okHttpClient = httpClient.build()
        val rxJavaCallAdapterFactory = RxJava2CallAdapterFactory.create()
        val responseHandler = ResponseHandler()
        val gsonConverterFactory = GsonConverterFactory.create(JsonUtils2.gson)
        val retrofit = Retrofit.Builder().client(okHttpClient).addCallAdapterFactory(rxJavaCallAdapterFactory).addConverterFactory(responseHandler).addConverterFactory(gsonConverterFactory).baseUrl(ApiConfig.getBaseApiUrl()).build()
        return retrofit.create(ApiService::class.java)
    }

    /**
     * 创建默认API客户端
     *
     * 包含用户代理、日志、缓存拦截器和磁盘缓存，连接超时15秒。
     *
     * @return 配置好的默认ApiService实例
     */
    private fun createDefaultApi(): ApiService {
        // Reached from getDefaultApi, getFallbackApi, getApi with cached false, and getVerboseApi
        // with verbose false. Its chain matches createHostApi without the event listener, using
        // ApiConfig.getBaseApiUrl() as the base URL and TIMEOUT_MS as the connect timeout.
        val httpClient = OkHttpClient().newBuilder()
        if (Build.VERSION.SDK_INT <= 24) {
            httpClient.connectionSpecs(listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT))
        }
        val userAgentInterceptor = UserAgentInterceptor(userAgent, false)
        httpClient.addInterceptor(userAgentInterceptor)
        val plainLogInterceptor = HttpLogInterceptor(false)
        httpClient.addInterceptor(plainLogInterceptor)
        val cacheInterceptor = CacheInterceptor(false)
        httpClient.addInterceptor(cacheInterceptor)
        val maxAgeInterceptor = MaxAgeInterceptor(86400)
        httpClient.addNetworkInterceptor(maxAgeInterceptor)
        val cache = createCache()
        httpClient.cache(cache)
        httpClient.connectTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
        val okHttpClient = httpClient.build()
        val rxJavaCallAdapterFactory = RxJava2CallAdapterFactory.create()
        val responseHandler = ResponseHandler()
        val gsonConverterFactory = GsonConverterFactory.create(JsonUtils2.gson)
        val retrofit = Retrofit.Builder().client(okHttpClient).addCallAdapterFactory(rxJavaCallAdapterFactory).addConverterFactory(responseHandler).addConverterFactory(gsonConverterFactory).baseUrl(ApiConfig.getBaseApiUrl()).build()
        return retrofit.create(ApiService::class.java)
    }

    /**
     * 创建缓存的默认API客户端
     *
     * 与默认客户端相同，但缓存拦截器参数为true。
     *
     * @return 配置好的缓存ApiService实例
     */
    private fun createDefaultCachedApi(): ApiService {
        // Differs from createDefaultApi only in CacheInterceptor(true). Both take their disk cache
        // from createCache, so entries stored through one client are visible to the other.
        val httpClient = OkHttpClient().newBuilder()
        if (Build.VERSION.SDK_INT <= 24) {
            httpClient.connectionSpecs(listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT))
        }
        val userAgentInterceptor = UserAgentInterceptor(userAgent, false)
        httpClient.addInterceptor(userAgentInterceptor)
        val plainLogInterceptor = HttpLogInterceptor(false)
        httpClient.addInterceptor(plainLogInterceptor)
        val cacheInterceptor = CacheInterceptor(true)
        httpClient.addInterceptor(cacheInterceptor)
        val maxAgeInterceptor = MaxAgeInterceptor(86400)
        httpClient.addNetworkInterceptor(maxAgeInterceptor)
        val cache = createCache()
        httpClient.cache(cache)
        httpClient.connectTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
        val okHttpClient = httpClient.build()
        val rxJavaCallAdapterFactory = RxJava2CallAdapterFactory.create()
        val responseHandler = ResponseHandler()
        val gsonConverterFactory = GsonConverterFactory.create(JsonUtils2.gson)
        val retrofit = Retrofit.Builder().client(okHttpClient).addCallAdapterFactory(rxJavaCallAdapterFactory).addConverterFactory(responseHandler).addConverterFactory(gsonConverterFactory).baseUrl(ApiConfig.getBaseApiUrl()).build()
        return retrofit.create(ApiService::class.java)
    }

    /**
     * 获取默认API客户端
     *
     * 确保用户代理字符串已初始化后创建客户端。
     *
     * @param sContext Android上下文，用于生成用户代理
     * @param cached 是否使用缓存，true为缓存客户端，false为非缓存客户端
     * @return 配置好的ApiService实例
     */
    @JvmStatic
    fun getApi(sContext: Context?, cached: Boolean): ApiService {
        // Filled only while blank, so the first getter call fixes the agent for every later client
        // and a later Context is never consulted. If buildUserAgent yields a blank string, the
        // next call tries again.
        if (userAgent.isBlank()) {
            userAgent = buildUserAgent(sContext)
        }
        // For example, getApi(ctx, true) builds the CacheInterceptor(true) client and getApi(ctx,
        // false) builds the CacheInterceptor(false) one, both on ApiConfig.getBaseApiUrl().
        return if (cached) {
            createDefaultCachedApi()
        } else {
            createDefaultApi()
        }
    }

    /**
     * 获取30秒连接超时的API客户端
     *
     * @param sContext Android上下文，用于生成用户代理
     * @return 配置好的ApiService实例
     */
    @JvmStatic
    fun getSimpleApi(sContext: Context?): ApiService {
        if (userAgent.isBlank()) {
            userAgent = buildUserAgent(sContext)
        }
        // Returns the client with a 30 s connect timeout and no cache interceptors or disk cache.
        return createSlowApi()
    }

    /**
     * 获取指定服务器的API客户端
     *
     * 根据服务器索引选择地址，并记录为当前地址。
     *
     * @param sContext Android上下文，用于生成用户代理
     * @param cached 是否使用缓存
     * @param serverIndex 服务器索引
     * @return 配置好的指定服务器ApiService实例
     */
    @JvmStatic
    fun getApiForSite(sContext: Context?, cached: Boolean, serverIndex: Int): ApiService {
        if (userAgent.isBlank()) {
            userAgent = buildUserAgent(sContext)
        }
        // For example, serverIndex 1 sends requests to AppConfig.hostNews and leaves that address
        // in currentUrl. currentUrl is written before the client is built, so it changes even if
        // building throws.
        val baseUrl = selectBaseUrl(serverIndex)
        currentUrl = baseUrl
        return if (cached) {
            createCachedHostApi(baseUrl)
        } else {
            createHostApi(baseUrl, TIMEOUT_MS)
        }
    }

    /**
     * 获取指定主机地址的API客户端
     *
     * @param host 主机地址
     * @param timeoutMs 连接超时时间（毫秒）
     * @return 配置好的指定主机ApiService实例
     */
    @JvmStatic
    fun getApiForHost(host: String, timeoutMs: Long): ApiService {
        // Never fills userAgent, so the client sends the agent fixed by an earlier Context getter,
        // or the empty initial value if none has run yet.
        return createHostApi(host, timeoutMs)
    }

    /**
     * 获取指定服务器的非缓存API客户端
     *
     * 根据服务器索引选择地址，并记录为当前地址。
     *
     * @param sContext Android上下文，用于生成用户代理
     * @param serverIndex 服务器索引
     * @return 配置好的指定服务器ApiService实例
     */
    @JvmStatic
    fun getApiForServer(sContext: Context?, serverIndex: Int): ApiService {
        if (userAgent.isBlank()) {
            userAgent = buildUserAgent(sContext)
        }
        currentUrl = selectBaseUrl(serverIndex)
        // Always builds the uncached host client with TIMEOUT_MS; getApiForSite is the variant
        // that can choose the cached one.
        return createHostApi(currentUrl, TIMEOUT_MS)
    }

    /**
     * 获取简单API客户端
     *
     * 不包含缓存拦截器和磁盘缓存。
     *
     * @param sContext Android上下文，用于生成用户代理
     * @return 配置好的简单ApiService实例
     */
    @JvmStatic
    fun getPlainApi(sContext: Context?): ApiService {
        if (userAgent.isBlank()) {
            userAgent = buildUserAgent(sContext)
        }
        return createPlainApi()
    }

    /**
     * 空方法
     */
    @JvmStatic
    fun reset() {
    }

    /**
     * 获取不依赖Context参数的默认API客户端
     *
     * @return 配置好的默认ApiService实例
     */
    @JvmStatic
    fun getFallbackApi(): ApiService {
        if (userAgent.isBlank()) {
            // With no Context, the agent is whatever buildUserAgent produces for null.
            userAgent = buildUserAgent(null)
        }
        return createDefaultApi()
    }

    /**
     * 获取默认API客户端
     *
     * @param sContext Android上下文，用于生成用户代理
     * @return 配置好的默认ApiService实例
     */
    @JvmStatic
    fun getDefaultApi(sContext: Context?): ApiService {
        if (userAgent.isBlank()) {
            userAgent = buildUserAgent(sContext)
        }
        return createDefaultApi()
    }

    /**
     * 获取详细日志API客户端
     *
     * 根据参数决定是否获取详细日志API客户端。
     *
     * @param sContext Android上下文，用于生成用户代理
     * @param verbose 是否使用详细日志
     * @return 配置好的ApiService实例
     */
    @JvmStatic
    fun getVerboseApi(sContext: Context?, verbose: Boolean): ApiService {
        if (userAgent.isBlank()) {
            userAgent = buildUserAgent(sContext)
        }
        // verbose false yields the same client as getDefaultApi.
        return if (verbose) createVerboseApi() else createDefaultApi()
    }

    // The names other callers reach the getters above under.
    @JvmStatic fun getService(sContext: Context?): ApiService = getDefaultApi(sContext)
    /**
     * Kotlin picks among the getService overloads by argument type: getService(ctx, 0) goes to
     * getApiForServer and getService(ctx, true) goes to getApi.
     */
    @JvmStatic fun getService(sContext: Context?, serverIndex: Int): ApiService = getApiForServer(sContext, serverIndex)
    @JvmStatic fun getService(sContext: Context?, cached: Boolean): ApiService = getApi(sContext, cached)
    @JvmStatic fun service(sContext: Context?): ApiService = getDefaultApi(sContext)
    @JvmStatic fun service(sContext: Context?, serverIndex: Int): ApiService = getApiForServer(sContext, serverIndex)
    @JvmStatic fun getApiService(sContext: Context?): ApiService = getDefaultApi(sContext)
    @JvmStatic fun getApi(sContext: Context?): ApiService = getDefaultApi(sContext)
    @JvmStatic fun request(sContext: Context?, cached: Boolean): ApiService = getApi(sContext, cached)
    @JvmStatic fun create(sContext: Context?, cached: Boolean): ApiService = getApi(sContext, cached)
    /**
     * Takes no Context, so it goes through getFallbackApi and its null-context user agent.
     */
    @JvmStatic fun getWealthApi(): ApiService = getFallbackApi()

    /** The web pages (app_page, otc_page, ...) are served from the API base. */
    @JvmStatic fun webUrl(): String = baseUrl

    /**
     * 构建用户代理字符串
     *
     * 根据Android WebSettings生成用户代理字符串，失败时使用系统属性http.agent，
     * 对不可打印的ASCII字符和非ASCII字符进行\\uXXXX转义。
     *
     * @param context Android上下文
     * @return 处理后的用户代理字符串
     */
    private fun buildUserAgent(context: Context?): String {
        val apiUserAgent = try {
            // Any Exception from getDefaultUserAgent switches the source to the http.agent system
            // property.
            WebSettings.getDefaultUserAgent(context)
        } catch (e: Exception) {
            System.getProperty("http.agent")
        }
        val sb = StringBuffer()
        var i = 0
        val length = apiUserAgent.length
        while (i < length) {
            val c = apiUserAgent[i]
            if (c.code > 31 && c.code < 127) {
                sb.append(c)
            } else {
                val unicodeReplacement = String.format("\\u%04x", c.code)
                sb.append(unicodeReplacement)
            }
            i++
        }
        return sb.toString()
    }

    /**
     * 根据服务器索引选择基础URL
     *
     * @param serverIndex 服务器索引，0和1对应AppConfig中的主机，其他值使用默认API地址
     * @return 对应的基础URL地址
     */
    private fun selectBaseUrl(serverIndex: Int): String {
        // Index 0 maps to hostQuotes and 1 to hostNews. Every other value, including negatives,
        // maps to the API base URL.
        return when (serverIndex) {
            0 -> AppConfig.hostQuotes
            1 -> AppConfig.hostNews
            else -> ApiConfig.getBaseApiUrl()
        }
    }

    /**
     * 创建HTTP客户端
     *
     * 连接、写入和读取超时都使用给定的时间。
     *
     * @param timeoutMs 超时时间（毫秒）
     * @return 配置好的OkHttpClient实例
     */
    @JvmStatic
    fun createHttpClient(timeoutMs: Long): OkHttpClient {
        // A plain client with no interceptors, cache or user agent, where the one timeout covers
        // connect, write and read. StockQuoteSocket passes 10000, so a socket attempt that cannot
        // connect fails within 10 s.
        return OkHttpClient.Builder()
            .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
            .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
            .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
            .build()
    }
}
