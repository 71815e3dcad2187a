package event

/**
 * A watchlist tab switched its row style; marketType names the sender.
 */
data class OptionStyleEvent(val marketType: String, val type: Int)
