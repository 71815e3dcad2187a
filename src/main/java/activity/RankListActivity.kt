/*
 * Builds a three-tab pager. The tab titles come from string resources, and RankPagerAdapter builds
 * the pages for the market that was passed in. The tab layout is bound to the same titles array,
 * so labels and pages line up.
 */
package activity

import android.os.Bundle
import adapter.RankPagerAdapter
import base.BaseActivity
import com.sylelix.mp.R
import com.sylelix.mp.databinding.TabPagerBinding2
import utils.StockUtils

/**
 * 排行榜：涨幅榜、跌幅榜、换手榜（rankType 1、2、3），市场由 "marketType" 传入
 */
class RankListActivity(private val layout: Int = R.layout.b0) : BaseActivity<TabPagerBinding2>() {

    override fun getLayoutRes(): Int {
        return layout
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing marketType is passed to the adapter as an empty string.
        val marketType: String = intentExtras.getString("marketType", "")
        val titles = arrayOf(
            StockUtils.getStringRes(this, R.string.quote_rise),
            StockUtils.getStringRes(this, R.string.quote_fall),
            StockUtils.getStringRes(this, R.string.rank_turnover)
        )
        // The layout is the hot stocks screen's too, so each screen names itself.
        bindingView.baseBar.title.setText(R.string.rank_title)
        bindingView.viewPager.adapter = RankPagerAdapter(supportFragmentManager, titles, marketType)
        bindingView.tabLayout.setViewPager(bindingView.viewPager, titles)
        // With three pages and a limit of 3, each page stays loaded once created instead of being
        // rebuilt when swiping.
        bindingView.viewPager.offscreenPageLimit = titles.size
    }

    override fun initData() {

    }

    override fun network(status: Int) {
        // Status 1 hides the bar's tip, and any other value shows it.
        if (status == 1) {
            bindingView.baseBar.hideTip()
        } else {
            bindingView.baseBar.showTip()
        }
    }
}
