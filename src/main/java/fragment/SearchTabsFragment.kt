/*
 * Builds a search screen of market tabs. In initView a coroutine collects one localized title for
 * each market enabled in AppConfig, then on the main thread gives the titles to a pager adapter
 * and binds the tab strip to the pager. A placeholder is shown or hidden by network availability,
 * checked again on resume and on each network() call while isShow is true.
 */
package fragment

import activity.SearchActivity
import adapter.MarketPagerAdapter4
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.AppConfig
import base.BaseFragment
import com.sylelix.mp.R
import com.sylelix.mp.databinding.FragmentSearchTabsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.NetworkMonitor
import utils.StockUtils

class SearchTabsFragment(
    private val layoutRes: Int = R.layout.o2
) : BaseFragment<FragmentSearchTabsBinding>(), View.OnClickListener {
    override fun getLayoutRes(): Int = layoutRes

    private val titles: MutableList<String> by lazy { mutableListOf<String>() }

    override fun initData() {}


    override fun initView() {
        // 在协程中收集各市场的标签名称，再切到主线程设置分页
        lifecycleScope.launch {
            // Clearing first means running initView again cannot duplicate tabs. The add order
            // sets the tab order (HK, US, CN, portfolio), so with only US and CN enabled, tab 0 is
            // US.
            titles.clear()
            if (AppConfig.hasHkMarket()) {
                titles.add(StockUtils.getStringRes(context,R.string.y9))
            }
            if (AppConfig.hasUsMarket()) {
                titles.add(StockUtils.getStringRes(context,R.string.ts))
            }
            if (AppConfig.hasCnMarket()) {
                titles.add(StockUtils.getStringRes(context,R.string.la))
            }
            if (AppConfig.hasMyPortfolio()) {
                titles.add(StockUtils.getStringRes(context,R.string.Di))
            }

            withContext(Dispatchers.Main){
                // With no titles the pager gets no adapter and the tab strip stays unbound.
                if (!titles.isNullOrEmpty()){
                    // A lone tab hides the bar, since there is nothing to switch between.
                    if (titles.size == 1){
                        bindView.tabBar.visibility = View.GONE
                    }else{
                        bindView.tabBar.visibility = View.VISIBLE
                    }

                    val fragmentAdapter = MarketPagerAdapter4(mContext, childFragmentManager,titles)
                    bindView.viewPager.adapter = fragmentAdapter
                    bindView.viewPager.currentItem = 0
                    // A limit equal to the tab count keeps every page loaded once created.
                    bindView.viewPager.offscreenPageLimit = titles.size

                    bindView.tabLayout.setViewPager(bindView.viewPager,titles.toTypedArray())
                }

            }
        }

        bindView.searchButton.setOnClickListener(this)




    }

    override fun onResume() {
        super.onResume()
        updatePlaceholderVisibility()
      }
    override  fun network(status: Int) {
        mNetworkStatus = status
        if (isShow){
            updatePlaceholderVisibility()
        }

    }

    fun updatePlaceholderVisibility(){
        if (isShow) {
            // Reads NetworkMonitor.isNetworkAvailable rather than the status passed to network().
            bindView.placeholderView.post {
                if (NetworkMonitor.isNetworkAvailable){
                    bindView.placeholderView.visibility = View.GONE
                }else{
                    bindView.placeholderView.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // A null view maps to 0, which matches no branch.
        when(v?.id?:0){
            R.id.ug->{
                startActivity(SearchActivity::class.java)
            }
        }
    }
}
