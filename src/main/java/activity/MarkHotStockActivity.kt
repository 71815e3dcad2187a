/*
 * Shows hot stocks as a tabbed pager with one tab for each market that AppConfig enables, added in
 * the order of the three checks. The same titles list feeds MarketPagerAdapter and the tab strip,
 * so page i and tab i refer to the same market. The marketType extra chooses the starting tab, and
 * network status toggles the base bar's tip.
 */
package activity

import android.os.Bundle
import android.view.View
import adapter.MarketPagerAdapter
import app.AppConfig
import base.BaseActivity
import com.sylelix.mp.R
import com.sylelix.mp.databinding.TabPagerBinding2
import utils.StockUtils

class MarkHotStockActivity(private val layout: Int = R.layout.b0) : BaseActivity<TabPagerBinding2>() {

    override fun getLayoutRes(): Int {
        return layout
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, which is then compared with each tab's market
        // code.
        val type: String = intentExtras.getString("marketType", "")
        val titles = ArrayList<String>()
        if (AppConfig.hasHkMarket()) {
            titles.add(StockUtils.getStringRes(this, R.string.y9))
        }
        if (AppConfig.hasUsMarket()) {
            titles.add(StockUtils.getStringRes(this, R.string.ts))
        }
        if (AppConfig.hasCnMarket()) {
            titles.add(StockUtils.getStringRes(this, R.string.la))
        }
        // With zero or one tab the tab strip's container is hidden, since there is nothing to
        // switch between.
        if (titles.size < 2) {
            bindingView.frameLayout.visibility = View.GONE
        } else {
            bindingView.frameLayout.visibility = View.VISIBLE
        }
        bindingView.baseBar.title.setText(R.string.hot_stocks_title)
        val adapter = MarketPagerAdapter(this, supportFragmentManager, titles)
        bindingView.viewPager.adapter = adapter
        bindingView.tabLayout.setViewPager(bindingView.viewPager, titles.toTypedArray())
        // Picks the first tab whose market code equals the extra. For example, with two titles and
        // a type that matches the second, index 1 is set on both the pager and the strip. If
        // nothing matches, neither is changed.
        for (i in 0 until titles.size) {
            if (type == StockUtils.getMarketCode(this, titles[i])) {
                bindingView.viewPager.currentItem = i
                bindingView.tabLayout.currentTab = i
                break
            }
        }
        // With n titles every page stays within the off-screen limit, so switching tabs keeps the
        // other market pages alive.
        bindingView.viewPager.offscreenPageLimit = titles.size
    }

    override fun initData() {

    }

    /**
     * Status 1 hides the tip; every other value shows it.
     */
    override fun network(status: Int) {
        if (status == 1) {
            bindingView.baseBar.hideTip()
        } else {
            bindingView.baseBar.showTip()
        }
    }
}
