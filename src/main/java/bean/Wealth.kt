/*
 * Wraps an optional, mutable list of AllowMarketType values.
 */
package bean

data class Wealth(
      var allowCurrencyList: MutableList<AllowMarketType>?
)
