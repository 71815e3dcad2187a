package bean

/**
 * A simulated account's assets and its profit of each day.
 */
data class SimulateSecuritiesAccountBean(var asset: SimulateAssetInfoBean?, var list: MutableList<DayProfitBean>?)
