/*
 * Builds one OptionFragment per title when the adapter is created and hands them to a ViewPager
 * through FragmentPagerAdapter. Each fragment gets a "market" argument holding the code
 * StockUtils.getMarketCode returns for its title. The list never changes after init, so page count
 * and order follow mTitles. The update methods pass optional lists, a quote instrument or
 * instrument state flags to every fragment, whether or not its page is showing.
 */
package adapter

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import base.FragmentFactory
import bean.OptionalsBean
import fragment.OptionFragment
import utils.StockUtils

/**
 * 市场页适配器
 * 每个标题对应一个市场标签页
 */
class MarketPagerAdapter2(
    val mContext: Context,
    fm: FragmentManager,
    val mTitles: List<String>
) : androidx.fragment.app.FragmentPagerAdapter(fm) {

    /**
     * Filled only in init, so position i always holds the fragment built for mTitles[i].
     */
    private val mFragments = ArrayList<OptionFragment>()  // 市场页Fragment列表

    init {
        for (title in mTitles) {
            val bundle = Bundle()
            bundle.putString("market", StockUtils.getMarketCode(mContext, title))
            val optionFragment = FragmentFactory.newClassInstance(OptionFragment::class.java) as OptionFragment
            // Arguments are attached right after creation, before the pager ever adds the
            // fragment.
            optionFragment.arguments = bundle
            mFragments.add(optionFragment)
        }
    }

    override fun getItem(i: Int): Fragment {
        // Returns the same pre-built instance each time. A position outside 0 until mTitles.size
        // throws IndexOutOfBoundsException.
        return mFragments[i]
    }

    override fun getCount(): Int {
        return mFragments.size
    }

    /**
     * 更新自选数据到所有Fragment
     */
    fun updateOptionals(optionalsList: List<OptionalsBean>?) {
        // With an empty title list this loop does nothing; a null optionalsList is passed on to
        // each fragment unchanged.
        for (fragment in mFragments) {
            fragment.updateOptions(optionalsList)
        }
    }

    /**
     * 将合约通知到所有Fragment
     */
    fun updateInstrument(instrument: String) {
        for (fragment in mFragments) {
            fragment.updateQuote(instrument)
        }
    }

    /**
     * 更新状态到所有Fragment
     */
    fun updateInstrumentState(instrument: String, isBelongSuspended: Boolean,
                             isLimitUp: Boolean, isLimitDown: Boolean, isNormal: Boolean) {
        for (fragment in mFragments) {
            fragment.updateItem(instrument, isBelongSuspended, isLimitUp, isLimitDown, isNormal)
        }
    }
}
