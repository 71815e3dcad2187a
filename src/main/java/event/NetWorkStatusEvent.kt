package event

/**
 * Network state: 1 connected, -1 lost.
 */
data class NetWorkStatusEvent(val status: Int)
