/*
 * Carries an entry's min, max, step, precision, value, flags and optional choice options.
 */
package bean

data class Config(
    val isQuoteItem: Int,
    val max: Int,
    val min: Int,
    val options: List<Option>?,
    val precision: Int,
    val required: Boolean,
    val selected: String?,
    val show: Int,
    val step: Int,
    val value: Int,
)
