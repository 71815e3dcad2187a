/*
 * Supplies one HotStockListFragment per title. It turns each title into a market code through
 * StockUtils.getMarketCode and passes that code as the "marketType" argument. Behaviour 1 means
 * only the visible page is resumed.
 */
package adapter

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import base.FragmentFactory

import fragment.HotStockListFragment

import utils.StockUtils

class MarketPagerAdapter(
    private val context: Context,
    fm: FragmentManager,
    private val titles: MutableList<String>
) : FragmentPagerAdapter(fm, 1) {
    override fun getItem(position: Int): Fragment {
        val bundle = Bundle()
        // The title at this position decides which market the page lists, so the titles must stay
        // in tab order.
        bundle.putString("marketType", StockUtils.getMarketCode(context, titles[position]))
        val fragment = FragmentFactory.newClassInstance(HotStockListFragment::class.java)
        fragment.setArguments(bundle)
        return fragment
    }

    override fun getCount(): Int {
        return titles.size
    }
}
