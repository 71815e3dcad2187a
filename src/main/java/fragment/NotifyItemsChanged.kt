/*
 * Asks the fragment's adapter to redraw positions 0 to items.size − 1, doing nothing when the
 * adapter is null.
 */
package fragment

import bean.StockBaseBean

object NotifyItemsChanged {
    fun run(items: List<StockBaseBean>, fragment: QuoteDetailFragment) {
        for (i in 0 until items.size) {
            fragment.adapter?.notifyItemChanged(i)
        }
    }
}
