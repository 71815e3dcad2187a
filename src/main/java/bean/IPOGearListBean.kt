package bean

/**
 * The subscription gears of an IPO.
 */
data class IPOGearListBean(var list: MutableList<GearBean>?)
