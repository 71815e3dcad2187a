package bean

/**
 * One slice of a pie chart: its value, label and colour.
 */
data class PieData(var value: Double, var label: String, var color: Int)
