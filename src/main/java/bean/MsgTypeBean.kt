package bean

/**
 * A message type of the message centre with its icon, latest message, its push time in seconds
 * and the unread count.
 */
data class MsgTypeBean(
    var type: String?,
    var icon: String?,
    var content: String?,
    var pushTime: Long = 0,
    var unReadCount: Int = 0
)
