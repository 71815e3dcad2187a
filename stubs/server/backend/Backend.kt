// Stand-in for the app's backend server (API, quote node, news node and quote push), run on this
// machine for the tests and the start. The app is pointed at it with the system property
// mp.api.base; the quote and news nodes in the config answer point back at the same server.
package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import okhttp3.MultipartReader
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.InetAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap

/** One request as the handlers see it: query and body values merged in [params]. */
class Req(val method: String, val path: String, val params: Map<String, Any?>, val headers: (String) -> String?) {
    fun str(key: String): String = params[key]?.let { if (it is Double && it == Math.floor(it)) it.toLong().toString() else it.toString() } ?: ""
    fun num(key: String): Double = str(key).toDoubleOrNull() ?: 0.0
    fun int(key: String, default: Int = 0): Int = str(key).toDoubleOrNull()?.toInt() ?: default
    fun page(): Int = int("page", 1).coerceAtLeast(1)
    fun pageSize(): Int = int("pageSize", 20).coerceAtLeast(1)
}

/** The answer envelope: code 1 is success. */
class Reply(val code: Int, val msg: String, val data: Any?)

fun ok(data: Any? = null) = Reply(1, "success", data)
fun fail(code: Int, msg: String) = Reply(code, msg, null)

/** A page of [items] under data.list, cut by the request's page and pageSize. */
fun Req.pageOf(items: List<Any?>): Map<String, Any?> {
    val from = ((page() - 1) * pageSize()).coerceAtMost(items.size)
    return mapOf("list" to items.subList(from, (from + pageSize()).coerceAtMost(items.size)), "total" to items.size, "page" to page())
}

class Backend(baseDir: File = File(System.getProperty("user.dir"))) {
    /** Whole numbers go out without a fraction (the app reads some of them as Int). */
    val gson: Gson = GsonBuilder().registerTypeAdapter(java.lang.Double::class.java, JsonSerializer<Double> { v, _, _ ->
        if (v == Math.floor(v) && Math.abs(v) < 1e15) JsonPrimitive(v.toLong()) else JsonPrimitive(BigDecimal(v).setScale(6, RoundingMode.HALF_UP).stripTrailingZeros())
    }).create()
    /** The SMS code every send issues, for tests to type in. */
    val smsCode = "123456"
    val data: Map<String, Any?> = gson.fromJson(
        File(baseDir, "stubs/server/backend/backend-data.json").readText(),
        object : TypeToken<Map<String, Any?>>() {}.type
    )
    private val server = MockWebServer()
    private val routes = HashMap<String, (Req) -> Reply>()
    var baseUrl = ""
        private set
    /** The step of the price process; push() moves it on by one. */
    @Volatile var step = 0
        private set
    /** Server time (seconds) at start; dates the news, IPO windows and market hours. */
    val startSeconds = System.currentTimeMillis() / 1000
    /** The latest app version the server publishes (getAppInit). */
    var appVersion = data["appVersion"] as String
    var nextId = 1000
    fun newId(): Int = synchronized(this) { ++nextId }

    val market = Market(this)
    val trading = Trading(this)
    val accounts = Accounts(this)

    /** Open quote sockets and the keys each one subscribed. */
    private val sockets = ConcurrentHashMap<WebSocket, MutableSet<String>>()

    fun route(method: String, path: String, handler: (Req) -> Reply) {
        routes["$method $path"] = handler
    }

    init {
        route("GET", "/ping") { ok() }
        market.register()
        accounts.register()
        trading.register()
    }

    /** Starts on 127.0.0.1 and points the app at it (mp.api.base); returns the base URL. */
    fun start(): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = answer(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        baseUrl = "http://127.0.0.1:${server.port}"
        System.setProperty("mp.api.base", baseUrl)
        return baseUrl
    }

    fun stop() {
        sockets.keys.forEach { it.close(1000, "bye") }
        server.shutdown()
    }

    val pushHost get() = baseUrl.replace("http://", "ws://")

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        if (url.encodedPath == "/push.v1/websocket") {
            return MockResponse().withWebSocketUpgrade(socketListener)
        }
        if (url.encodedPath.startsWith("/download/")) {
            // the update's package at the link getAppInit hands out: a small file made from the published version
            return if (url.encodedPath != "/download/mp-$appVersion.apk") MockResponse().setResponseCode(404)
            else MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive").setBody(okio.Buffer().writeUtf8("mp $appVersion\n".repeat(1024)))
        }
        accounts.uploads[url.encodedPath]?.let { (type, bytes) -> return MockResponse().setHeader("Content-Type", type).setBody(okio.Buffer().write(bytes)) }
        val params = HashMap<String, Any?>()
        url.queryParameterNames.forEach { params[it] = url.queryParameter(it) }
        val raw = request.body.readByteString()
        val body = raw.utf8()
        val type = request.getHeader("Content-Type") ?: ""
        if (body.isNotBlank()) runCatching {
            when {
                type.contains("json") || body.trimStart().startsWith("{") ->
                    params.putAll(gson.fromJson<Map<String, Any?>>(body, object : TypeToken<Map<String, Any?>>() {}.type))
                type.contains("form-urlencoded") -> body.split("&").filter { "=" in it }.forEach {
                    params[URLDecoder.decode(it.substringBefore("="), "UTF-8")] = URLDecoder.decode(it.substringAfter("="), "UTF-8")
                }
                // the uploaded files, one a part: file name and bytes
                type.contains("multipart") -> params["files"] = MultipartReader(okio.Buffer().write(raw), type.substringAfter("boundary=")).use { reader ->
                    generateSequence { reader.nextPart() }.mapNotNull { part ->
                        Regex("filename=\"([^\"]*)\"").find(part.headers["Content-Disposition"].orEmpty())?.let { it.groupValues[1] to part.body.readByteArray() }
                    }.toList()
                }
                else -> Unit
            }
        }
        val path = url.encodedPath.replace(Regex("/+"), "/")
        val handler = routes["${request.method} $path"]
        val reply = if (handler == null) fail(404, "no such endpoint: ${request.method} $path")
        else try {
            synchronized(this) { handler(Req(request.method!!, path, params) { request.getHeader(it) }) }
        } catch (e: Exception) {
            fail(500, e.toString())
        }
        println("backend: ${request.method} $path -> ${reply.code} ${if (reply.code == 1) "" else reply.msg}")
        val json = gson.toJson(mapOf("code" to reply.code, "msg" to reply.msg, "data" to reply.data))
        return MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(json)
    }

    private val socketListener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            sockets[webSocket] = ConcurrentHashMap.newKeySet()
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            if (!text.trimStart().startsWith("{")) return
            val msg = JsonParser.parseString(text).asJsonObject
            val keys = msg.get("symbols")?.asString.orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() }
            val subscribed = sockets.getOrPut(webSocket) { ConcurrentHashMap.newKeySet() }
            when (msg.get("action")?.asString) {
                "SUBSCRIBE" -> {
                    subscribed.addAll(keys)
                    keys.forEach { key -> market.pushRow(key)?.let { webSocket.send(it) } }
                }
                "DELSUBSCRIBE" -> subscribed.removeAll(keys.toSet())
            }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            sockets.remove(webSocket)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            sockets.remove(webSocket)
        }
    }

    /** Keys the sockets have subscribed now. */
    fun subscriptions(): Set<String> = sockets.values.flatten().toSet()

    /**
     * Moves the price process on by one step, fills the orders the new prices reach, raises the
     * price alerts they cross, and pushes a row to every socket for each key it subscribed.
     */
    fun push() {
        synchronized(this) {
            step++
            trading.match()
            accounts.checkWarnings()
        }
        sockets.forEach { (socket, keys) -> keys.forEach { key -> market.pushRow(key)?.let { socket.send(it) } } }
    }
}
