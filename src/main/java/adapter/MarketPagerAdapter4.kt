package adapter

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import base.FragmentFactory
import fragment.MarketFlowFragment
import fragment.MarketFragment
import fragment.WealthFragment
import utils.StockUtils

/**
 * 市场页面 适配器
 */

class MarketPagerAdapter4(private val context: Context, fm: FragmentManager, titles: MutableList<String>) : FragmentPagerAdapter(fm, 1) {


    private val titles: MutableList<String> = titles


    /**
     * Returns the same list the pages are built from, not a copy.
     */
    fun getTitles(): List<String> {
        return titles
    }


    /**
     * The title is mapped to a market code and passed as "marketType". The OPTION code gets
     * WealthFragment, CN (A-shares and the connect flows) MarketFlowFragment, and every other code
     * MarketFragment.
     */
    override fun getItem(position: Int): Fragment {
        val args = Bundle()
        val marketType = StockUtils.getMarketCode(context, titles[position])
        args.putString("marketType", marketType)
        return if (marketType == "OPTION") {
            FragmentFactory.newClassInstance(WealthFragment::class.java).apply { arguments = args }
        } else if (marketType == "CN") {
            FragmentFactory.newClassInstance(MarketFlowFragment::class.java).apply { arguments = args }
        } else {
            FragmentFactory.newClassInstance(MarketFragment::class.java).apply { arguments = args }
        }
    }

    override fun getCount(): Int {
        return titles.size
    }

    interface RefreshListener {
        fun refresh()
    }
}
