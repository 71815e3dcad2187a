/*
 * Asks the fragment's grid adapter to refresh every position from 0 up to one less than the hot
 * wealth list's size, passing 200 as the change payload.
 */
package fragment

import bean.HotWealthBean

import kotlinx.coroutines.CoroutineScope

internal class NotifyHotWealthChanged(
    private val hotWealthList: List<HotWealthBean>,
    private val wealth: WealthFragment
) {

    suspend operator fun invoke() {
        var i = 0
        val size = hotWealthList.size
        while (i < size) {
            wealth.gridAdapter.notifyItemChanged(i, 200)
            i++
        }
    }
}
