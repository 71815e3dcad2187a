package bean

/**
 * The user's quote level of one market: positive real-time, negative delayed, 0 none.
 */
data class QtCardBean(val level: Int)
