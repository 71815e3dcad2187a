package bean

/**
 * How many stocks of a market fall in each gain band, from the biggest rise to the biggest fall.
 */
data class GainDistributeBean(var list: MutableList<Int>?)
