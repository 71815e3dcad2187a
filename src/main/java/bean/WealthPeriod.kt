package bean

/**
 * A product period: period units of unit.
 */
data class WealthPeriod(val period: Int, val unit: Int)
