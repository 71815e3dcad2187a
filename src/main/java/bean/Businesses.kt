/*
 * Groups nullable lists of string config items for currency, market and market type.
 */
package bean

data class Businesses(
    val currency: List<ConfigItemBean<String>>?,
    val market: List<ConfigItemBean<String>>?,
    val marketType: List<ConfigItemBean<String>>?,
)
