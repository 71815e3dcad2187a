/*
 * Supplies one SimulateAccountFragment per title for a ViewPager2, and the page count is the title
 * count. Each fragment gets the shared type and a market code looked up from its page title as
 * arguments.
 */
package adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import base.FragmentFactory
import fragment.SimulateAccountFragment
import utils.StockUtils

class MarketPagerAdapter9(
    private val activity: FragmentActivity,
    val titles: MutableList<String>,
     var type:Int
) : FragmentStateAdapter(activity) {

    /**
     * type is read when a page is created, so changing it later reaches only fragments created
     * afterwards.
     */
    override fun createFragment(position: Int): Fragment {
        val bundle = Bundle()
        bundle.putInt("type", type)
        bundle.putString("marketType", StockUtils.getMarketCode(activity, titles[position]))

        return FragmentFactory.newClassInstance(SimulateAccountFragment::class.java)
            .apply {
                arguments = bundle
            }
    }

    override fun getItemCount(): Int {
        return titles.size
    }
}
