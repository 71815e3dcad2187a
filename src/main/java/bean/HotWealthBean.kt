/*
 * Data class whose equality uses only nominalPrincipal, not StockBaseBean state.
 */
package bean

data class HotWealthBean(val nominalPrincipal: Double?) : StockBaseBean()
