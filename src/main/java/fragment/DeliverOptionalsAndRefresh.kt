package fragment

import bean.OptionalsBean

class DeliverOptionalsAndRefresh(private val fragment: OptionsFragment, private val list: MutableList<OptionalsBean>?){
    operator fun invoke() {
        val adapter = fragment.adapter
        // subscribeCode runs after the update, so it sees the new list, and runs even with no
        // adapter.
        adapter?.updateOptionals(list)
        fragment.subscribeCode()
    }
}
