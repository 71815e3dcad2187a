package utils

/**
 * Told by the quote socket what happens to its connection: a status change, a text message, the
 * reserved event and when the data timers are to restart. status is the socket's state.
 */
interface ConnectionCallback {
    fun onStatusChanged(status: Int)

    fun onStringReceived(status: Int, message: String?)

    fun onReserved(status: Int)

    fun resetHandlerTimers(status: Int)
}
