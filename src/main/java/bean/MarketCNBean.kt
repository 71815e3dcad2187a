package bean

/**
 * The stock connect data of the market page: the north- and southbound flows with their history,
 * and each channel's quota.
 */
data class MarketCNBean(var flow: Flow?, var amount: Amount?) {
    data class Flow(var hk2cn: Hk2cnBean?, var cn2hk: Cn2hkBean?)

    data class Amount(var hk2sh: InOutBean?, var hk2sz: InOutBean?, var sh2hk: InOutBean?, var sz2hk: InOutBean?)
}
