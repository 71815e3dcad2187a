package event

/**
 * Asks the watchlist tabs to reload; marketType names the sender.
 */
data class OptionRefreshEvent(val marketType: String)
