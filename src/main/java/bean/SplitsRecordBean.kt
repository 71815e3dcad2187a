package bean

/**
 * The dividend and split records of a stock.
 */
data class SplitsRecordBean(var list: MutableList<ListBean>?) {
    /**
     * One record: its type, scheme, the register and payment dates (dealTime, seconds) and figures.
     */
    data class ListBean(
        var type: Int = 0,
        var dealTime: Long = 0,
        var scheme: String?,
        var registerNum: String?,
        var paymentNum: String?,
        var registerPrice: String?,
        var paymentPrice: String?
    )
}
