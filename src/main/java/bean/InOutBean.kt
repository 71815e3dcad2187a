package bean

/**
 * One connect channel's quota: the remaining amount and the net inflow of the day.
 */
data class InOutBean(var amtRemain: Double?, var netIn: Double?)
