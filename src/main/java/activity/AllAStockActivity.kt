/*
 * Shows a three-tab pager of stock lists and picks Hong Kong or A-share tab titles and header from
 * the marketType extra. That type is passed to MarketPagerAdapter5, and network changes toggle a
 * tip in the title bar.
 */
package activity

import android.os.Bundle
import base.BaseActivity
import adapter.MarketPagerAdapter5
import com.sylelix.mp.R
import com.sylelix.mp.databinding.TabPagerBinding14
import utils.StockUtils

class AllAStockActivity(private val layoutRes: Int = R.layout.activity_all_a_stock) : BaseActivity<TabPagerBinding14>() {
    override fun getLayoutRes(): Int = layoutRes
    override fun initView(savedInstanceState: Bundle?) {
        val intent = intentExtras
        val marketType = intent.getString("marketType", "")
        val mTitles: ArrayList<String>
        // Only the exact value "HK" selects the Hong Kong titles; any other or missing value falls
        // back to the A-share set.
        if(marketType=="HK"){
            mTitles = arrayListOf(
                StockUtils.getStringRes(this, R.string.all_hk_stock),
                StockUtils.getStringRes(this, R.string.hk_stock_tab_two),
                StockUtils.getStringRes(this, R.string.hk_stock_tab_three)
            )
            bindingView.barView.getTitle().text = StockUtils.getStringRes(this, R.string.all_hk_stock)
        }else{
            mTitles = arrayListOf(
                StockUtils.getStringRes(this, R.string.all_a_stock),
                StockUtils.getStringRes(this, R.string.a_stock_tab_two),
                StockUtils.getStringRes(this, R.string.a_stock_tab_three)
            )
            bindingView.barView.getTitle().text = StockUtils.getStringRes(this, R.string.all_a_stock)
        }
        val adapter = MarketPagerAdapter5(supportFragmentManager, mTitles, marketType!!)
        bindingView.pager.setAdapter(adapter)
        bindingView.tabLayout.setViewPager(bindingView.pager, mTitles.toTypedArray())
        bindingView.pager.setCurrentItem(0)
        bindingView.tabLayout.setCurrentTab(0)
        // Keeping as many offscreen pages as there are tabs leaves all three pages alive while
        // switching.
        bindingView.pager.offscreenPageLimit = mTitles.size
    }

    override fun initData() {
    }

    override fun network(networkState: Int) {
        // State 1 loads data once if not yet done and hides the bar's tip; any other state shows
        // the tip.
        if (networkState == 1) {
            if (!isDataInitiated) initData()
            bindingView.barView.hideTip()
        } else {
            bindingView.barView.showTip()
        }
    }
}
