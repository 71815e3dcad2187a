/*
 * Builds the market tab titles from the markets enabled in AppConfig, in the order HK, US, CN, and
 * gives them to a MarketPagerAdapter8 set on G3 and to F3's setViewPager. network and initData do
 * nothing, so all of the screen's setup happens in initView.
 */
package activity

import adapter.MarketPagerAdapter8
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.AppConfig
import base.BaseActivity
import com.sylelix.mp.R
import com.sylelix.mp.databinding.CompanyActionBinding
import utils.StockUtils

class CompanyActionActivity(
    private val layoutRes: Int = R.layout.G
) : BaseActivity<CompanyActionBinding>() {

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun network(status: Int) {
    }

    override fun initData() {
    }

    override fun initView(bundle: Bundle?) {
        val stockName = arrayListOf<String>()
        // hk market
        if (AppConfig.hasHkMarket()) {
            stockName.add(StockUtils.getStringRes(this, R.string.y9))
        }
        // us market
        if (AppConfig.hasUsMarket()) {
            stockName.add(StockUtils.getStringRes(this, R.string.ts))
        }

        // cn market
        if (AppConfig.hasCnMarket()) {
            stockName.add(StockUtils.getStringRes(this, R.string.la))
        }
        // With exactly one title F3 is hidden, and with two or three it is shown; with no titles
        // no adapter is set and F3 is hidden.
        if (stockName.size > 0) {
            if (stockName.size == 1) {
                bindingView.F3.visibility = View.GONE
            } else {
                bindingView.F3.visibility = View.VISIBLE
            }
            val adapter = MarketPagerAdapter8(this, stockName)
            bindingView.G3.adapter = adapter
            bindingView.G3.currentItem = 0
            // The limit equals the title count, so with 3 markets it is 3, which keeps every page
            // alive once it has been created.
            bindingView.G3.offscreenPageLimit = stockName.size
            bindingView.F3.setViewPager(bindingView.G3, stockName)
            // Title 0 is made bold because item 0 is the page selected just above.
            val tv: TextView = bindingView.F3.getTitleView(0)
            tv.paint.isFakeBoldText = true
        } else {
            bindingView.F3.visibility = View.GONE
        }
    }
}
