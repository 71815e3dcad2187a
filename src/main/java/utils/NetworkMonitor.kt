/*
 * Tracks whether a network offers internet access and broadcasts changes on EventBus as
 * NetWorkStatusEvent values 1 or -1. ConnectivityManager callbacks update networkState, clear
 * queued messages and schedule a main-thread message one second later whose what holds the new
 * state. The handler posts the event and re-sends the same message every two seconds while
 * retryCount is below MAX_RETRIES. startMonitoring must run first: until then connectivityManager
 * is null and isNetworkAvailable reports false.
 */
package utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import android.os.Message

import androidx.lifecycle.LifecycleObserver

import app.MyApplication

import event.NetWorkStatusEvent

import org.greenrobot.eventbus.EventBus

object NetworkMonitor : LifecycleObserver {
    private var connectivityManager: ConnectivityManager? = null

    // 1: 网络可用，-1: 网络不可用
    private var networkState: Int = 1

    // 重试相关变量
    private var retryCount: Int = 0
    private const val MAX_RETRIES: Int = 3

    // 重试 Handler
    private val handler: Handler? = Handler(Looper.getMainLooper()) { msg: Message ->
        val state = msg.what
        EventBus.getDefault().post(NetWorkStatusEvent(state))

        // 如果没有达到最大重试次数，则重新发送检测
        synchronized(NetworkMonitor) {
            if (retryCount < MAX_RETRIES) {
                retryCount++
                handler?.sendEmptyMessageDelayed(msg.what, 2000)
            }
        }
        false
    }

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // Every callback resets the count, even one that leaves the state unchanged, so a
            // callback during a repeat sequence lengthens it.
            synchronized(NetworkMonitor) { retryCount = 0 } // 重置重试次数
            if (networkState != 1) {
                networkState = 1
                handler?.removeCallbacksAndMessages(null) // 清空之前的消息，避免重复
                handler?.sendEmptyMessageDelayed(networkState, 1000)
            }
        }

        override fun onLost(network: Network) {
            val cm = connectivityManager
            // The loss is ignored while any other network still reports internet capability, so
            // losing one of two connections sends nothing.
            if (cm != null && cm.allNetworks.any {
                    it != network && cm.getNetworkCapabilities(it)
                        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
                }) return
            synchronized(NetworkMonitor) { retryCount = 0 } // 重置重试次数
            if (networkState != -1) {
                networkState = -1
                handler?.removeCallbacksAndMessages(null) // 清空之前的消息，避免重复
                handler?.sendEmptyMessageDelayed(networkState, 1000)
            }
        }

        override fun onUnavailable() {
            synchronized(NetworkMonitor) { retryCount = 0 } // 重置重试次数
            // 在网络变为不可用时，也可以进行网络状态的通知
            if (networkState != -1) {
                networkState = -1
                handler?.removeCallbacksAndMessages(null)
                handler?.sendEmptyMessageDelayed(networkState, 1000)
            }
        }

        // Any capability change marks the state available, whatever the new capabilities contain.
        override fun onCapabilitiesChanged(
            network: Network,
            capabilities: NetworkCapabilities
        ) {
            synchronized(NetworkMonitor) { retryCount = 0 } // 重置重试次数
            if (networkState != 1) {
                networkState = 1
                handler?.removeCallbacksAndMessages(null) // 清空之前的消息，避免重复
                handler?.sendEmptyMessageDelayed(networkState, 1000)
            }
        }
    }

    fun startMonitoring(context: Context = MyApplication.appContext()) {
        connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val request: NetworkRequest = NetworkRequest.Builder().build()
        connectivityManager?.registerNetworkCallback(request, networkCallback)
    }

    fun stopMonitoring() {
        handler?.removeCallbacksAndMessages(null)
        connectivityManager?.unregisterNetworkCallback(networkCallback)
    }

    @JvmStatic
    fun isNetworkAvailable(): Boolean = isNetworkAvailable

    /**
     * The getter is renamed for the JVM because its default name would clash with the
     * isNetworkAvailable function's signature.
     */
    @get:JvmName("networkAvailableValue")
    val isNetworkAvailable: Boolean
        get() {
            // Reads the live active network rather than networkState, so the answer can differ
            // from the last broadcast event.
            val manager: ConnectivityManager? = connectivityManager
            if (manager != null) {
                val activeNetwork = manager.getActiveNetwork()
                val nwInfo = manager.getNetworkCapabilities(activeNetwork)
                return (nwInfo != null) && nwInfo.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
            return false
        }
}
