package bean

/**
 * One IPO subscription gear: the quantity of shares and the amount it costs.
 */
data class GearBean(var qty: Int = 0, var amount: Double = 0.0)
