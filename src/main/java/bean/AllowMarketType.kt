package bean

/**
 * A market the app shows ("HK", "US", "CN"), and whether it can be traded.
 */
data class AllowMarketType(val value: String?, val isSupportTrade: Boolean = false)
