package bean

/**
 * A year of the month picker with its months.
 */
data class YearInfo(var year: Int, var monthList: MutableList<MonthInfo>?)
