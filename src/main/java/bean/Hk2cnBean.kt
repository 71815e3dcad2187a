package bean

/**
 * Northbound (Hong Kong to Shanghai and Shenzhen) flow: the 5, 20 and 60 day totals of each
 * channel and the daily line with the index of each market.
 */
data class Hk2cnBean(var updateTime: String?, var total: Total?, var kline: List<Kline>?) {
    data class Total(var hk2sh: FlowTotal?, var hk2sz: FlowTotal?)

    data class Kline(
        var date: String?,
        var hk2sh: Double = 0.0,
        var hk2sz: Double = 0.0,
        var shIndex: Double = 0.0,
        var szIndex: Double = 0.0
    )
}
