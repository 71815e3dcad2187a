/*
 * Notifies the adapter that each row from 0 to items.size - 1 changed, passing payload 200.
 */
package fragment

import bean.IPOBean

internal class NotifyItemsChangedLambda(
    private val items: List<IPOBean>,
    private val fragment: IpoListFragment3
) {
    suspend operator fun invoke() {
        (0..<items.size).forEach { i: Int ->
            fragment.adapter.notifyItemChanged(i, 200)
        }
    }
}
