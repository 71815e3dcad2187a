/*
 * Refreshes each row from 0 up to options.size in the fragment's recommend adapter, passing 200 as
 * the partial-update payload.
 */
package fragment

import bean.OptionalsBean

class NotifyOptionsChangedLambda(
    private val options: List<OptionalsBean>,
    private val fragment: OptionFragment
) {
    fun run() {
        for (i in options.indices) fragment.bindView.optionView.optionRecommendAdapter.notifyItemChanged(
            i,
            200
        )
    }
}
