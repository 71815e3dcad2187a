/*
 * Shows simulated trade records in two tabs. TypePagerAdapter builds the pages from the tab title
 * list, and the tab strip is bound to the same pager and titles, so tabs and pages stay in step.
 */
package activity

import adapter.TypePagerAdapter
import android.os.Bundle
import base.BaseActivity
import com.sylelix.mp.R
import com.sylelix.mp.databinding.TabPagerBinding13
import utils.StockUtils

class SimulateTradeRecordActivity(private val layoutRes: Int = R.layout.J0) :
    BaseActivity<TabPagerBinding13>() {
    override fun getLayoutRes(): Int = layoutRes

    private val tabTitles: MutableList<String> by lazy {
        arrayListOf(StockUtils.getStringRes(this, R.string.Hw), StockUtils.getStringRes(this, R.string.Iw))
    }

    override fun initView(savedInstanceState: Bundle?) {
        val adapter = TypePagerAdapter(supportFragmentManager, tabTitles)
        bindingView.viewPager.adapter = adapter
        bindingView.tabLayout.setViewPager(bindingView.viewPager, tabTitles.toTypedArray())
        // The limit equals the tab count, so both pages stay alive when switching tabs.
        bindingView.viewPager.offscreenPageLimit = tabTitles.size
        // Index 0 always exists because the title list is built with two entries.
        bindingView.tabLayout.getTitleView(0).paint.isFakeBoldText = true
    }

    override fun initData() {

    }

    override fun network(status: Int) {
        if(status == 1){
            bindingView.titleBar.hideTip()
        }else{
            bindingView.titleBar.showTip()
        }
    }

}
