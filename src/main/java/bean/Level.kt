package bean

/**
 * The user's quote level per market: positive real-time, negative delayed, 0 none.
 */
data class Level(val HK: MarketLevel?, val US: MarketLevel?, val CN: MarketLevel?) {
    data class MarketLevel(val level: Int)
}
