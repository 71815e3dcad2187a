/*
 * Re-sorts the adapter's current data, posts an OptionStyleEvent, and for style 1 reschedules
 * handler message 4.
 */
package fragment

import event.OptionStyleEvent
import org.greenrobot.eventbus.EventBus

internal fun OptionFragment.OptionStyleUpdater(
    option: OptionFragment,
    style: Int,
) {
    val options = option.sortOptions(option.bindView.optionView.optionAdapter.data)
    option.bindView.optionView.optionAdapter.setList(options)
    EventBus.getDefault().post(OptionStyleEvent(option.marketType, style))
    if (style == 1) {
        if (option.handler != null) {
            // Clearing any pending message 4 first leaves only one, due 50 ms later.
            option.handler?.removeMessages(4)
        }
        if (option.handler != null) {
            option.handler?.sendEmptyMessageDelayed(4, 50L)
        }
    }
}
