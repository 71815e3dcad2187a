package bean

/**
 * The financing ratios offered for an IPO subscription.
 */
data class IPOGearListFinanceBean(var list: MutableList<FinanceRatioBean>?)
