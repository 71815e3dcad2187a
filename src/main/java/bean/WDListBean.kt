package bean

/**
 * The order book of a stock: ask and bid levels, best first.
 */
data class WDListBean(var ask: MutableList<WDBean>?, var bid: MutableList<WDBean>?)
