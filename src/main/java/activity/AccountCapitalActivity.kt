/*
 * Loads the wealth accounts for the stored asset account and turns them into a tabbed pager with
 * one page per currency. initData fetches the list on the IO dispatcher and maps the response code
 * to a toast, a login screen, a log line or an EventBus event. On success it switches to the main
 * thread and keeps at most one account each for CNY, HKD and USD. Those titles and ids feed
 * ViewPagerFragmentAdapter, and the tab labels are translated from the basic-data currency table
 * for the current language. initView fills the header text and click listener, and network shows
 * or hides linearLayout from a status flag.
 */
package activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import adapter.ViewPagerFragmentAdapter
import androidx.lifecycle.lifecycleScope
import app.AppConfig
import app.AppConstants
import app.AssetStorage
import app.LanguageConfig
import base.BaseActivity
import com.sylelix.mp.R
import com.sylelix.mp.databinding.TabPagerBinding7
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import fragment.CapitalAccountFragment
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.AppLanguage
import utils.LogUtils
import utils.StockUtils
import utils.ToastUtils

/**
 * The layout id is a constructor parameter with a default, and getLayoutRes just returns it to
 * BaseActivity.
 */
class AccountCapitalActivity(private val layoutRes: Int = R.layout.d) :
    BaseActivity<TabPagerBinding7>(), View.OnClickListener {
    override fun getLayoutRes(): Int = layoutRes

    override fun initData() {
        lifecycleScope.launch {
            // The request is scoped by the asset account id read from AssetStorage each time
            // initData runs.
            val options = hashMapOf<String, Any>("assetAccountId" to AssetStorage.getAssetAccountId())
            val response = withContext(Dispatchers.IO) {
                // Any thrown exception is turned into a result object by
                // HttpErrorHandler.handleException, so the when below always has a code to branch
                // on and the coroutine does not fail.
                val resp = try {
                    ApiClients.getService(this@AccountCapitalActivity, false).getWealthAccountList(options)
                } catch (e: Throwable) {
                    val errorResult = HttpErrorHandler.handleException(this@AccountCapitalActivity, e)
                    LogUtils.logError("ApiCaller", e.message)
                    errorResult
                }
                // This branching still runs on the IO dispatcher, so every branch that touches the
                // UI, by showing a toast or starting an activity, first switches to Main.
                when (resp.code) {
                    // Nothing is done for success here because the tabs are built after this IO
                    // block returns.
                    1 -> {
                        // 成功
                    }
                    HttpErrorHandler.CODE_PARSE_ERROR -> {
                        // 数据拉取失败
                        LogUtils.logInfo("---->数据拉取失败")
                    }
                    400-> {
                        withContext (Dispatchers.Main){
                            StockUtils.showToast("param error")
                        }
                    }
                    // 401 opens LoginActivity and passes the response code in the extras bundle.
                    401 -> {
                        withContext (Dispatchers.Main){
                            val i = Intent(this@AccountCapitalActivity, LoginActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", resp.code)
                            i.putExtras(bundle)
                            startActivity(i)
                        }

                    }
                    // 402, 1100201 and 1110301 all open LoginCounterActivity with the code and
                    // differ only in the "type" extra, which is 0, 2 and 1 respectively.
                    402 -> {
                        withContext (Dispatchers.Main){
                            val i = Intent(this@AccountCapitalActivity, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", resp.code)
                            bundle.putInt("type", 0)
                            i.putExtras(bundle)
                            startActivity(i)
                        }
                    }
                    1100201 -> {
                        withContext (Dispatchers.Main){
                            val i = Intent(this@AccountCapitalActivity, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", resp.code)
                            bundle.putInt("type", 2)
                            i.putExtras(bundle)
                            startActivity(i)
                        }
                    }
                    1110301 -> {
                        withContext (Dispatchers.Main){
                            val i = Intent(this@AccountCapitalActivity, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", resp.code)
                            bundle.putInt("type", 1)
                            i.putExtras(bundle)
                            startActivity(i)
                        }
                    }
                    500 -> {
                        withContext (Dispatchers.Main){
                            StockUtils.showToast("server error")
                        }
                    }
                    HttpErrorHandler.CODE_UNKNOWN -> {
                        // 仅在网络状态标记为 1 时提示错误信息
                        val status:Int?=Hawk.get("networkStatus",1)
                        if(status==1){
                            withContext (Dispatchers.Main){
                                StockUtils.showToast(resp.msg)
                            }

                        }
                    }
                    HttpErrorHandler.CODE_TIMEOUT -> {
                        LogUtils.logWarn("网络连接超时或者网络连接不可达")
                    }
                    HttpErrorHandler.CODE_IO -> {
                        LogUtils.logInfo("IO异常")
                    }
                    504 -> {
                        LogUtils.logWarn("断网中，没有网络缓存")
                    }
                    else -> {
                        // Codes listed in AppConstants.ErrorCodes.HOLDER are not toasted but
                        // posted as HttpErrorCodeEvent for subscribers to handle. Any other code
                        // shows resp.msg only when it is non-null.
                        if (!AppConstants.ErrorCodes.HOLDER.codes().contains(resp.code)) {
                            if (resp.msg != null) {
                                withContext (Dispatchers.Main){
                                    resp.msg?.let { it1 ->
                                        StockUtils.showToast(it1)
                                    }
                                }

                            }
                        } else {
                            // 已登记的错误码通过 EventBus 分发
                            EventBus.getDefault().post(HttpErrorCodeEvent(resp.code))
                        }
                    }
                }
                // The response is returned from withContext whichever branch ran, so the success
                // check below sees the same object.
                resp
            }

            // Any code other than 1, including those already handled above, also leads to the
            // generic R.string.mz toast in the else branch.
            if(response.code== 1){
                withContext (Dispatchers.Main){

                    bindingView.apply {
                        //设置tabLayout的title
                        // 设置 title 列表

                        val title = ArrayList<String>()
                        val id = ArrayList<String>()
                        // find takes the first account of the currency whose id is not blank, and
                        // later duplicates are ignored. Tab order is always CNY, HKD, USD,
                        // whatever the list order. For example, a list of USD, CNY and EUR gives
                        // the titles CNY and USD, because other currencies never become tabs.
                        response.data?.list?.find {
                            it.currency=="CNY" && !it.id.isNullOrBlank()
                        }?.let {
                            title.add(it.currency?:"")
                            id.add(it.id?:"")
                        }
                        response.data?.list?.find {
                            it.currency=="HKD" && !it.id.isNullOrBlank()
                        }?.let {
                            title.add(it.currency?:"")
                            id.add(it.id?:"")
                        }
                        response.data?.list?.find {
                            it.currency=="USD" && !it.id.isNullOrBlank()
                        }?.let {
                            title.add(it.currency?:"")
                            id.add(it.id?:"")
                        }
                        // frameLayout is visible only with two or three tabs and is hidden with
                        // one or none.
                        if(title.size<2){
                            frameLayout.visibility= View.GONE
                        }else {
                            frameLayout.visibility= View.VISIBLE
                        }
                        // With no matching account, no adapter or tab titles are set, and the
                        // pager stays empty.
                        if(title.isNotEmpty()){
                            //创建 ViewPager 的适配器
                            viewPager.offscreenPageLimit= title.size
                            // title and id are parallel lists, and index i in each describes the
                            // same account.
                            viewPager.adapter = ViewPagerFragmentAdapter(this@AccountCapitalActivity, CapitalAccountFragment::class.java, title, id,true)
                            //设置viewpager
                            viewPager.setCurrentItem(0, false)
                            val name= HashMap<String, String?>(3)
                            // name maps a currency code to its label in the current language.
                            // Blank codes are skipped, and a missing translation falls back to the
                            // code itself.
                            when(LanguageConfig.language){
                                AppLanguage.CHINESE.resolveCode() -> {
                                    AppConfig.getBasicData()?.system?.business?.currency?.forEach {
                                        if (!it.value.isNullOrBlank()){
                                            name[it.value!!] = it.trans?.zh_CN ?: it.value as String
                                        }
                                    }
                                }
                                AppLanguage.TC.resolveCode() -> {
                                    AppConfig.getBasicData()?.system?.business?.currency?.forEach {
                                        if (!it.value.isNullOrBlank()){
                                            name[it.value!!] = it.trans?.tc ?: it.value as String
                                        }
                                    }
                                }
                                else -> {
                                    AppConfig.getBasicData()?.system?.business?.currency?.forEach {
                                        if (!it.value.isNullOrBlank()){
                                            name[it.value!!] = it.trans?.en ?: it.value as String
                                        }
                                    }
                                }
                            }
                            // A tab whose currency is missing from the basic-data table is
                            // labelled "???". For example, titles CNY and HKD with only HKD in the
                            // table give "???" and the HKD label.
                            val ts=title.map { name[it]?:"???" }
                            tabLayout.setViewPager(viewPager, ts)
                            // The first tab is bolded to match item 0, which was selected above.
                            tabLayout.getTitleView(0).paint.isFakeBoldText = true
                        }


                    }
                }

            }else {
                withContext (Dispatchers.Main){
                    ToastUtils.show(StockUtils.getStringRes(this@AccountCapitalActivity,R.string.mz))

                }

            }

        }

    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        bindingView.apply {

            // The header shows the R.string.Mi text followed by the funds id in parentheses.
            dinText.text=StockUtils.getStringRes(this@AccountCapitalActivity,R.string.Mi)+"("+ AssetStorage.getFundsId()+")"
            imageView.setOnClickListener(this@AccountCapitalActivity)

        }
    }

    /**
     * Status 1 hides linearLayout and any other value shows it, the same convention as the
     * networkStatus check in initData.
     */
    override fun network(status: Int) {
        if(status==1){
            bindingView.linearLayout.visibility= View.GONE

        }else {
            bindingView.linearLayout.visibility= View.VISIBLE
        }
    }

    /**
     * Only a click on the view whose id is R.id.ug does anything, which opens SearchActivity.
     * Clicks from any other view are ignored.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.ug) {
            baseStartActivity(SearchActivity::class.java,false)
        }
    }

}
