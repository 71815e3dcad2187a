/*
 * Hands the stored list, even null, to the adapter if the fragment has one.
 */
package fragment

import bean.OptionalsBean

class DeliverOptionals(private val fragment: OptionsFragment, private val list: MutableList<OptionalsBean>?) {
    operator fun invoke(){
        val adapter = fragment.adapter
        adapter?.updateOptionals(list)
    }
}
