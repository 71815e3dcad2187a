/*
 * Passes the options to updateOptions only while the option view has no bound adapter.
 */
package fragment

import bean.OptionalsBean

private fun OptionFragment.BindOptionsCoroutine(
    option: OptionFragment,
    optionals: List<OptionalsBean>?,
) {
    if (!option.bindView.optionView.isBindAdapter()) {
        option.updateOptions(optionals)
    }
}
