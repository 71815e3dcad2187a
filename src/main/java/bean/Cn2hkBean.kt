package bean

/**
 * Southbound (Shanghai and Shenzhen to Hong Kong) flow: the 5, 20 and 60 day totals of each
 * channel and the daily line with the Hong Kong index.
 */
data class Cn2hkBean(var updateTime: String?, var total: Total?, var kline: List<Kline>?) {
    data class Total(var sh2hk: FlowTotal?, var sz2hk: FlowTotal?)

    data class Kline(
        var date: String?,
        var sh2hk: Double = 0.0,
        var sz2hk: Double = 0.0,
        var hkIndex: Double = 0.0
    )
}
