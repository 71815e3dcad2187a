package bean

/**
 * The capital distribution of a stock: inflow and outflow by order size, the day's net flow line
 * and the market it trades in.
 */
data class FundsDistDataBean(var dist: Dist?, var flow: List<FundsFlowBean>?, var time: Long) {
    var market: String? = null

    data class Dist(var `in`: Amounts?, var out: Amounts?)

    data class Amounts(var maxAmount: Double?, var midAmount: Double?, var minAmount: Double?)
}
