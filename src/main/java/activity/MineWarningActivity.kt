/*
 * Builds a warning screen as a pager of market tabs backed by MarketPagerAdapter6, with one tab
 * for each market that AppConfig enables. One title list drives the adapter, the off-screen limit
 * and the sliding tab strip, which keeps pages and tabs aligned. Network status toggles the base
 * bar's tip.
 */
package activity

import android.os.Bundle
import android.view.View
import adapter.MarketPagerAdapter6
import app.AppConfig
import base.BaseActivity
import com.sylelix.mp.R
import com.sylelix.mp.databinding.TabPagerBinding9
import utils.StockUtils

class MineWarningActivity(private val layout: Int = R.layout.e0) : BaseActivity<TabPagerBinding9>() {

    override fun getLayoutRes(): Int {
        return layout
    }

    override fun initView(savedInstanceState: Bundle?) {
        val titles: MutableList<String> = ArrayList()
        if (AppConfig.hasHkMarket()) {
            titles.add(StockUtils.getStringRes(this, R.string.y9))
        }
        if (AppConfig.hasUsMarket()) {
            titles.add(StockUtils.getStringRes(this, R.string.ts))
        }
        if (AppConfig.hasCnMarket()) {
            titles.add(StockUtils.getStringRes(this, R.string.la))
        }

        // The adapter and tabs are set up only when at least one market is enabled. With none, the
        // container is hidden and the pager gets no adapter.
        if (titles.size > 0) {
            // A single market needs no visible strip, because there is no other tab to switch to.
            if (titles.size == 1) {
                bindingView.frameContainer.visibility = View.GONE
            } else {
                bindingView.frameContainer.visibility = View.VISIBLE
            }

            val adapter = MarketPagerAdapter6(this, supportFragmentManager, titles)
            bindingView.viewPager.adapter = adapter
            // Always starts on the first market. Unlike the hot-stock screen, no extra selects the
            // starting tab.
            bindingView.viewPager.currentItem = 0
            bindingView.viewPager.offscreenPageLimit = titles.size
            bindingView.slidingTabLayout.setViewPager(bindingView.viewPager, titles.toTypedArray())
            // Bolds the title of tab 0 to match the page selected above. Runs after setViewPager
            // has been given the titles.
            bindingView.slidingTabLayout.getTitleView(0).paint.isFakeBoldText = true
        } else {
            bindingView.frameContainer.visibility = View.GONE
        }

    }

    override fun initData() {

    }

    /**
     * Status 1 hides the tip; any other value shows it.
     */
    override fun network(status: Int) {
        if (status == 1) {
            bindingView.baseBar.hideTip()
        } else {
            bindingView.baseBar.showTip()
        }
    }

}
