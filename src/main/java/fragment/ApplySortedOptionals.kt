package fragment

import bean.OptionalsBean

/**
 * Defers showOptionals on this fragment and list until the instance is invoked.
 */
class ApplySortedOptionals(private val fragment: OptionsFragment, private val list: MutableList<OptionalsBean>) {
    operator fun invoke() = fragment.showOptionals(list)
}
