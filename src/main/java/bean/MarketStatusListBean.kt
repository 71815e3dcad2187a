/*
 * Each market's status; the list itself may be null.
 */
package bean

data class MarketStatusListBean(val list: List<MarketStatusInfoBean>?)
