package bean

/**
 * Immutable daily record with no nulls; equality compares all three fields, including time.
 */
data class DayProfitBean(
    val profitRate: Double, //日收益率
    val indexGain: Double,  //指数涨幅
    val time: Long //日期
)
