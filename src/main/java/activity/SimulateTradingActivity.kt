/*
 * Builds one market tab for each market AppConfig reports as enabled, in the order of the three
 * checks. It passes the titles and the "type" extra to MarketPagerAdapter9, then opens the page
 * given by the "market" extra. Tapping the title bar's right icon posts a SimulateShareEvent on
 * the default EventBus for whichever subscriber handles sharing.
 */
package activity

import adapter.MarketPagerAdapter9
import android.os.Bundle
import android.view.View
import app.AppConfig
import base.BaseActivity
import com.sylelix.mp.R
import com.sylelix.mp.databinding.SimulateTradingBinding
import event.SimulateShareEvent
import org.greenrobot.eventbus.EventBus
import utils.StockUtils

class SimulateTradingActivity(private val layoutRes: Int = R.layout.k0) :
    BaseActivity<SimulateTradingBinding>() {
    override fun getLayoutRes(): Int = layoutRes

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.titleBar.rightIcon.setOnClickListener {
            EventBus.getDefault().post(SimulateShareEvent())
        }
        // getInt yields 0 when the extra is absent.
        val firstPosition = intentExtras.getInt("type")
        // This is an index into the titles actually built, not a fixed market, so with only one
        // market enabled, index 0 is that market's page.
        val selectPosition = intentExtras.getInt("market", 0)
        val titles = ArrayList<String>()
        if(AppConfig.hasHkMarket()){
            titles.add(StockUtils.getStringRes(this, R.string.y9))
        }
        if(AppConfig.hasUsMarket()){
            titles.add(StockUtils.getStringRes(this, R.string.ts))
        }
        if(AppConfig.hasCnMarket()){
            titles.add(StockUtils.getStringRes(this, R.string.G))
        }
        // With no enabled market no adapter is set, and the pager stays empty.
        if(titles.size > 0){
            if(titles.size == 1){
                // A single market needs no tab strip, so the container is hidden.
                bindingView.tabContainer.visibility = View.GONE
            }else{
                bindingView.tabContainer.visibility = View.VISIBLE
            }
            val adapter = MarketPagerAdapter9(this, titles, firstPosition)
            bindingView.viewPager.adapter = adapter

            bindingView.tabLayout.setViewPager(bindingView.viewPager, titles)
            bindingView.viewPager.currentItem = selectPosition
            // The tab is set from the pager after the pager moves, so the strip highlights the
            // same index.
            bindingView.tabLayout.currentTab = bindingView.viewPager.currentItem
            bindingView.viewPager.offscreenPageLimit = titles.size
        }

    }

    override fun initData() {

    }

    /**
     * Status 1 hides the title-bar tip; any other value shows it.
     */
    override fun network(status: Int) {
        if(status == 1){
            bindingView.titleBar.hideTip()
        }else{
            bindingView.titleBar.showTip()
        }
    }

}
