/*
 * Creates one stock-list page per title: each page is a fresh StockListFragment3 from
 * FragmentFactory, given a marketType argument that StockUtils.getMarketCode derives from that
 * page's title.
 */
package adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import base.FragmentFactory
import fragment.StockListFragment3
import utils.StockUtils

class MarketPagerAdapter8(
    private val activity: FragmentActivity,
    private val titles: List<String>
) : FragmentStateAdapter(activity) {

    /**
     * Page count follows titles, so positions index titles directly.
     */
    override fun getItemCount(): Int = titles.size

    override fun createFragment(position: Int): Fragment {
        val bundle = Bundle().apply {
            putString("marketType", StockUtils.getMarketCode(activity, titles[position]))
        }
        return FragmentFactory.newClassInstance(StockListFragment3::class.java).apply {
            arguments = bundle
        }
    }
}
