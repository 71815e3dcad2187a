package bean

/**
 * One point of the net capital flow line: time in seconds and the net flow.
 */
data class FundsFlowBean(var date: Long = 0, var chg: Double = 0.0)
