package bean

/**
 * A month of the month picker.
 */
data class MonthInfo(var year: Int, var month: Int) : SelectBean()
