package activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import app.TradeSession
import base.BaseActivity
import bean.FinanceRatioBean
import bean.GearBean
import bean.HttpResult
import bean.IPOBean
import bean.IpoConfigBean
import bean.RealInfoBean
import com.sylelix.mp.R
import com.sylelix.mp.databinding.PingSummaryBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import popWindow.ConfirmAmountPopup
import popWindow.FinanceRatioPopWindow
import popWindow.GearPopup
import popWindow.IKnowPopWindow
import popWindow.IpoDetailPopWindow
import popWindow.MenuPopup
import razerdp.basepopup.BasePopupWindow
import utils.StockUtils
import java.util.ArrayList
import java.util.HashMap

/**
 * # IPO 认购
 *
 */
class IPOSubscribeActivity @JvmOverloads constructor(
    @LayoutRes private val layoutRes: Int = R.layout.O,
) : BaseActivity<PingSummaryBinding>(), View.OnClickListener {

    private var batchId = 0

    private var gearType = 0

    private var fare = 0.0
    private var totalAmount = 0.0

    private var ipoBean: IPOBean? = null

    private var fareText = 0
    private var balance = 0.0
    private var quantity = 0
    private var amount = 0.0
    private var ratio = 0.0
    private var minFee = 0.0
    private var extraFee = 0.0

    override fun getLayoutRes() = layoutRes

    private val financePopup: MenuPopup by lazy {
        // Mode 0 is cash and 1 is financed, as read by refreshAmounts and the subscribe checks.
        MenuPopup(this) { type: Int ->
            gearType = type
            refreshAmounts()
        }
    }

    private val tipPopup: ConfirmAmountPopup by lazy {
        ConfirmAmountPopup(this) {
            subscribe()
        }
    }

    private val gearPopup: GearPopup by lazy {
        GearPopup(this) { id: Int, count: Int, money: Double ->
            batchId = id
            quantity = count
            amount = money
            refreshAmounts()
        }
    }

    private val subscribePopup: IpoDetailPopWindow by lazy {
        IpoDetailPopWindow(this) {
            finish()
        }
    }

    private val counterPopup: FinanceRatioPopWindow by lazy {
        FinanceRatioPopWindow(this) { financeRatio: Double, interest: Double, fee: Double ->
            ratio = financeRatio
            minFee = interest
            extraFee = fee
            refreshAmounts()
        }
    }

    private val knowPopup by lazy {
        IKnowPopWindow(this)
    }

    private var prospectusUrl = ""

    private val gearList: ArrayList<GearBean> by lazy {
        ArrayList()
    }

    private val financeRatios: ArrayList<FinanceRatioBean> by lazy {
        ArrayList()
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        ipoBean?.let {
            lifecycleScope.launch {
                ipoDetail(it)
            }

            prospectusUrl = it.prospectusLink ?: ""
            bindingView.H3.text = StockUtils.formatStockName(this, it.name ?: "")
            bindingView.U3.text = it.symbol ?: ""
            StockUtils.setMarketLabel(bindingView.G3, it.market)
            // A blank prospectus link dims and disables the button, so the web page is never
            // opened with an empty URL.
            if (it.prospectusLink.isNullOrBlank()) {
                bindingView.Z3.alpha = 0.3f
                bindingView.Z3.isEnabled = false
            } else {
                bindingView.Z3.alpha = 1f
                bindingView.Z3.isEnabled = true
            }
            bindingView.W3.text = StockUtils.getResString(this, R.string.em)
            // Picks the fee wording depending on whether this listing charges a fee.
            fareText = if (it.isPayFee) {
                R.string.Z4
            } else {
                R.string.a5
            }
            bindingView.V3.text = Html.fromHtml(
                StockUtils.getResString(this, R.string.Oq) + StockUtils.formatResString(
                    this,
                    fareText,
                    StockUtils.getResString(this, R.string.pv),
                    StockUtils.formatAmount(it.cashFare) + StockUtils.getResString(this, R.string.H9)
                ),
                0
            )
        }
        loadGears()
        loadFinanceRatios()
        lifecycleScope.launch {
            val params = HashMap<String, String>()
            params["key"] = "ipo"
            val result = withContext(Dispatchers.IO) {
                ipoLoadConfig(true, this@IPOSubscribeActivity, params)
            }
            // The shared config is replaced only on a success code with data present. Otherwise
            // the previous config stays.
            if ((result as HttpResult).code == 1) {
                withContext(Dispatchers.Main) {
                    if (result.hasData<IpoConfigBean>()) {
                        platformBaseConfig.set(result.data<IpoConfigBean>())
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // initData, loadGears, refreshAmounts and onClick all do nothing while this is null.
        ipoBean = intentExtras.getSerializable("bean") as IPOBean?

        bindingView.Z3.setOnClickListener(this)
        bindingView.R3.setOnClickListener(this)
        bindingView.I3.setOnClickListener(this)
        bindingView.K3.setOnClickListener(this)
        bindingView.M3.setOnClickListener(this)
        bindingView.O3.setOnClickListener(this)

        // Pull-to-refresh reruns the whole initData, including the detail, ratio and config
        // requests.
        bindingView.S3.setOnRefreshListener {
            initData()
        }
        // Called with the default 0 so the available balance is loaded on entry without opening
        // the confirmation popup.
        submitIpo()
    }

    /**
     * 加载等级
     */
    private fun loadGears() {
        ipoBean?.let { bean ->
            if (gearList.isEmpty()) {
                lifecycleScope.launch {
                    val params = HashMap<String, String>()
                    params["market"] = bean.market ?: ""
                    params["symbol"] = bean.symbol ?: ""
                    params["securityType"] = bean.securityType ?: ""
                    val result = withContext(Dispatchers.IO) {
                        ipoLoadGear(true, this@IPOSubscribeActivity, params)
                    }
                    if ((result as HttpResult).code == 1) {
                        withContext(Dispatchers.Main) {
                            gearList.clear()
                            gearList.addAll(result.getList<GearBean>())
                        }
                    }
                }
            }
        }
    }

    /**
     * 加载融资比例
     */
    private fun loadFinanceRatios() {
        ipoBean?.let { bean ->
            if (bean.isSupportFinance) {
                lifecycleScope.launch {
                    val params = HashMap<String, String>()
                    params["market"] = ipoBean?.market ?: ""
                    params["symbol"] = ipoBean?.symbol ?: ""
                    params["securityType"] = ipoBean?.securityType ?: "1"
                    val result = withContext(Dispatchers.IO) {
                        ipoFinanceRatios(true, this@IPOSubscribeActivity, params)
                    }
                    if ((result as HttpResult).code == 1) {
                        withContext(Dispatchers.Main) {
                            // Cleared before adding, so repeated refreshes replace the ratios
                            // instead of appending duplicates.
                            financeRatios.clear()
                            financeRatios.addAll(result.getList())
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshAmounts() {
        ipoBean?.let { bean ->
            fare = if (quantity == 0) {
                0.0
            } else {
                if (gearType == 0) {
                    bean.cashFare
                } else {
                    extraFee
                }
            }
            bindingView.T3.text = StockUtils.formatAmount(fare)

            totalAmount = amount + fare
            bindingView.L3.text = StockUtils.formatAmount(totalAmount)
            bindingView.J3.text = StockUtils.formatAmount(amount)

            // Only financed mode (1) writes P3. In cash mode P3 keeps whatever text it last held.
            if (gearType == 1) {
                if (ratio == 0.0) {
                    bindingView.P3.text = "0.00"
                } else {
                    // Shown only in financed mode. A ratio of 0 prints a fixed "0.00" instead of
                    // running the formula.
                    bindingView.P3.text = StockUtils.formatAmount(
                        amount - StockUtils.subtract("1", ratio).toDouble() * amount
                    )
                }
            }
        }
    }

    /**
     * c == 1 表示由认购按钮触发
     */
    private fun submitIpo(c: Int = 0) {
        showProgressDialog()
        lifecycleScope.launch {
            val financeResult = withContext(Dispatchers.IO) {
                realInfo(true, this@IPOSubscribeActivity)
            }
            if ((financeResult as HttpResult).code == 1) {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                    if (financeResult.hasData<RealInfoBean>()) {
                        val realInfoBean = financeResult.data<RealInfoBean>()
                        balance = realInfoBean.tradeAccount?.availableBalance ?: 0.0
                    }
                    // Only the subscribe button passes 1, so the confirmation popup opens after
                    // the balance has been refreshed. Its callback is what actually calls
                    // subscribe().
                    if (c == 1) {
                        tipPopup.showPopupWindow()
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                }
            }
        }
    }

    /**
     * ipo 认购
     */
    private fun subscribe() {
        ipoBean?.let { bean ->
            showProgressDialog()
            lifecycleScope.launch {
                // Only the chosen batchId goes in the request. Quantity and amount are not
                // included.
                val params = mapOf("batchId" to batchId)
                val result = withContext(Dispatchers.IO) {
                    ipoSubscribe(true, this@IPOSubscribeActivity, bean, params)
                }
                if ((result as HttpResult).code == 1) {
                    withContext(Dispatchers.Main) {
                        dismissProgressDialog()
                        subscribePopup.showPopupWindow()
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        dismissProgressDialog()
                    }
                }
            }
        }
    }

    /**
     *
     * 点击事件
     */
    @SuppressLint("SetTextI18n", "NonConstantResourceId")
    override fun onClick(v: View) {
        ipoBean?.let { bean ->
            when (v.id) {
                /**
                 * 打开招股书网页
                 */
                R.id.Ap -> {
                    val bundle = Bundle()
                    bundle.putString("title", StockUtils.getResString(this, R.string.yA))
                    bundle.putString("url", prospectusUrl)
                    baseStartActivity(WebViewActivity::class.java, bundle, false)
                }

                /**
                 * ipo 认购
                 */
                R.id.Ph -> {
                    // Checks run in order: app login, trading login, a chosen gear, then a ratio
                    // in financed mode. The first one that fails stops the click.
                    if (!isLogin()) {
                        baseStartActivity(LoginActivity::class.java, false)
                        return
                    }

                    if (!isLoginTrade()) {
                        baseStartActivity(LoginCounterActivity::class.java, false)
                        return
                    }

                    if (quantity==0){
                        StockUtils.showToast(StockUtils.getResString(this, R.string.cl))
                        return
                    }

                    // Financed mode cannot proceed until a financing ratio has been chosen.
                    if (gearType==1 && ratio==0.0){
                        StockUtils.showToast(StockUtils.getResString(this, R.string.el))
                        return
                    }

                    submitIpo(1)
                }

                /**
                 * 认购方式弹窗
                 */
                R.id.Ze -> {
                    financePopup.setSupportFinance(bean.isSupportFinance)
                    financePopup.linkTo(bindingView.I3)
                        .setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM)
                        .setBackgroundColor(android.R.color.transparent).showPopupWindow(bindingView.I3)
                }

                /**
                 * ipo等级档位选择
                 */
                R.id.ef -> {
                    // The popup receives the gear list only the first time it has no data. Balance
                    // and ratio are pushed on every opening so they stay current.
                    if (!gearPopup.hasData()) {
                        gearPopup.setData(gearList)
                    }
                    gearPopup.update(balance, ratio)
                    gearPopup.linkTo(bindingView.K3)
                        .setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM)
                        .setBackgroundColor(android.R.color.transparent).showPopupWindow(bindingView.K3)
                }

                /**
                 * 融资比例选择
                 */
                R.id.Wf -> {
                    if (!counterPopup.hasData()) {
                        counterPopup.setData(financeRatios)
                    }
                    counterPopup.linkTo(bindingView.O3)
                        .setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM)
                        .setBackgroundColor(android.R.color.transparent).showPopupWindow(bindingView.O3)
                }

                /**
                 * 说明弹窗
                 */
                R.id.hf -> {
                    knowPopup.setContent(
                        StockUtils.getResString(this, R.string.mm),
                        StockUtils.getResString(this, R.string.mm) + "=" +
                            StockUtils.getResString(this, R.string.Rl) + "+" +
                            StockUtils.getResString(this, R.string.dm)
                    )
                    knowPopup.showPopupWindow()
                }

                else -> {}
            }
        }
    }

    override fun network(state: Int) {
        if (state == 1) {
            // After connectivity returns, data is loaded only if it was never initiated, so a
            // reconnect does not reload a populated screen.
            if (!isDataInitiated) {
                initData()
            }
            bindingView.F3.hideTip()
        } else {
            bindingView.F3.showTip()
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen closes unless the user is logged in, trade-logged-in and the trade session is
        // active. With all three, data reloads only for the swift account types; other accounts
        // keep the current data.
        if (this.isLogin() && this.isLoginTrade() && TradeSession.isActive()) {
            if (!this.isSwiftAccount() && !this.isSwiftSecurityAccount()) {
                return
            } else {
                this.initData()
            }
        } else {
            this.finish()
        }
    }

}
