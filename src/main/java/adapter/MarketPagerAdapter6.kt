/*
 * Builds one DataFragment per title through FragmentFactory, giving it as "marketType" the code
 * StockUtils.getMarketCode returns for that title; the page count equals the number of titles.
 */
package adapter

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import base.FragmentFactory

import fragment.DataFragment

import utils.StockUtils

/**
 * Passing 1 as the behavior asks androidx to resume only the currently shown fragment.
 */
class MarketPagerAdapter6(val mContext: Context, fm: FragmentManager, val titles:List<String>) : androidx.fragment.app.FragmentPagerAdapter(fm, 1) {

    override fun getItem(index: Int): Fragment {
        val bundle = Bundle()
        // 由标题获取市场类型代码
        val marketCode = StockUtils.getMarketCode(mContext, titles[index])
        // The page's market code comes from its own title, so DataFragment reads "marketType"
        // from its arguments.
        bundle.putString("marketType", marketCode)
        val fragment = FragmentFactory.newClassInstance(DataFragment::class.java)
        fragment.arguments = bundle
        return fragment
    }

    override fun getCount(): Int {
        return titles.size
    }
}
