/*
 * Provides one StockListFragment per title for a ViewPager, passing each one the shared market
 * type and its tab position as arguments.
 */
package adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import base.FragmentFactory
import fragment.StockListFragment

class MarketPagerAdapter5(
    fm: FragmentManager,
    private val title: List<String>,
    private val marketType: String
) : FragmentPagerAdapter(fm, 1) {

    override fun getItem(position: Int): Fragment {
        return FragmentFactory.newClassInstance<StockListFragment>(StockListFragment::class.java).apply {
            arguments = Bundle().apply {
                putString("marketType", marketType)
                putInt("type", position)
            }
        }
    }

    /**
     * The titles only set the page count; their text never reaches the fragments.
     */
    override fun getCount() = title.size
}
