/*
 * Removes one option by id from both the fragment's visible adapter list and the cached option
 * list. It posts a delete event and shows a toast when the option was on screen, and it posts a
 * refresh event for the same market type once the visible list is empty.
 */
package fragment

import app.OptionalsCache
import com.sylelix.mp.R
import event.OptionEditEvent
import event.OptionRefreshEvent
import org.greenrobot.eventbus.EventBus
import utils.StockUtils
import utils.ToastUtils2

internal class DeleteOptionAction(
    private val fragment: OptionFragment,
    private val optionId: String
) {
    suspend operator fun invoke() {
        // Only the first entry with a matching id is removed. The break also stops the loop right
        // after removeAt changes the list being iterated.
        for ((index, bean) in fragment.bindView.optionView.optionAdapter.data.withIndex()) {
            if (bean.id == optionId) {
                fragment.bindView.optionView.optionAdapter.removeAt(index)
                val optionEditEvent =
                    OptionEditEvent(fragment.marketType, "delete")
                optionEditEvent.optionId = optionId
                EventBus.getDefault().post(optionEditEvent)
                ToastUtils2.show(StockUtils.getStringRes(fragment.context, R.string.Qn))
                break
            }
        }

        // The cache is updated on its own, even when the id was not on screen. When indexOfFirst
        // returns -1, the range check skips both the removal and the write-back.
        val options = OptionalsCache.allOptionals
        val index = options.indexOfFirst { it.id == optionId }
        if (index in 0..options.lastIndex) {
            options.removeAt(index)
            OptionalsCache.setOptionals(options)
        }

        // This is checked after removal, so deleting the last visible option triggers a refresh.
        if (fragment.bindView.optionView.optionAdapter.data.isEmpty()) {
            EventBus.getDefault().post(OptionRefreshEvent(fragment.marketType))
        }
    }
}
