/*
 * Supplies a fixed number of GuideFragment pages to a ViewPager2, passing each page its own
 * position.
 */
package adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import base.FragmentFactory
import fragment.GuideFragment

class IndexFragmentAdapter(fragmentActivity: FragmentActivity, private val count: Int) :
    FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return count
    }

    /**
     * Each call builds a new fragment and stores the page position under the key "index", so page
     * 2 gets index 2.
     */
    override fun createFragment(position: Int): Fragment {
        return FragmentFactory.newClassInstance<GuideFragment>(GuideFragment::class.java).apply {
            arguments = Bundle().apply {
                putInt("index", position)
            }
        }
    }
}
