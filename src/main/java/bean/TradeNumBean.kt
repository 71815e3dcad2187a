package bean

/**
 * One quick quantity choice of the trade page: its kind and value.
 */
class TradeNumBean {
    var type: Int = 0
    var value: String? = null
}
