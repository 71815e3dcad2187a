/*
 * Backs a ViewPager2 with a caller-supplied list of fragments, hosted by either a parent fragment
 * or an activity, and takes both the page count and the page content straight from that list.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.util.ArrayList

class FragmentListPagerAdapter : FragmentStateAdapter {
    /**
     * Kept by reference, so the caller's list and this adapter share the same fragment instances.
     */
    private var fragments: MutableList<Fragment> = ArrayList()
    private var titles: MutableList<String> = ArrayList()

    constructor(fragment: Fragment, fragments: MutableList<Fragment>) : super(fragment) {
        this.fragments = fragments
    }

    constructor(fragment: Fragment, fragments: MutableList<Fragment>, titles: MutableList<String>) : this(
        fragment,
        fragments
    ) {
        this.fragments = fragments
        this.titles = titles
    }

    constructor(fragmentActivity: FragmentActivity, fragments: MutableList<Fragment>) : super(fragmentActivity) {
        this.fragments = fragments
    }

    constructor(
        fragmentActivity: FragmentActivity,
        fragments: MutableList<Fragment>,
        titles: MutableList<String>
    ) : this(fragmentActivity, fragments) {
        this.fragments = fragments
        this.titles = titles
    }

    /**
     * Positions run from 0 to fragments.size - 1, so with three fragments position 2 returns the
     * third one.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemCount(): Int = fragments.size

}
