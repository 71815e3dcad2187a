package bean

/**
 * A plate (industry or concept) with its gain and the stock leading it up.
 */
data class PlateNameBean(var key: String?, var name: String?, var gain: Double?, var leadUp: LeadUp?) {
    data class LeadUp(
        var name: String?,
        var market: String?,
        var securityType: String?,
        var latestPrice: String?,
        var precision: Int?,
        var gain: Double?,
        var chg: Double? = null
    )
}
