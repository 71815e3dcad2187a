package http

import java.io.IOException
import okhttp3.Call
import okhttp3.EventListener
import utils.LogUtils

/**
 * The event listener of the host clients: logs how long each call took and why a call failed.
 */
object EventFactoryHolder {
    @JvmField
    val FACTORY: EventListener.Factory = EventListener.Factory { CallTimer() }

    private class CallTimer : EventListener() {
        private var start = 0L

        override fun callStart(call: Call) {
            start = System.nanoTime()
        }

        override fun callEnd(call: Call) {
            LogUtils.d("HttpEvent", "${call.request().url.encodedPath} ${(System.nanoTime() - start) / 1000000} ms")
        }

        override fun callFailed(call: Call, ioe: IOException) {
            LogUtils.w("HttpEvent", "${call.request().url.encodedPath} failed: ${ioe.message}")
        }
    }
}
