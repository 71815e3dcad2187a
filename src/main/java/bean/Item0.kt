/*
 * Immutable selectable product record holding quote settings, currency, period and parameter
 * lists, and investment amount rules.
 */
package bean

data class Item0(
    val autoBestPrice: Double,
    val autoPushQuote: Double,
    val autoUpQuote: Double,
    val currencyList: List<WealthCy>?,
    val fromType: Int,
    val id: Int,
    val key: String,
    val nominalPrincipalMin: String?,//最小起投资金
    val nominalPrincipalMultiple: String?,//起投金额倍数
    val nominalPrincipalStep: String?,//递增金额
    val params: List<WealthParam>?,
    val periodList: List<WealthPeriod>?,
    val periodMultiple: Int,
    val productName: String?,
    val sort: Int
) : SelectBean()
