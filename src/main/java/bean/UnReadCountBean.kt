package bean

/**
 * The number of unread messages.
 */
data class UnReadCountBean(var count: Int = 0)
