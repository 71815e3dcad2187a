/*
 * Mutable data class holding one symbol's identity, market, close and latest prices, and an
 * integer precision.
 */
package bean

data class SymbolInfoBean(var name: String,
                          var symbol: String,
                          var securityType: String,
                          var market: String,
                          var close: Double,
                          var latestPrice: Double,
                          var precision: Int
)
