/*
 * Shows one IPO passed in through the intent, lets the user choose a subscription method, gear and
 * finance ratio, and then sends the subscription request. Network work runs on Dispatchers.IO
 * inside lifecycleScope, and each result is handed to a helper class on the main thread only when
 * its code is 1. Those helpers and the popup handlers read and write the private pricing state
 * through the public accessors and the companion setters. refreshAmounts turns that state into the
 * fee, amount and total shown on screen. submitIpo runs once from initView with c = 0 and again
 * from the subscribe button with c = 1; pull-to-refresh, reconnection and onResume can each rerun
 * initData.
 */
package activity

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import app.UserPrefs
import base.BaseActivity
import bean.FinanceRatioBean
import bean.GearBean
import bean.HttpResult
import bean.IPOBean
import com.sylelix.mp.R
import com.sylelix.mp.databinding.ActivityIpoSubscribeBinding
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
    @LayoutRes private val layoutRes: Int = R.layout.activity_ipo_subscribe,
) : BaseActivity<ActivityIpoSubscribeBinding>(), View.OnClickListener {

    /**
     * Public view of bindingView so that helper classes outside the activity can update the
     * layout.
     */
    val binding: ActivityIpoSubscribeBinding get() = bindingView

    /**
     * The only parameter sent by subscribe(). It is written only through the companion setBatchId,
     * so it stays 0 until a helper sets it.
     */
    private var batchId = 0

    /**
     * 0 makes refreshAmounts charge bean.cashFare; any other value charges extraFee. The value 1
     * also shows the financed amount in P3 and makes the subscribe button require a non-zero
     * ratio.
     */
    private var gearType = 0

    /**
     * Both are derived in refreshAmounts and never set directly: fare depends on quantity and
     * gearType, and totalAmount is amount + fare.
     */
    private var fare = 0.0
    private var totalAmount = 0.0

    private var ipoBean: IPOBean? = null

    /**
     * Holds a string resource id, not text. initData picks it from bean.isPayFee, and it is
     * exposed through feeTextResOf.
     */
    private var fareText = 0
    private var balance = 0.0
    /**
     * When this is 0, refreshAmounts sets the fare to 0 and the subscribe button stops with a
     * toast.
     */
    private var quantity = 0
    private var amount = 0.0
    private var ratio = 0.0
    private var minFee = 0.0
    private var extraFee = 0.0

    override fun getLayoutRes() = layoutRes

    /**
     * Each popup is built on first use and gets a handler bound to this activity, so the handler's
     * callbacks can write back into the state above.
     */
    private val financePopup: MenuPopup by lazy {
        MenuPopup(this, MenuItemClickHandler(this))
    }

    private val tipPopup: ConfirmAmountPopup by lazy {
        ConfirmAmountPopup(this, FilledInfoConfirmListener(this))
    }

    private val gearPopup: GearPopup by lazy {
        GearPopup(this, GearSelectHandler(this))
    }

    private val subscribePopup: IpoDetailPopWindow by lazy {
        IpoDetailPopWindow(this, ConfirmCallback(this))
    }

    private val counterPopup: FinanceRatioPopWindow by lazy {
        FinanceRatioPopWindow(this, FinanceRatioSelectHandler(this))
    }

    private val knowPopup by lazy {
        IKnowPopWindow(this)
    }

    /**
     * Stays empty when the bean has no prospectus link; in that case the Z3 button is disabled.
     */
    private var prospectusUrl = ""

    /**
     * Filled only by the gear updater helper. loadGears skips the request while this list is
     * non-empty, so gears are fetched at most once for each activity instance.
     */
    val gearList: ArrayList<GearBean> by lazy {
        ArrayList()
    }

    val financeRatios: ArrayList<FinanceRatioBean> by lazy {
        ArrayList()
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // If no bean arrived in the intent, this whole block is skipped. The gear and ratio loads
        // below also do nothing, but the tip request still runs.
        ipoBean?.let {
            lifecycleScope.launch {
                ipoSubscribeLoader(it, this@IPOSubscribeActivity)
            }

            prospectusUrl = it.prospectusLink ?: ""
            bindingView.H3.text = StockUtils.getOrDefaultText(this, it.name ?: "")
            bindingView.U3.text = it.symbol ?: ""
            StockUtils.setMarketBadge(bindingView.G3, it.market)
            // A blank link dims and disables the button, so the web page is never opened with an
            // empty URL from here.
            if (it.prospectusLink.isNullOrBlank()) {
                bindingView.Z3.alpha = 0.3f
                bindingView.Z3.isEnabled = false
            } else {
                bindingView.Z3.alpha = 1f
                bindingView.Z3.isEnabled = true
            }
            bindingView.W3.text = StockUtils.getResString(this, R.string.em)
            // Chooses between two fee-text templates according to bean.isPayFee. The same resource
            // id is kept in fareText for later use by the helpers.
            fareText = if (it.isPayFee) {
                R.string.Z4
            } else {
                R.string.a5
            }
            // The label is a fixed prefix plus the chosen template filled with two arguments, the
            // second being cashFare to two decimals followed by a suffix string. It is parsed as
            // HTML with flags 0.
            bindingView.V3.text = Html.fromHtml(
                StockUtils.getResString(this, R.string.Oq) + StockUtils.getStringFormat(
                    this,
                    fareText,
                    StockUtils.getResString(this, R.string.pv),
                    StockUtils.formatTwoDecimals(it.cashFare) + StockUtils.getResString(this, R.string.H9)
                ),
                0
            )
        }
        loadGears()
        loadFinanceRatios()
        // This request does not depend on the bean, so it runs even when ipoBean is null.
        lifecycleScope.launch {
            val params = HashMap<String, Any>()
            params["key"] = "ipo"
            val result = withContext(Dispatchers.IO) {
                SubscribeRequestHandler(this@IPOSubscribeActivity, true, this@IPOSubscribeActivity, params).run()
            }
            // The tip is replaced only on a success code. Otherwise the previous tip stays.
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    ShowTipAction(result, this@IPOSubscribeActivity)(this)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Every bean-dependent path (initData, loadGears, loadFinanceRatios, onClick, subscribe)
        // checks ipoBean for null, so a missing extra leaves the screen inert rather than
        // crashing.
        ipoBean = intentExtras.getSerializable("bean") as IPOBean?

        bindingView.Z3.setOnClickListener(this)
        bindingView.R3.setOnClickListener(this)
        bindingView.I3.setOnClickListener(this)
        bindingView.K3.setOnClickListener(this)
        bindingView.M3.setOnClickListener(this)
        bindingView.O3.setOnClickListener(this)

        // Pull-to-refresh reruns all of initData. Gears are not fetched again once loaded, but
        // finance ratios are requested again each time.
        bindingView.S3.setOnRefreshListener {
            initData()
        }
        // Startup call with c = 0, so the result helper runs without the subscription popup being
        // requested.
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
                    // Null bean fields are sent as empty strings; the securityType default here
                    // differs from the "1" used in loadFinanceRatios.
                    params["market"] = bean.market ?: ""
                    params["symbol"] = bean.symbol ?: ""
                    params["securityType"] = bean.securityType ?: ""
                    val result = withContext(Dispatchers.IO) {
                        ApiRequestHandler(this@IPOSubscribeActivity, true, this@IPOSubscribeActivity, params)()
                    }
                    if (result.code == 1) {
                        withContext(Dispatchers.Main) {
                            GearListUpdater(this@IPOSubscribeActivity, result)()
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
                    val params = HashMap<String, Any>()
                    params["market"] = ipoBean?.market ?: ""
                    params["symbol"] = ipoBean?.symbol ?: ""
                    params["securityType"] = ipoBean?.securityType ?: "1"
                    val result = withContext(Dispatchers.IO) {
                        IpoGearListFetcher(this@IPOSubscribeActivity, params, this@IPOSubscribeActivity, true)()
                    }
                    if (result.code == 1) {
                        withContext(Dispatchers.Main) {
                            LoadFinanceListCoroutine(this@IPOSubscribeActivity, result).run()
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
            bindingView.T3.text = StockUtils.formatTwoDecimals(fare)

            totalAmount = amount + fare
            bindingView.L3.text = StockUtils.formatTwoDecimals(totalAmount)
            bindingView.J3.text = StockUtils.formatTwoDecimals(amount)

            if (gearType == 1) {
                if (ratio == 0.0) {
                    bindingView.P3.text = "0.00"
                } else {
                    bindingView.P3.text = StockUtils.formatTwoDecimals(
                        amount - StockUtils.subtractDecimal("1", ratio).toDouble() * amount
                    )
                }
            }
        }
    }

    /**
     * c == 1 表示由认购按钮触发
     */
    private fun submitIpo(c: Int = 0) {
        // The dialog is closed here only on a non-1 code; on success the result helper takes over.
        showProgressDialog()
        lifecycleScope.launch {
            val financeResult = withContext(Dispatchers.IO) {
                RealInfoResultHandler(this@IPOSubscribeActivity, true, this@IPOSubscribeActivity)()
            }
            if (financeResult.code == 1) {
                withContext(Dispatchers.Main) {
                    // Only the subscribe button passes 1, so the subscription popup opens after the
                    // supplement check. Its confirm is what actually calls subscribe().
                    SubscribeResultCoroutine(this@IPOSubscribeActivity, financeResult, c)()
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
        // With no bean, nothing is sent and no progress dialog is shown.
        ipoBean?.let { bean ->
            showProgressDialog()
            lifecycleScope.launch {
                val params = mapOf("batchId" to batchId)
                val result = withContext(Dispatchers.IO) {
                    subscribeRequest(this@IPOSubscribeActivity, true, bean, this@IPOSubscribeActivity, params)
                }
                if (result.code == 1) {
                    withContext(Dispatchers.Main) {
                        SubscribeSuccessAction(this@IPOSubscribeActivity).run()
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        IpoDismissProgressAction(this@IPOSubscribeActivity).run()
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
        // Every click is ignored while ipoBean is null.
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
                    // The checks run in a fixed order: app login, trade login, quantity, then
                    // finance ratio. The first one that fails ends the handler, either by opening
                    // a login screen or by showing a toast.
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

                    // Financed subscriptions need a chosen ratio; ratio 0.0 is treated as "not
                    // chosen".
                    if (gearType==1 && ratio==0.0){
                        StockUtils.showToast(StockUtils.getResString(this, R.string.el))
                        return
                    }

                    // Does not subscribe directly. It reruns the startup check with c = 1, and the
                    // subscription popup that follows is what leads to subscribe().
                    submitIpo(1)
                }

                /**
                 * 认购方式弹窗
                 */
                R.id.Ze -> {
                    // The second menu entry is shown only when the IPO supports financing.
                    financePopup.setTwoVisible(bean.isSupportFinance)
                    financePopup.linkTo(bindingView.I3)
                        .setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM)
                        .setBackgroundColor(android.R.color.transparent).showPopupWindow(bindingView.I3)
                }

                /**
                 * ipo等级档位选择
                 */
                R.id.ef -> {
                    // The gear list is handed to the popup only once, so later changes to gearList
                    // do not reach it. The balance and ratio, in contrast, are pushed in again on
                    // every open.
                    if (!gearPopup.hasGears()) {
                        gearPopup.setGears(gearList)
                    }
                    gearPopup.updateAmounts(balance, ratio)
                    gearPopup.linkTo(bindingView.K3)
                        .setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM)
                        .setBackgroundColor(android.R.color.transparent).showPopupWindow(bindingView.K3)
                }

                /**
                 * 融资比例选择
                 */
                R.id.Wf -> {
                    // Like the gear popup, the ratio list is copied into the popup only on its
                    // first open.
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
                    // The popup body is built as "A=B+C" from three string resources, where A is
                    // also the title.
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

    /**
     * In this method, state 1 means connected. On reconnection initData runs only if data was
     * never loaded, and the offline tip in F3 is hidden.
     */
    override fun network(state: Int) {
        if (state == 1) {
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
        // The screen closes unless the user is logged in, trade-logged-in and the trade account is
        // open. With all three, data reloads only for the swift account types; other accounts
        // keep the current data.
        if (this.isLogin() && this.isLoginTrade() && UserPrefs.isTradeAccountOpen()) {
            // Only swift and swift-security accounts reload on resume; any other account returns
            // early and keeps the data already shown.
            if (!this.isSwiftAccount() && !this.isSwiftSecurityAccount()) {
                return
            } else {
                this.initData()
            }
        } else {
            this.finish()
        }
    }

    /**
     * Public accessors used by the helper and popup-handler classes; getBalance and balanceOf
     * return the same field.
     */
    fun setBalance(value: Double) { balance = value }
    fun getBalance() = balance
    fun balanceOf() = balance
    fun gearTypeOf() = gearType
    fun amountOf() = amount
    fun ratioOf() = ratio
    fun minFeeOf() = minFee
    fun totalAmountOf() = totalAmount
    fun fareOf() = fare
    fun quantityOf() = quantity
    fun ipoBeanOf() = ipoBean
    fun tipPopupOf() = tipPopup
    fun knowPopupOf() = knowPopup
    fun subscribePopupOf() = subscribePopup
    fun startActivityWithBundle(clazz: Class<*>, bundle: Bundle, showTransition: Boolean) =
        baseStartActivity(clazz, bundle, showTransition)

    /**
     * Static-style access to private state for the helper classes. Each setter only stores its
     * value; nothing on screen changes until refreshAmountsOf runs.
     */
    companion object {
        fun bindingOf(a: IPOSubscribeActivity) = a.bindingView
        fun gearTypeOf(a: IPOSubscribeActivity) = a.gearType
        fun setGearType(a: IPOSubscribeActivity, v: Int) { a.gearType = v }
        fun ipoBeanOf(a: IPOSubscribeActivity) = a.ipoBean
        fun feeTextResOf(a: IPOSubscribeActivity) = a.fareText
        fun ratioOf(a: IPOSubscribeActivity) = a.ratio
        fun setRatio(a: IPOSubscribeActivity, v: Double) { a.ratio = v }
        fun setMinFee(a: IPOSubscribeActivity, v: Double) { a.minFee = v }
        fun extraFeeOf(a: IPOSubscribeActivity) = a.extraFee
        fun setExtraFee(a: IPOSubscribeActivity, v: Double) { a.extraFee = v }
        fun setBatchId(a: IPOSubscribeActivity, v: Int) { a.batchId = v }
        fun quantityOf(a: IPOSubscribeActivity) = a.quantity
        fun setQuantity(a: IPOSubscribeActivity, v: Int) { a.quantity = v }
        fun amountOf(a: IPOSubscribeActivity) = a.amount
        fun setAmount(a: IPOSubscribeActivity, v: Double) { a.amount = v }
        fun refreshAmountsOf(a: IPOSubscribeActivity) = a.refreshAmounts()
        // Despite its name, this calls subscribe(), which sends the request directly, and not
        // submitIpo().
        fun submitIpoOf(a: IPOSubscribeActivity) = a.subscribe()
        fun startActivityNoBundle(a: IPOSubscribeActivity, clazz: Class<out Activity>, showTransition: Boolean) =
            a.baseStartActivity(clazz, showTransition)
    }
}
