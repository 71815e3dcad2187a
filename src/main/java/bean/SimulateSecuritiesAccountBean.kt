package bean

/**
 * A simulated account's assets and its profit of each day, with its positions and open entrusts.
 */
data class SimulateSecuritiesAccountBean(var asset: SimulateAssetInfoBean?, var list: MutableList<DayProfitBean>?,
    var positions: PageListBean<SimulatePositionBean>? = null, var entrust: PageListBean<SimulateEntrustBean>? = null)
