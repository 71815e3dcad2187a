/*
 * Notifies one adapter that every position from 0 to items.size - 1 changed, passing payload 200.
 * A launchType of 0 uses hotAdapter, 1 uses stockAdapter, and any other value notifies nothing.
 */
package activity

import bean.StockBaseBean

internal class NotifyItemsChangedTask(
    private val items: List<StockBaseBean>,
    private val launchType: Int,
    private val activity: SearchActivity
) {
    fun run() {
        for (i in 0 until items.size) {
            when (launchType) {
                0 -> {
                    activity.hotAdapter.notifyItemChanged(i, 200)
                }
                1 -> {
                    activity.stockAdapter.notifyItemChanged(i, 200)
                }
            }
        }
    }
}
