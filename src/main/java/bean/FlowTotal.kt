package bean

/**
 * A connect channel's net flow summed over the last 5, 20 and 60 days.
 */
data class FlowTotal(var d5: Double = 0.0, var d20: Double = 0.0, var d60: Double = 0.0)
