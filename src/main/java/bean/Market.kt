package bean

/**
 * The market section of the app config: quote server nodes, the markets shown, the grey-market
 * channel, the default search list and the diagnosis page.
 */
data class Market(
    var quoteNodeList: MutableList<NodeBean>?,
    var allowMarketTypeList: List<AllowMarketType>?,
    var greyChannel: String?,
    var defaultSearchSecurityList: List<StockBaseBean>?,
    var diagnosisSharesInfo: DiagnosisSharesInfo?
) {
    data class DiagnosisSharesInfo(val uri: String?)
}
