package bean

/**
 * How many stocks of a market fall in each gain band, from the biggest rise to the biggest fall,
 * and the totals of rising, falling and unchanged stocks.
 */
data class GainDistributeBean(var list: MutableList<Int>?, var total: Total? = null) {
    data class Total(var up: Double, var low: Double, var zero: Double)
}
