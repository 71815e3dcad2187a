/*
 * Serves a fixed list of fragments to a pager, one page per fragment, in list order.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentListPagerAdapter2(fm: FragmentManager, list: List<Fragment>) :
    FragmentPagerAdapter(fm, 1) {

    private val fragments: MutableList<Fragment> = ArrayList()

    /**
     * Copies the caller's list, so later changes to that list leave the pages and the page count
     * unchanged.
     */
    init {
        fragments.clear()
        fragments.addAll(list)
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

}
