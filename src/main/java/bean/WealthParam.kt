/*
 * Describes one parameter: identifiers, name, type fields and an optional Config.
 */
package bean

data class WealthParam(
        val config: Config?,
        val id: Int,
        val key: String,
        val optionsProductId: Int,
        val paramsName: String,
        val paramsType: String,
        val type: Int
)
