/*
 * Keeps one WebSocket to AppConfig.hostQuotesWebsocket for quote pushes and passes each text frame
 * to the ConnectionCallback. A handler on the creating thread's looper drives two message chains:
 * message 99 re-runs connect as a reconnect or as an 11-second check, and message 1 sends "ping"
 * every 10 s once the socket opens. The listener callbacks set isConnected, isConnecting and
 * retryCount, which connect reads to decide whether to open a new socket. The last string sent is
 * saved in Hawk under stockSubStr, and disconnect deletes it.
 */
package http

import activity.MainActivity
import android.os.Looper
import app.AppConfig
import com.orhanobut.hawk.Hawk
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONException
import org.json.JSONObject
import utils.ApiConfig
import utils.ConnectionCallback
import utils.LogUtils
import utils.WeakHandler

/**
 * 股票行情WebSocket连接管理类
 *
 * 该类基于OkHttp实现WebSocket连接。
 * 负责股票行情数据的实时推送连接管理，包括连接建立、维护、重连、订阅管理等功能。
 *
 * 主要功能：
 * - WebSocket连接的自动管理和维护
 * - 实时股票行情数据订阅和推送
 * - 连接失败时的自动重连机制
 * - 定时心跳检测保持连接活跃
 * - 连接状态管理和回调通知
 *
 */
class StockQuoteSocket {

    /** WebSocket实例，用于管理与服务器的连接 */
    private var webSocket: WebSocket? = null

    /** 连接状态标识，true表示已连接，false表示未连接 */
    var isConnected: Boolean = false

    /** 当前重试次数，用于控制自动重连机制 */
    private var retryCount: Int = 0

    /** 连接状态回调监听器，用于通知连接状态变化 */
    var listener: ConnectionCallback? = null

    /** 连接过程中临时标识，防止重复连接 */
    var isConnecting: Boolean = false

    /**
     * Message 99 calls connect() with force false. If the creating thread has no looper, messages
     * run on the main thread.
     */
    private val mHandler = WeakHandler(
        if (Looper.myLooper() != null) Looper.myLooper()!!
        else Looper.getMainLooper()
    ) { msg ->
        when (msg.what) {
            1 -> {
                sendPing()
            }
            99 -> {
                connect()
            }
        }
        false
    }

    /** WebSocket服务器地址，当前使用的行情服务器地址 */
    var host: String = ""


    /**
     * 断开WebSocket连接
     * 关闭连接并清理相关资源
     */
    fun disconnect() {
        Hawk.delete("stockSubStr")
        mHandler.removeMessages(99)
        mHandler.removeMessages(1)
        // With no socket, the flags are left unchanged, but the pending messages and the saved
        // subscription are still cleared above.
        if (webSocket != null) {
            // 1000 is the WebSocket protocol's normal-closure code. close returns false if the
            // socket is already closing or closed.
            val shutdown = webSocket?.close(1000, "manual close")
            LogUtils.info(TAG, "shutDownFlag $shutdown")
            this.isConnected = false
            this.isConnecting = false
            // Pending reconnect and ping messages were removed above, so only a later connect()
            // call opens a new socket.
            webSocket = null
        }
    }

    /**
     * 建立WebSocket连接
     *
     * 仅在应用处于前台时执行；服务器地址变化时重置连接状态和重试次数。
     * 未连接且不在连接中时发起连接，重试次数达到60次后不再连接。
     *
     * @param force false: 根据条件决定是否立即连接；true: 1秒后再尝试连接
     */
    fun connect(force: Boolean = false) {
        // Outside the foreground nothing is rescheduled, so the 11-second check chain ends here
        // until connect is called again.
        if (!MainActivity.isForegroundState()) {
            return
        }
        mHandler.removeMessages(99)
        if (force) {
            // A forced call counts as an attempt but opens nothing now. The message 99 one second
            // later runs the normal path, which counts another, so one forced call raises
            // retryCount by 2 in total.
            mHandler.sendEmptyMessageDelayed(99, 1000)
            retryCount++
            return
        }
        val newUrl: String = AppConfig.hostQuotesWebsocket
        // A new address gets fresh flags and a fresh budget of MAX_RETRY attempts. Any old socket
        // is cancelled below.
        if (host != newUrl) {
            this.isConnecting = false
            this.isConnected = false
            retryCount = 0
            host = newUrl
        }
        if (!isConnected) {
            // While isConnecting stays true, this returns without scheduling another check, so
            // progress depends on a listener callback clearing the flag. After 60 counted
            // attempts, no new socket is opened until the host changes or onOpen resets the count.
            if (isConnecting || retryCount >= MAX_RETRY) return
            this.isConnecting = true
            LogUtils.info(TAG, "connect $host")
            if (webSocket != null) {
                // 取消WebSocket连接
                webSocket?.cancel()
                webSocket = null
            }
            //正式请求WebSocket
            val request = Request.Builder().url("$host/push.v1/websocket").build()
            // 10000 ms covers connect, write and read, one second under the 11 s check scheduled
            // below, so a stalled attempt normally fails before the check runs.
            val httpClient = ApiClients.createHttpClient(10000)
            webSocket = httpClient.newWebSocket(request, StockSocketListener())
            //11秒后再次检查连接状态
            mHandler.sendEmptyMessageDelayed(99, 11000)
            //尝试重连次数加1
            retryCount++
        } else {
            LogUtils.info(TAG, "已连接，无需重连")
        }
    }

    /**
     * 发送原始字符串数据到WebSocket服务器
     *
     * 直接发送原始字符串数据，不进行参数包装或解析
     *
     * @param jsonStr 要发送的原始字符串数据
     */
    fun sendRaw(jsonStr: String) {
        if (jsonStr.isBlank()) return
        try {
            webSocket?.send(jsonStr)
            // The string is saved even when webSocket is null and nothing was sent.
            Hawk.put("stockSubStr", jsonStr)
            LogUtils.debug("StockQuoteWebSocket_send: $jsonStr")
        } catch (e: JSONException) {
            LogUtils.warn("StockQuoteWebSocket_send: ${e.message}")
        }
    }

    /**
     * 发送订阅消息
     *
     * 将操作类型和股票代码组装成JSON发送到WebSocket服务器，并保存最近一次发送的内容
     *
     * @param action 操作类型
     * @param paramsStr 股票代码字符串，为空时不发送
     */
    fun subscribe(action: String?, paramsStr: String?) {
        if (paramsStr.isNullOrBlank()) return
        try {
            // For example, action "sub" with "AAPL,MSFT" sends
            // {"action":"sub","symbols":"AAPL,MSFT"}. With a null action, JSONObject.put drops the
            // key, so only symbols is sent.
            val jsonObject =
                JSONObject().put("action", action).put("symbols", paramsStr)

            val jsonStr = jsonObject.toString()
            webSocket?.send(jsonStr)
            Hawk.put("stockSubStr", jsonStr)
            LogUtils.debug("StockQuoteWebSocket_send: $jsonObject")
        } catch (e: JSONException) {
            LogUtils.warn("StockQuoteWebSocket_send: ${e.message}")
        }
    }

    /**
     * 发送心跳消息
     *
     * 发送ping消息，并在10秒后再次发送
     */
    private fun sendPing() {
        // 发送心跳消息
        try {
            LogUtils.info(TAG, "StockQuoteWebSocket_send ping")
            webSocket?.send("ping")
        } catch (e: Exception) {
            LogUtils.error(TAG, "sendPing " + e.message)
        }
        // Reschedules itself after every ping, whatever send returned, so the chain runs until
        // message 1 is removed by disconnect, onOpen or onFailure.
        mHandler.sendEmptyMessageDelayed(1, 10000)
    }

    /**
     * WebSocket监听类
     *
     * 处理WebSocket连接的各种事件回调，包括连接打开、消息接收、连接关闭、失败等事件
     */
    private inner class StockSocketListener : WebSocketListener() {
        /**
         * WebSocket连接打开回调
         *
         * 当WebSocket连接成功建立时调用
         *
         * @param webSocket WebSocket实例
         * @param response OkHttp响应对象
         */
        override fun onOpen(webSocket: WebSocket, response: Response) {
            retryCount = 0 // 重置重试次数
            isConnecting = false
            isConnected = true
            LogUtils.info(TAG, "股票行情连接成功")
            listener?.resetHandlerTimers(0)
            // Removing first keeps a second onOpen from starting a parallel ping chain.
            mHandler.removeMessages(1)
            mHandler.sendEmptyMessageDelayed(1, 10000)
        }

        /**
         * WebSocket消息接收回调
         *
         * 当接收到WebSocket服务器推送的消息时调用
         *
         * @param webSocket WebSocket实例
         * @param text 接收到的消息内容
         */
        override fun onMessage(webSocket: WebSocket, text: String) {
            // 接收到消息
            isConnecting = false
            // Any frame shows the link is up, even one arriving while a connect is still marked as
            // in progress.
            isConnected = true
            if (ApiConfig.isDebugMode)
                LogUtils.info(TAG, text)
            listener?.onStringReceived(0, text)
        }

        /**
         * WebSocket连接失败回调
         *
         * 当WebSocket连接失败时调用，包括连接错误、服务器错误等
         *
         * @param webSocket WebSocket实例
         * @param t 异常信息
         * @param response 可选的OkHttp响应对象
         */
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            isConnecting = false
            isConnected = false
            if (response != null) {
                LogUtils.error(
                    TAG,
                    "FutureWebSocket onFailure" + "响应码: " + response.code + ", 响应信息: " + response.message
                )
            } else {
                LogUtils.error(TAG, "FutureWebSocket onFailure" + "股票行情连接异常断开")
            }

            //清除所有消息并在1秒后重连
            mHandler.removeCallbacksAndMessages(null)
            mHandler.sendEmptyMessageDelayed(99, 1000)
        }

        /**
         * WebSocket连接关闭回调
         *
         * 当WebSocket连接正常关闭时调用
         *
         * @param webSocket WebSocket实例
         * @param code 关闭代码
         * @param reason 关闭原因
         */
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            isConnecting = false
            isConnected = false
            LogUtils.info(TAG, "股票行情连接断开")
            // No reconnect is scheduled here. Only a message 99 still queued from connect, or a
            // later connect call, opens a new socket.
            listener?.onStatusChanged(0)
        }
    }

    companion object {
        /** 日志标签，用于标识WebSocket相关的日志输出 */
        private const val TAG = "StockQuoteWebSocket"

        /** 最大重试次数，超过此次数将停止自动重连 */
        private const val MAX_RETRY = 60

        /**
         * 获取StockQuoteSocket单例实例
         *
         * 使用线程安全的单例模式创建StockQuoteSocket实例
         *
         * @return StockQuoteSocket实例
         */
        val instance: StockQuoteSocket by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // Created on first access, so the handler binds to the looper of whichever thread
            // touches instance first.
            StockQuoteSocket()
        }
    }

}
