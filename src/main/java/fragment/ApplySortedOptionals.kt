package fragment

import bean.OptionalsBean

/**
 * Defers applySorted on this fragment and list until the instance is invoked.
 */
class ApplySortedOptionals(private val fragment: OptionsFragment, private val list: MutableList<OptionalsBean>) {
    operator fun invoke() = applySorted(fragment, list)
}
