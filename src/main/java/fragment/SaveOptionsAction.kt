/*
 * Replaces the fragment's option adapter contents with the given list of options.
 */
package fragment

import bean.OptionalsBean

class SaveOptionsAction(
    private val fragment: OptionFragment,
    private val options: List<OptionalsBean>
) {

    suspend operator fun invoke() {
        fragment.bindView.optionView.optionAdapter.setList(options)
    }

}
