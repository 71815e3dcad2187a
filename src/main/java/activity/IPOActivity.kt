/*
 * Builds a four-tab IPO screen whose titles come from string resources and whose pages come from
 * MarketPagerAdapter7 for the market type in the intent. A tab layout is bound to the pager. The
 * title bar's right button sends the user to login, trade-counter login or the IPO record list,
 * depending on login state. Network status toggles a title-bar tip.
 */
package activity

import adapter.MarketPagerAdapter7
import android.os.Bundle
import base.BaseActivity
import com.sylelix.mp.R
import com.sylelix.mp.databinding.ActivityIpoBinding
import utils.StockUtils

class IPOActivity(private val layoutRes: Int = R.layout.activity_ipo) : BaseActivity<ActivityIpoBinding>() {
    override fun getLayoutRes(): Int = layoutRes
    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {

        // Falls back to "HK" when the extra is missing.
        val marketType = intentExtras.getString("marketType", "HK")

        val tabList = arrayListOf(
            StockUtils.getStringRes(this@IPOActivity, R.string.ipo_first_tab_title),
            StockUtils.getStringRes(this@IPOActivity, R.string.ipo_second_tab_title),
            StockUtils.getStringRes(this@IPOActivity, R.string.ipo_third_tab_title),
            StockUtils.getStringRes(this@IPOActivity, R.string.ipo_fourth_tab_title)
        )
        // The checks run in order: a user without app login goes to LoginActivity first, and only
        // a logged-in user without trade login is sent to LoginCounterActivity.
        bindingView.titleBar.getRightTitle().setOnClickListener {
            if (!isLogin()) {
                baseStartActivity(LoginActivity::class.java, false)
            } else if (!isLoginTrade()) {
                baseStartActivity(LoginCounterActivity::class.java, false)
            } else {
                baseStartActivity(IPORecordListActivity::class.java, false)
            }
        }
        var adapter = MarketPagerAdapter7(supportFragmentManager, tabList, marketType!!)
        bindingView.viewPager.adapter = adapter
        bindingView.viewPager.currentItem = 0
        // The limit equals the tab count, so all four pages stay alive instead of being recreated
        // on swipe.
        bindingView.viewPager.offscreenPageLimit = tabList.size
        bindingView.tabLayout.setViewPager(bindingView.viewPager, tabList.toTypedArray())

    }

    override fun network(status: Int) {
        // Only status 1 hides the tip; every other value shows it.
        when (status) {
            1 -> {
                bindingView.titleBar.hideTip()
            }
            else -> {
                bindingView.titleBar.showTip()
            }
        }
    }


}
