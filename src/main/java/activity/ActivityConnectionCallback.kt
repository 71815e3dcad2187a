/*
 * Forwards socket callbacks to MainActivity: it reconnects StockQuoteSocket, passes text messages
 * to the activity's dispatcher and re-arms the activity's handler timers.
 */
package activity

import http.StockQuoteSocket
import app.UserPrefs
import utils.ConnectionCallback

class ActivityConnectionCallback(private val activity: MainActivity) : ConnectionCallback {

    /**
     * Reconnects only when the user is logged in and the status is 0; any other combination does
     * nothing.
     */
    override fun onStatusChanged(status: Int) {
        if (UserPrefs.isLoggedIn() && status == 0) {
            StockQuoteSocket.Companion.instance.connect(true)
        }
    }

    /**
     * Null, empty or whitespace-only messages are dropped, as is any message that arrives with a
     * non-zero status.
     */
    override fun onStringReceived(status: Int, message: String?) {
        if (!message.isNullOrBlank() && status == 0) {
            activity.dispatchSocketMessage(message)
        }
    }

    override fun onReserved(status: Int) {
        // ignore
    }

    /**
     * Each removeMessages runs before its re-post, so repeated calls push the deadlines back
     * (message 1 to 10 s, message 11 to 100 ms from now) instead of queuing extra copies.
     */
    override fun resetHandlerTimers(status: Int) {
        activity.handler?.removeMessages(1)
        activity.handler?.sendEmptyMessageDelayed(1, 10000L)
        activity.handler?.removeMessages(11)
        activity.handler?.sendEmptyMessageDelayed(11, 100L)
    }
}
