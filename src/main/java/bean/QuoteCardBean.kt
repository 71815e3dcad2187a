package bean

/**
 * A bought quote card: the market type it is for and the quote level it gives.
 */
data class QuoteCardBean(var type: String?, var level: Int = 0)
