package bean

/**
 * Trading phase of a market (0 before pre-open, 1 pre-open, 2 open, 3 post-close, 4 closed) and its
 * open and close times in seconds; timezone names the market's clock.
 */
data class MarketStatusBean(var status: Int, var openTime: Long, var closeTime: Long, var timezone: String?) {
    /** The server's text for the phase. */
    var statusStr: String? = null
}
