package fragment

import activity.SearchActivity
import adapter.MarketTabFragmentAdapter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.AppDefaults
import base.BaseFragment
import com.sylelix.mp.R
import com.sylelix.mp.databinding.TabPagerBaseBinding
import event.LoginTypeEvent
import event.TradeSuccessEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.NetworkMonitor
import utils.StockUtils

class AccountOverviewFragment(private val layout: Int = R.layout.L2) :
    BaseFragment<TabPagerBaseBinding>(), View.OnClickListener {
    override fun getLayoutRes(): Int {
        return layout
    }

    override fun initData() {

    }

    override fun initView() {

        val childView: View? = bindView.M3.getChildAt(0)
        if (childView is RecyclerView) {
            childView.overScrollMode = View.OVER_SCROLL_NEVER
        }

        val titles = ArrayList<String>()
        titles.add(StockUtils.getStringRes(mContext, R.string.uB))
        titles.add(StockUtils.getStringRes(mContext, R.string.M1))
        if (titles.size < 2) {
            bindView.I3.visibility = View.GONE
        } else {
            bindView.I3.visibility = View.VISIBLE
        }
        if (titles.size > 0) {
            bindView.M3.offscreenPageLimit = titles.size
            bindView.M3.adapter = MarketTabFragmentAdapter(this, titles)
            bindView.M3.setCurrentItem(0, false) //默认选中首页
            bindView.H3.setViewPager(bindView.M3, titles)
            bindView.H3.getTitleView(0).paint.isFakeBoldText = true
        }
        bindView.G3.setOnClickListener(this)
        bindView.M3.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                applyUserInputPolicy()
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginStatus(event: LoginTypeEvent?) {
        if (event?.type != "0" && event?.type != "1") {
            return
        }
        applyUserInputPolicy()
    }

    private fun applyUserInputPolicy() {
        if (isLogin()) {
            if (AppDefaults.loginCounterType == 2) {
                bindView.M3.isUserInputEnabled = false
                return
            }
        }
        bindView.M3.isUserInputEnabled = true
    }

    override fun network(type: Int) {
        mNetworkStatus = type
        if (isShow) {
            checkNetwork()
        }
    }

    /**
     * 检查网络状态
     */
    fun checkNetwork() {
        if (isShow) {
            bindView.K3.post {
                if (NetworkMonitor.isNetworkAvailable) {
                    bindView.K3.visibility = View.GONE
                } else {
                    bindView.K3.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ug -> { //跳转搜索
                startActivity(SearchActivity::class.java)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        checkNetwork()
        applyUserInputPolicy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tradeSuccess(event: TradeSuccessEvent) {
        if (bindView.M3.currentItem != 2) bindView.M3.setCurrentItem(2)
    }
}
