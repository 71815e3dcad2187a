package bean

/**
 * A plate (sector or concept): its code, its own quote and the quotes of its leading stocks.
 */
class PlateBean : StockIdBean() {
    var code: String? = null
    var title: String? = null
    var background: String? = null
    var plateQuote: PlateNameBean? = null
    var list: List<QuoteBean>? = null
}
