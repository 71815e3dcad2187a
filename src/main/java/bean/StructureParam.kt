/*
 * Bundles a direction, discount flag, key and Options into one structure parameter.
 */
package bean

data class StructureParam(
    val direction: Int,
    val discount: Boolean,
    val key: String,
    val options: Options
)
