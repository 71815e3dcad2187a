package bean

/**
 * The order section of the enum config: texts of the trade status, price type, IPO
 * subscription status and order expire type values.
 */
data class OrderConfig(val trade: Trade?) {
    data class Trade(
        val status: MutableList<ConfigItemBean<Int>>?,
        val priceType: MutableList<ConfigItemBean<Int>>?,
        val ipoSubStatus: MutableList<ConfigItemBean<Int>>?,
        val expireType: MutableList<ConfigItemBean<Int>>?
    )
}
