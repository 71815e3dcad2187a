/*
 * Pairs nullable buy-side and sell-side QueueBean lists, and equality compares both lists.
 */
package bean

data class QueueListBean(val buy: List<QueueBean>?, val sell: List<QueueBean>?) : StockIdBean()
