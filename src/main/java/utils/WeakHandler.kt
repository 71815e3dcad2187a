package utils

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

/**
 * A Handler that holds its callback weakly, so a queued message does not keep a finished screen
 * alive: the WeakHandler itself (owned by the screen) holds the callback; the inner Handler only
 * a weak reference to it. Once the owner is gone, pending messages are dropped.
 */
class WeakHandler(looper: Looper, callback: (Message) -> Boolean) {
    private val callback: (Message) -> Boolean = callback
    private val handler = InnerHandler(looper, WeakReference(this.callback))

    private class InnerHandler(looper: Looper, private val callback: WeakReference<(Message) -> Boolean>) :
        Handler(looper) {
        override fun handleMessage(msg: Message) {
            callback.get()?.invoke(msg)
        }
    }

    fun sendMessage(msg: Message): Boolean = handler.sendMessage(msg)

    fun sendEmptyMessage(what: Int): Boolean = handler.sendEmptyMessage(what)

    fun sendEmptyMessageDelayed(what: Int, delayMillis: Long): Boolean =
        handler.sendEmptyMessageDelayed(what, delayMillis)

    fun sendMessageDelayed(msg: Message, delayMillis: Long): Boolean = handler.sendMessageDelayed(msg, delayMillis)

    fun hasMessages(what: Int): Boolean = handler.hasMessages(what)

    fun removeMessages(what: Int) = handler.removeMessages(what)

    fun removeCallbacksAndMessages(token: Any?) = handler.removeCallbacksAndMessages(token)
}
