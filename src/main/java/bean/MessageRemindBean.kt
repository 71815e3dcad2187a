package bean

/**
 * A pushed message: title, text and push time in seconds.
 */
data class MessageRemindBean(var title: String?, var content: String?, var pushTime: Long = 0)
