/*
 * Shows one pager page per allowed order currency, with tab titles taken from the localized
 * currency names in the basic data, and opens on the currency passed in the intent when it is in
 * the list. Each time the screen resumes, a server check runs. If the account info needs
 * supplementing, a confirm popup appears, and its confirm opens a web page in WebViewActivity. A
 * 402 result closes the screen, and the network status callback hides or shows the content layout.
 */
package activity

import adapter.ViewPagerFragmentAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.AppConfig
import app.AppDefaults
import app.LanguageConfig
import base.BaseActivity
import com.sylelix.mp.R
import com.sylelix.mp.databinding.BackTabPagerBinding
import fragment.AccountPositionFragment
import http.callApi
import http.ApiClients
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import popWindow.ConfirmAmountPopup
import utils.AppLanguage
import utils.StockUtils

/**
 * The default layout applies whenever the activity is constructed without arguments, and
 * getLayoutRes simply returns it.
 */
class AccountCounterActivity(
    private val layoutRes: Int = R.layout.e
) : BaseActivity<BackTabPagerBinding>(), View.OnClickListener {

    /**
     * The popup and its listener are built on first use only, and the same instance is reused on
     * later resumes.
     */
    private val popWindowLazy: Lazy<ConfirmAmountPopup> = lazy {
        createPopWindow()
    }

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        // An absent extra gives an empty string, which matches no currency, so the pager stays on
        // the first page.
        val currency = intentExtras.getString("currency", "")
        bindingView.dinText.setText("${StockUtils.getStringRes(this, R.string.Ab)}(${AppDefaults.tradeId})")
        val list: MutableList<String> = ArrayList()
        val marketData = AppConfig.getMarketData()
        // The list keeps the order of allowCurrencyList and skips null or blank values, so each
        // position lines up with a pager page and a tab title.
        marketData?.order?.allowCurrencyList?.forEach {
            val value = it.value
            if (!value.isNullOrBlank()) {
                list.add(value)
            }
        }
        // With fewer than two currencies the tab strip is hidden; for example, one currency leaves
        // a single page with no tabs.
        if (list.size < 2) {
            bindingView.frameContainer.visibility = View.GONE
        } else {
            bindingView.frameContainer.visibility = View.VISIBLE
        }
        if (list.isNotEmpty()) {
            // A limit equal to the page count keeps every currency page alive rather than
            // recreating it on swipe.
            bindingView.viewPager.offscreenPageLimit = list.size
            bindingView.viewPager.adapter = ViewPagerFragmentAdapter(
                this,
                AccountPositionFragment::class.java, list, true
            )
            bindingView.viewPager.setCurrentItem(0, false)
            val currencyMap = HashMap<String, String>()
            val language = LanguageConfig.language
            AppConfig.getBasicData()?.system?.business?.currency?.forEach {
                val value = it.value
                if (!value.isNullOrBlank()) {
                    val trans = it.trans
                    // Chinese and traditional Chinese use their own translation, and every other
                    // language uses English; each falls back to the raw value when that
                    // translation is null.
                    val currencyText = when {
                        language == AppLanguage.CHINESE.resolveCode() -> trans?.zh_CN ?: value
                        language == AppLanguage.TC.resolveCode() -> trans?.tc ?: value
                        else -> trans?.en ?: value
                    }
                    currencyMap[value] = currencyText
                }
            }
            val newList = ArrayList<String>()
            list.forEach {
                // A code missing from the basic data shows "???", so the title list always has the
                // same length as the page list.
                val newCurrency = (currencyMap[it] ?: "???")
                newList.add(newCurrency)
            }
            bindingView.tabLayout.setViewPager(bindingView.viewPager, newList)
            val titleView = bindingView.tabLayout.getTitleView(0)
            // Only the first tab title is bolded, matching the page selected just above.
            titleView.paint.isFakeBoldText = true

            val indexOf = list.indexOf(currency)
            if (indexOf != -1) {
                bindingView.viewPager.currentItem = indexOf
            }
        }
        bindingView.imageView.setOnClickListener(this)
    }

    override fun initData() {}

    override fun network(status: Int) {
        if (status == 1) {
            bindingView.contentLayout.visibility = View.GONE
        } else {
            bindingView.contentLayout.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View?) {
        if (v?.getId() == R.id.ug) {
            baseStartActivity(SearchActivity::class.java, false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, the popup can appear again after returning from the
        // web page.
        loadRealInfo()
    }

    // Shows the popup when the account info needs supplementing; closes the screen on code 402
    private fun loadRealInfo() {
        lifecycleScope.launch {
            val realResult = callApi(this@AccountCounterActivity, true) {
                ApiClients.getApiService(this@AccountCounterActivity).getRealInfoSupplementNeed()
            }
            // A null result, or any code other than 1 and 402, changes nothing on screen.
            if (realResult?.code == 1) {
                val data = realResult.data
                data?.let {
                    withContext(Dispatchers.Main) {
                        if (data.needSupplement == 1) {
                            getPopWindow().showPopupWindow()
                        }
                    }
                }
            } else if(realResult?.code == 402){
                withContext(Dispatchers.Main){
                    finish()
                }
            }
        }
    }

    private fun createPopWindow(): ConfirmAmountPopup {
        return ConfirmAmountPopup(this, PopupConfirmListener(this))
    }

    private fun getPopWindow(): ConfirmAmountPopup = popWindowLazy.value

    /**
     * Confirm builds the page URL from ApiClients.baseUrl plus a fixed path and passes it under
     * the "url" key.
     */
    private inner class PopupConfirmListener(private val activity: AccountCounterActivity) : ConfirmAmountPopup.OnConfirmListener {
        override fun confirm() {
            val bundle = Bundle()
            bundle.putString("url", ApiClients.baseUrl + "/app_page/#/dashboard/filledInfo")
            activity.baseStartActivity(WebViewActivity::class.java, bundle, false)
        }
    }
}
