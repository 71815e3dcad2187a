package bean

/**
 * The status of one market ("HK", "US", "CN").
 */
data class MarketStatusInfoBean(val marketType: String?, val statusInfo: MarketStatusBean?)
