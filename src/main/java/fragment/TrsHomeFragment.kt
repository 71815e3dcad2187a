/*
 * Shows the TRS trading home screen, switching between a login view when TrsAccountStore holds no
 * token and an asset page once it does. updateUi picks the attached view and, when logged in,
 * starts the coroutines that load the account list, the asset data and today's orders;
 * updateAssetDisplay then writes the figures, or masks them with asterisks when amounts are
 * hidden. Taps on position and trade-record rows open popups whose callbacks come back into this
 * class and build the Bundles for the order, quote, dividend and detail screens. Request results
 * pass through apiCall, apiResultHandler or loadTradeRecords, which map error codes to login
 * screens, toasts, log lines or EventBus events. Checks on the stored asset base decide whether
 * buying, password login or account opening may go ahead.
 */
package fragment

import activity.FhpxActivity
import activity.FirmBargainTRSActivity
import activity.LoginActivity
import activity.LoginCounterActivity
import activity.SearchActivity
import activity.StockDetailsActivity
import activity.TRSCapitalFlowActivity
import activity.TRSStockLimitActivity
import activity.TRSTradeRecordActivity
import activity.TRSTradeRecordDetailsActivity
import activity.WebViewActivity

import adapter.AccountSelectAdapter
import adapter.MenuGridAdapter
import adapter.PositionAdapter
import adapter.TradeRecordAdapter4

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.LinearLayout

import androidx.biometric.BiometricPrompt
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import base.BaseFragment

import bean.HttpResult
import bean.MenuBean
import bean.PositionBean
import bean.TRSAssetInfoBean
import bean.TradeRecordBean

import com.alibaba.fastjson.JSONObject
import com.sylelix.mp.R
import com.sylelix.mp.databinding.FrameContainerBinding
import com.sylelix.mp.databinding.SkinPageBinding

import event.HttpErrorCodeEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import popWindow.ConfirmPopWindow
import popWindow.IKnowPopWindow
import popWindow.PositionPopWindow
import popWindow.TradeDetailPopup
import popWindow.VerifyCodeDialog

import app.AppConfig
import app.AssetStorage
import app.TrsAccountStore
import app.UserPrefs

import http.ApiClients

import utils.DateUtils
import utils.DeviceInfo
import utils.LayoutUtils
import utils.LogUtils
import utils.RsaUtils
import utils.StockUtils
import utils.ToastUtils

import views.LoginTRSView
import android.content.Context
import android.content.Intent
import app.AppConstants
import com.orhanobut.hawk.Hawk
import http.HttpErrorHandler
import kotlinx.coroutines.CoroutineScope
import bean.PageListBean
import java.net.HttpURLConnection
import bean.TRSLoginBean
import bean.TimeLineListBean
import event.LoginTypeEvent
import utils.StockKeyBuilder

/**
 * Serves as the callback for the login view and for both detail popups, so every button in those
 * views ends up in a method of this class. layoutRes defaults to R.layout.V1 and is returned by
 * getLayoutRes; its frameContainer then receives either loginView or the root of the separately
 * inflated SkinPageBinding.
 */
class TrsHomeFragment(private val layoutRes: Int = R.layout.V1):
    BaseFragment<FrameContainerBinding>(),
    View.OnClickListener,
    LoginTRSView.OnCallback,
    PositionPopWindow.ActionCallback<PositionBean>, TradeDetailPopup.TradeDetailCallback<TradeRecordBean> {

    /**
     * Filled in initView from the argument "type", and 0 when that argument is absent.
     */
    private var pageType = 0
    /**
     * Set to the current time in milliseconds whenever a position row or a trade-record row is
     * tapped in setupListeners.
     */
    private var lastClickTime = 0L
    /**
     * True while the asset detail divider is shown; toggleAssetPanel flips it and derives the tab
     * container height and the arrow rotation from it.
     */
    private var isShowLine = false
    /**
     * 0 means the positions tab and 1 the trade-record tab. setupListeners resets it to 0 and the
     * tab click listeners set it; updateAssetDisplay changes the empty-state views only when its
     * argument agrees with this field.
     */
    private var selectedTab = 0

    /**
     *### 用户登录状态
     * 1: TRS账户未登录
     * 2: TRS账户已登录
     *
     * */
    private var loginState = 0

    /**
     * Read by updateAssetDisplay. While it is null, the visible branch leaves every figure as it
     * was, but the hidden branch still writes asterisks.
     */
    var assetInfo: TRSAssetInfoBean? = null

    /**
     * Holds the password that certifySuccess decrypts just before the biometric login request.
     * loginWithCaptcha declares a local of the same name and does not touch this field.
     */
    private var pwd: String = ""// 解密后的密码
    /**
     * Copied from selectAccountNo on every updateUi call.
     */
    private var mBindAccount: String = ""// 绑定的账户
    /**
     * The account number whose stored ciphertext certifySuccess decrypts. updateUi reloads it from
     * TrsAccountStore, and tapping an unselected row in mAdapter overwrites it before the counter
     * login screen opens.
     */
    private var selectAccountNo: String = "" // 选中的账户

    /**
     * Built on first use, which happens when updateUi finds no TRS token. Its callbacks come back
     * to this fragment: faceLogin, passwordLogin, openAccount, onTipClick and onHelpClick.
     */
    private val loginView: LoginTRSView by lazy {

        LoginTRSView(mContext).apply {
            onCallback = this@TrsHomeFragment
        }
    }

    /**
     * Inflated with no parent and without attaching, so updateUi can add its root to
     * frameContainer itself. Inflation happens the first time any member reads binding, even while
     * the login view is the one on screen.
     */
    val binding: SkinPageBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(mContext), R.layout.M7, null, false
        ) as SkinPageBinding
    }

    /**
     * The logout confirmation. Both the account list's child button and the loading container
     * click in loadAccountAssets open it; ConfirmActionListener is given both the popup and this
     * fragment.
     */
    private val mLogoutPopWindow: ConfirmPopWindow by lazy {
        ConfirmPopWindow(mContext).apply {
            showMessage(
                StockUtils.getStringRes(mContext, R.string.Sq),
                StockUtils.getStringRes(mContext, R.string.co)
            )
            showButtons(
                StockUtils.getStringRes(mContext, R.string.Ak),
                StockUtils.getStringRes(mContext, R.string.Rq)
            )
            setCallback(ConfirmActionListener(this, this@TrsHomeFragment))
        }

    }

    /**
     * One popup is reused for every informational message. Each caller sets title and content with
     * setContent right before showPopupWindow, so the most recent caller's text is what appears.
     */
    private val mWarnPopWindow: IKnowPopWindow by lazy {
        IKnowPopWindow(mContext)
    }

    /**
     * Position rows. The adapter starts empty, is attached to positionList in setupListeners, and
     * has each row's isShowData flag rewritten by updateAssetDisplay when the amount switch
     * changes.
     */
    val positionAdapter by lazy {
        PositionAdapter(null)
    }

    /**
     * Trade-record rows. The adapter starts empty with showFlag set to 1 and is attached to
     * tradeRecordList in setupListeners.
     */
    val tradeRecordAdapter by lazy {
        TradeRecordAdapter4(null).apply {
            showFlag = 1
        }
    }

    /**
     * The detail popup for a position row. This fragment is its ActionCallback, so onClose,
     * onEdit, onBuy, onShare, onDelete and onSell below handle its buttons.
     */
    val positionPopWindow by lazy {
        PositionPopWindow(mContext, true, this)
    }

    /**
     * The detail popup for a trade-record row. Its callbacks onDismiss, onModify, onCancelEntrust,
     * onRepeat and onCancelOrder are implemented below.
     */
    val tradeDetailPopWindow by lazy {
        TradeDetailPopup(mContext, this)
    }

    /**
     * The confirmation shown before an order is cancelled. onCancelOrder stores the order id as
     * its button tag before showing it, and ConfirmInputListener is given both the popup and this
     * fragment.
     */
    val cancelOrderPopWindow: ConfirmPopWindow by lazy {
        ConfirmPopWindow(mContext).apply {
            showMessage(
                StockUtils.getStringRes(mContext, R.string.Lt),
                StockUtils.getStringRes(mContext, R.string.s)
            )
            showButtons(
                StockUtils.getStringRes(mContext, R.string.Ak),
                StockUtils.getStringRes(mContext, R.string.di)
            )

            setCallback(ConfirmInputListener(this, this@TrsHomeFragment))
        }
    }

    /**
     * The account switcher list. togglePositionPanel attaches it to itemList the first time the
     * panel opens. Row taps require the app login, and the child view R.id.o5 in any row opens the
     * logout confirmation.
     */
    val mAdapter: AccountSelectAdapter by lazy {
        AccountSelectAdapter(null).apply {
            addChildClickViewIds(R.id.o5)
            // isLogin checks the app login; a logged-out user is sent to LoginActivity and no
            // account state changes.
            setOnItemClickListener { adapter, view, position ->
                if (isLogin()) {
                    val list = mAdapter.data
                    // Only an explicit false counts as unselected. Tapping the row that is already
                    // selected only writes a log line.
                    if (list[position].isSelect == false) {
                        // The panel is collapsed first, so its arrow is back at 0 degrees when the
                        // counter login screen comes up.
                        hidePositionPanel()
                        selectAccountNo = list[position].account ?: ""
                        // The row's id is stored here. setupMenu later places it in the account
                        // statement URL as TRSAccountId.
                        TrsAccountStore.setSelectedAccountId(list[position].id ?: "")
                        val bundle = Bundle().apply {
                            putString("accountId", selectAccountNo)
                            putBoolean("isSwitch", true)
                            putInt("type", 2)
                        }
                        // The counter login screen receives the chosen account under "accountId",
                        // with isSwitch true and type 2.
                        startActivity(LoginCounterActivity::class.java, bundle)
                    } else {
                        LogUtils.log("====>该TAS账户已选中，重复点击无效")
                    }
                } else {
                    startActivity(LoginActivity::class.java)
                }
            }

            // Every row's child view opens the same logout confirmation; the position argument is
            // ignored.
            setOnItemChildClickListener { adapter, view, position ->
                mLogoutPopWindow.showPopupWindow()
            }
        }

    }

    /**
     * The captcha dialog. When a code is submitted, loginWithCaptcha reads the account from its
     * title and the password from its message.
     */
    val mInfoPopWindow: VerifyCodeDialog by lazy {
        VerifyCodeDialog(SmsCodeListener(this))
    }

    /**
     * Biometric login path: it decrypts the password stored for selectAccountNo and hands the
     * account and password to requestCertifyLogin. A null parsed key or a blank decrypted password
     * shows toast R.string.gy and stops before any request is made. The ciphertext read here is
     * the one handleLoginSuccess writes with the public key after a successful login.
     */
    override fun certifySuccess(supportAuthenticationType: Int) {
        try {
            val decryptText = RsaUtils.parsePrivateKey("YOUR_PRIVATE_KEY")
            if (decryptText == null) {
                ToastUtils.show(StockUtils.getStringRes(mContext, R.string.gy))
                return
            }

            // getAccountValue is keyed by account number, which matches the putAccount call in
            // handleLoginSuccess.
            pwd = RsaUtils.decryptByPrivateKey(
                TrsAccountStore.getAccountValue(selectAccountNo),decryptText
            )
            if (pwd.isBlank()){
                ToastUtils.show(StockUtils.getStringRes(mContext, R.string.gy))
                return
            }

            requestCertifyLogin(selectAccountNo, pwd)
        } catch (tr: Throwable) {
            throw tr
        }
    }

    /**
     * Shows the biometric prompt when DeviceInfo.checkBiometric allows it, and otherwise shows
     * toast R.string.jg. Only onAuthenticationSucceeded moves on to certifySuccess; errors and
     * rejected attempts are only logged.
     */
    override fun faceLogin() {
        if (DeviceInfo.checkBiometric(mContext)) {
            DeviceInfo.showBiometricPrompt(
                activity,
                StockUtils.getStringRes(mContext, R.string.Ak),
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        // Lockout is the only error code that produces a visible toast. Every
                        // error, lockout included, is also logged with its code and text.
                        if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                            ToastUtils.show(
                                StockUtils.getStringRes(
                                    mContext,
                                    R.string.o3
                                )
                            )
                        }

                        LogUtils.error("BiometricPrompt====>", "生物认证错误 「$errorCode $errString」")
                    }

                    // This is called for each rejected attempt while the prompt stays open, so
                    // nothing is shown to the user here.
                    override fun onAuthenticationFailed() {
                        LogUtils.error("BiometricPrompt====>", "生物认证失败")
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        LogUtils.info("BiometricPrompt====>", "生物认证成功")
                        certifySuccess(1)
                    }
                })
        } else {
            ToastUtils.show(StockUtils.getStringRes(mContext, R.string.jg))
        }
    }

    override fun forgetPassword() {

    }

    /**
     * Opening an account needs the app login first and then a counter token in AssetStorage. With
     * both, checkOpenAccountStatus gates the statement page. Without a token, toast R.string.Rk is
     * shown and counter login opens with type 1.
     */
    override fun openAccount() {
        if (isLogin()) {
            if (AssetStorage.getToken().isNotBlank()) {
                checkOpenAccountStatus()
            } else {
                ToastUtils.show(StockUtils.getStringRes(mContext, R.string.Rk))
                val bundle = Bundle().apply {
                    putInt("type", 1)
                }
                startActivity(LoginCounterActivity::class.java, bundle)
            }
        } else {
            startActivity(LoginActivity::class.java)
        }
    }

    /**
     * Uses the same two-step check as openAccount. With a token it runs the lighter
     * checkPasswordLoginStatus; without one it opens counter login with isPassword true and type
     * 2.
     */
    override fun passwordLogin() {
        if (isLogin()) {
            if (AssetStorage.getToken().isNotBlank()) {
                checkPasswordLoginStatus()
            } else {
                val bundle = Bundle().apply {
                    putBoolean("isPassword", true)
                    putInt("type", 2)
                }
                startActivity(LoginCounterActivity::class.java, bundle)
            }
        } else {
            startActivity(LoginActivity::class.java)
        }
    }

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    /**
     * Handles clicks on the views that setupListeners registers with this listener. A null view,
     * or an id not listed here, falls through the when and nothing happens.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            // Requires the app login. Without it, the login screen opens instead of the web view.
            R.id.fa -> {
                if (isLogin()) {
                    startActivity(WebViewActivity::class.java)
                } else {
                    startActivity(LoginActivity::class.java)
                }
            }

            // R.id.c and R.id.Hd both reuse mWarnPopWindow with different string pairs and pass an
            // empty third argument.
            R.id.c -> {
                mWarnPopWindow.setContent(
                    StockUtils.getStringRes(mContext, R.string.Yx),
                    StockUtils.getStringRes(mContext, R.string.bn), ""
                )
                mWarnPopWindow.showPopupWindow()
            }

            R.id.d -> {
                togglePositionPanel()
            }

            R.id.w1 -> {
                toggleAssetPanel()
            }

            R.id.Hd -> {
                mWarnPopWindow.setContent(
                    StockUtils.getStringRes(mContext, R.string.n1),
                    StockUtils.getStringRes(mContext, R.string.u1),
                    ""
                )
                mWarnPopWindow.showPopupWindow()
            }

            // Opens the same statement URL that checkOpenAccountStatus opens after its checks
            // pass, but here no check runs first.
            R.id.Cc -> {
                val bundle = Bundle()
                bundle.putString(
                    "url",
                    ApiClients.baseUrl + "/trs_page/#/dashboard/TRS/statementText"
                )
                startActivity(WebViewActivity::class.java, bundle)
            }
        }
    }

    /**
     * updateUi runs again on every resume. Coming back from the login, switching or order screens
     * therefore re-reads the login state and reloads the data.
     */
    override fun onResume() {
        super.onResume()
        updateUi()
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {

        // Only the remark text, the label followed by a dot and the currency, is set here. Titles
        // and figures wait for updateUi and loadAccountAssets.
        val accountInfo = TrsAccountStore.getAccountInfo()
        if (accountInfo != null) {
            binding.remarkText.setText(
                StockUtils.getStringRes(mContext, R.string.CD) + "·" + accountInfo.currency
            )
        }
    }

    override fun initView() {
        pageType = argumentBundle.getInt("type", 0)
    }

    /**
     * Stores the status for the base class. If the page is visible, the status is 1 and
     * isDataInitiated is still false, updateUi runs once more.
     */
    override fun network(status: Int) {
        mNetworkStatus = status
        if (isShow && status == 1) {
            if (!isDataInitiated) {
                updateUi()
            }
        }
    }

    /**
     * Chooses the page from the token in TrsAccountStore. loginState records which view is
     * attached, so the container is cleared and refilled only when the state changes; because the
     * field starts at 0, the first call always attaches a view. setupListeners runs on each switch
     * into state 2, while the menu, the switch state and the three loads run on every call with a
     * token. Without a token, the login view only refreshes its login type.
     */
    @SuppressLint("SetTextI18n")
    fun updateUi() {

        // The account number is read again on every call, so a selection stored elsewhere replaces
        // the value held here.
        selectAccountNo = TrsAccountStore.getAccountNo()
        mBindAccount = selectAccountNo


        // The page choice depends on TrsAccountStore's token, while loadAccountAssets, openAccount
        // and passwordLogin check the token in AssetStorage.
        if (TrsAccountStore.getToken().isNotBlank()) {
            if (loginState != 2) {
                loginState = 2
                bindView.frameContainer.removeAllViews()
                bindView.frameContainer.addView(binding.root)
                setupListeners()
            }
            setupMenu()
            // Setting the switch here fires its change listener only when the stored preference
            // differs from what the switch currently shows.
            binding.switchAccount.setChecked(UserPrefs.isShowAmount())
            // Each of these three calls launches its own coroutine in lifecycleScope, so their
            // results can arrive and update the page in any order.
            loadPositionList()
            loadAssetSummary()
            loadAccountAssets()
        } else {

            if (loginState != 1) {
                loginState = 1
                bindView.frameContainer.removeAllViews()
                bindView.frameContainer.addView(loginView)
            }
            loginView.refreshLoginType()
        }
    }

    /**
     * Shows the same texts as the R.id.Hd click, triggered here from the login view's tip button.
     */
    override fun onTipClick() {
        mWarnPopWindow.setContent(
            StockUtils.getStringRes(mContext, R.string.n1),
            StockUtils.getStringRes(mContext, R.string.u1),
            ""
        )
        mWarnPopWindow.showPopupWindow()
    }

    /**
     * The help button in the login view shows the R.string.Ec and R.string.Lc pair.
     */
    override fun onHelpClick() {
        mWarnPopWindow.setContent(
            StockUtils.getStringRes(mContext, R.string.Ec),
            StockUtils.getStringRes(mContext, R.string.Lc),
            ""
        )
        mWarnPopWindow.showPopupWindow()
    }

    /**
     * The progress dialog is shown on the calling thread before the coroutine starts, and
     * CancelOrderCoroutine receives only the order id.
     */
    fun cancelOrder(orderId: String) {
        showProgressDialog()
        lifecycleScope.launch {
            CancelOrderCoroutine(orderId)
        }
    }

    /**
     * The values reach loginFlow as mobile first and country code second, the reverse of this
     * method's parameter order.
     */
    fun sendAccountRequest(countryCode: String, mobile: String) {
        lifecycleScope.launch {
            loginFlow(mobile, countryCode)
        }
    }

    /**
     * Writes the asset figures or masks them, then syncs the position rows and the empty-state
     * views. With amounts shown and assetInfo present, the values are formatted to two decimals.
     * With amounts hidden, eleven texts become "****" whether or not assetInfo is set. The
     * empty-state views change only when selectTab and selectedTab are both 0, or when selectTab
     * is non-zero and selectedTab is 1.
     */
    @SuppressLint("SetTextI18n")
    fun updateAssetDisplay(selectTab: Int) {
        val isAmount = UserPrefs.isShowAmount()
        if (isAmount) {
            assetInfo?.let {
                binding.turnoverText.setText(StockUtils.formatTwoDecimals(it.totalAsset))
                binding.changeText.setText(
                    StockUtils.plusSign(it.positionProfit) + StockUtils.formatTwoDecimals(it.positionProfit)
                )

                // positionProfitRate is a fraction: 0.0523 becomes 5.23 here, and then
                // formatPrice2 and a trailing percent sign are applied. The sign prefix comes from
                // positionProfit, not from the rate.
                var profitRate = it.positionProfitRate * 100.0

                binding.highPriceText.setText(
                    StockUtils.plusSign(it.positionProfit) + StockUtils.formatPrice2(
                        profitRate
                    ) + "%"
                )

                binding.peText.setText(StockUtils.formatTwoDecimals(it.usablePower))

                binding.priceText.setText(StockUtils.formatTwoDecimals(it.marketValue))

                // The cash figure is the sum of totalCash and totalAssureCash; for example, 1000.5
                // and 200 are formatted from 1200.5.
                binding.subtitleText.setText(StockUtils.formatTwoDecimals(it.totalCash + it.totalAssureCash))

                binding.closePriceText.setText(StockUtils.formatTwoDecimals(it.totalFinance))

                binding.openPriceText.setText(StockUtils.formatTwoDecimals(it.freezePower))

                binding.pbText.setText(StockUtils.formatTwoDecimals(it.receivableInterest))

                binding.marketValueText.setText(
                    StockUtils.plusSign(it.totalProfit) + StockUtils.formatTwoDecimals(
                        it.totalProfit
                    )
                )
                binding.lowPriceText.setText(StockUtils.formatTwoDecimals(it.interestAccrualAmount))

                // useStatus 1 selects text R.string.tq in color N0. Any other value, including 0,
                // selects R.string.Ww in color w9.
                if (it.useStatus == 1) {
                    binding.volumeText.setText(StockUtils.getStringRes(mContext, R.string.tq))
                    binding.volumeText.setTextColor(
                        StockUtils.getColor(mContext, R.color.N0)
                    )
                } else {
                    binding.volumeText.setText(StockUtils.getStringRes(mContext, R.string.Ww))
                    binding.volumeText.setTextColor(
                        StockUtils.getColor(mContext, R.color.w9)
                    )
                }

                // riskControlStatus 1 selects text R.string.V on drawable e; any other value
                // selects R.string.H1 on drawable n.
                if (it.riskControlStatus == 1) {
                    binding.amountText.setText(StockUtils.getStringRes(mContext, R.string.V))
                    binding.amountText.setBackgroundResource(R.drawable.e)
                } else {
                    binding.amountText.setText(StockUtils.getStringRes(mContext, R.string.H1))
                    binding.amountText.setBackgroundResource(R.drawable.n)
                }

                // The two statuses just displayed are also stored in TrsAccountStore, but only in
                // the branch where amounts are shown.
                TrsAccountStore.setUserStatus(it.useStatus)
                TrsAccountStore.setRiskControlStatus(it.riskControlStatus)
            }

        } else {
            // Hidden mode masks only the numeric texts. volumeText and amountText keep whatever
            // status they showed last.
            binding.turnoverText.setText("****")
            binding.changeText.setText("****")
            binding.highPriceText.setText("****")

            binding.peText.setText("****")

            binding.priceText.setText("****")

            binding.subtitleText.setText("****")

            binding.closePriceText.setText("****")

            binding.openPriceText.setText("****")

            binding.pbText.setText("****")

            binding.marketValueText.setText("****")
            binding.lowPriceText.setText("****")
        }

        // Rows are rewritten only when the first row's flag disagrees with the preference, so all
        // rows are assumed to share one flag. Each row is refreshed with the payload R.id.Bl
        // instead of a full rebind.
        if (positionAdapter.data.isNotEmpty() && positionAdapter.data.first().isShowData != isAmount) {
            val count = positionAdapter.data.size
            for (i in 0 until count) {
                positionAdapter.data[i].isShowData = isAmount
                positionAdapter.notifyItemChanged(i, R.id.Bl)
            }
        }
        // Example: toggling amounts on the trade tab calls this with selectedTab 1, so only the
        // trade branch runs. If that list is empty, contentContainer and sortContainer become
        // visible.
        if (selectTab == 0) {
            if (selectedTab == 0) {
                binding.sortText.setText(StockUtils.getStringRes(mContext, R.string.xC))
                if (positionAdapter.data.size > 0) {
                    binding.filterContainer.visibility = View.GONE
                    binding.sortContainer.visibility = View.GONE
                } else {
                    binding.filterContainer.visibility = View.VISIBLE
                    binding.sortContainer.visibility = View.VISIBLE
                }
            }
        } else {
            if (selectedTab == 1) {
                binding.sortText.setText(StockUtils.getStringRes(mContext, R.string.DC))
                if (tradeRecordAdapter.data.size > 0) {
                    binding.contentContainer.visibility = View.GONE
                    binding.sortContainer.visibility = View.GONE
                } else {
                    binding.contentContainer.visibility = View.VISIBLE
                    binding.sortContainer.visibility = View.VISIBLE
                }
            }
        }


    }

    /**
     * Checks the stored asset base before opening the buy screen. With an existing position, it
     * goes straight to buying. Without one, it posts an HttpErrorCodeEvent and stops at the first
     * check that fails: investment scope (999, with market, type and symbol as the tag), risk
     * assessment (1111403, 1111401, 1111404), investor qualification (1111502, 1111501, 1111503)
     * and finally a risk level below 5 (1111402). A null asset base does nothing.
     */
    fun handlePositionTrade(bean: PositionBean) {
        val assetInfo = AssetStorage.getAssetBase()
        assetInfo?.let {
            if (it.getExistsPosition() == false) {
                LogUtils.log("===========>市场:${bean.getMarket()},代码:${bean.getSymbol()} 的股票无持仓，需要验证股票配额、风险测评&投资者资质")
                if (it.getExistsInvestmentScope() == false) {
                    val event = HttpErrorCodeEvent(999)
                    val bundle = Bundle()
                    bundle.putString("market", bean.getMarket())
                    bundle.putString("securityType", bean.getSecurityType())
                    bundle.putString("symbol", bean.getSymbol())
                    event.tag = bundle
                    EventBus.getDefault().post(event)
                    return
                }

                // A risk status other than 0, 1 or 2 that is not in progress posts nothing and
                // falls through to the qualification checks.
                if (it.getRiskAssessmentStatus() != 1) {
                    if (it.getRiskAssessmentInProgress()) {
                        val event = HttpErrorCodeEvent(1111403)
                        EventBus.getDefault().post(event)
                        return
                    }
                    if (it.getRiskAssessmentStatus() == 0) {
                        val event = HttpErrorCodeEvent(1111401)
                        EventBus.getDefault().post(event)
                        return
                    }
                    if (it.getRiskAssessmentStatus() == 2) {
                        val event = HttpErrorCodeEvent(1111404)
                        EventBus.getDefault().post(event)
                        return
                    }
                }
                // The risk level is checked only in the else branch, so it runs only when piStatus
                // is 1. For example, status 1 with level 3 posts 1111402 and opens nothing, while
                // level 5 or higher continues to the buy screen.
                if (it.getPiStatus() != 1) {
                    if (it.getPiAuthenticationInProgress()) {
                        val event = HttpErrorCodeEvent(1111502)
                        EventBus.getDefault().post(event)
                        return
                    }
                    if (it.getPiStatus() == 0) {
                        val event = HttpErrorCodeEvent(1111501)
                        EventBus.getDefault().post(event)
                        return
                    }
                    if (it.getPiStatus() == 2) {
                        val event = HttpErrorCodeEvent(1111503)
                        EventBus.getDefault().post(event)
                        return
                    }
                } else {
                    // 在风险测评和投资者认证都通过状态下，验证风险测评结果是否符合
                    if (it.getRiskLevel() < 5) {
                        val event = HttpErrorCodeEvent(1111402)
                        EventBus.getDefault().post(event)
                        return
                    }
                }

                // 符合上诉条件,买入交易页面
                val bundle = Bundle()
                bundle.putString("market", bean.getMarket())
                bundle.putString("securityType", bean.getSecurityType())
                bundle.putString("symbol", bean.getSymbol())
                bundle.putInt("type", 1)// 买入
                // A null greyFlag is sent as 3, the same default every position Bundle in this
                // class uses.
                bundle.putInt("greyFlag", bean.greyFlag ?: 3)
                startActivity(FirmBargainTRSActivity::class.java, bundle)
            } else {
                // This branch builds the same buy Bundle as the qualified path, but runs none of
                // the checks.
                LogUtils.log("===========>市场:${bean.getMarket()},代码:${bean.getSymbol()}  的股票有持仓，不需要验证风险测评&投资者资质")
                // 有持仓直接进入到股票交易页面
                val bundle = Bundle()
                bundle.putString("market", bean.getMarket())
                bundle.putString("securityType", bean.getSecurityType())
                bundle.putString("symbol", bean.getSymbol())
                bundle.putInt("type", 1)// 买入
                bundle.putInt("greyFlag", bean.greyFlag ?: 3)
                startActivity(FirmBargainTRSActivity::class.java, bundle)
            }
        }
    }

    /**
     * Flips isShowLine and resizes the tab container. Showing sets the height to 490 and reveals
     * the divider. The height goes back to 540 only through the onDismiss and onExpand callbacks
     * of LayoutUtils.
     */
    private fun toggleAssetPanel() {
        isShowLine = !isShowLine
        val params =
            binding.tabContainer.layoutParams as LinearLayout.LayoutParams

        // Assigning the callback replaces whatever listener LayoutUtils held before. The new
        // object captures the params instance read above.
        LayoutUtils.callback = object : LayoutUtils.LayoutListener {
            override fun onDismiss() {
                params.height = StockUtils.mmToPx(mContext, 540f)
                binding.tabContainer.layoutParams = params
            }

            override fun onExpand() {
                params.height = StockUtils.mmToPx(mContext, 540f)
                binding.tabContainer.layoutParams = params
            }

        }
        if (isShowLine) {
            params.height = StockUtils.mmToPx(mContext, 490f)
            binding.tabContainer.layoutParams = params
            LayoutUtils.show(binding.divider)
        } else {
            // Hiding does not change the height directly; only the callback sets it back to 540.
            LayoutUtils.hide(binding.divider)
        }
        binding.backImage.rotation = if (isShowLine) 180f else 0f
    }

    /**
     * Takes one of two paths. With an AssetStorage token, it fetches the account page on IO and
     * hands a code 1 result to AccountListUpdater on Main; other codes do nothing more here.
     * Without a token, it fills the remark and title from the stored account info and turns the
     * header into a logout entry: topContainer is disabled, loadingContainer is shown and
     * clickable, and the arrow is hidden.
     */
    @SuppressLint("SetTextI18n")
    private fun loadAccountAssets() {
        if (AssetStorage.getToken().isNotBlank()) {
            lifecycleScope.launch {
                val param = JSONObject()
                // Every request sends the useStatus filter as -1.
                param["useStatus"] = -1
                val result = withContext(Dispatchers.IO) {
                    fetchAccountPage(mContext, true, this@TrsHomeFragment, param)
                }

                if (result.code == 1) {
                    withContext(Dispatchers.Main) {
                        AccountListUpdater(result, this@TrsHomeFragment)
                    }
                }
            }
        } else {
            val trsAccount = TrsAccountStore
            val accountInfo = trsAccount.getAccountInfo()
            if (accountInfo != null) {
                binding.remarkText.setText(
                    StockUtils.getStringRes(mContext, R.string.CD) + "·" + accountInfo.currency
                )

                // The title is the R.string.Pr label followed by the account number in
                // parentheses, a dot and the currency, for example "(12345).USD".
                binding.titleText2.setText(
                    StockUtils.getStringRes(mContext, R.string.Pr) +
                            "(" + trsAccount.getAccountNo() + ")." + accountInfo.currency
                )

                binding.topContainer.setEnabled(false)
                binding.loadingContainer.setVisibility(View.VISIBLE)
                binding.arrowImage.setVisibility(View.GONE)

                binding.loadingContainer.setOnClickListener {
                    mLogoutPopWindow.showPopupWindow()
                }

            }
        }
    }

    /**
     * Runs AssetInfoFetchCoroutine on IO and, on code 1, passes the result to updatePositionList
     * on Main. Other codes do nothing further here. Called for tab 1 in switchTabContent, on
     * refresh and from updateUi.
     */
    @SuppressLint("SetTextI18n")
    fun loadAssetSummary() {
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                AssetInfoFetchCoroutine(mContext, true, this@TrsHomeFragment).run()
            }
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    updatePositionList(result)
                }
            }
        }
    }

    /**
     * Fetches today's TRS orders through apiResultHandler, with login redirects allowed, and hands
     * a code 1 result to updateTradeRecordList. Any other code only hides the loading view. Called
     * for tab 0 in switchTabContent, on refresh and from updateUi.
     */
    @SuppressLint("SetTextI18n")
    fun loadPositionList() {
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                apiResultHandler(mContext, true)
            }
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    updateTradeRecordList(this@TrsHomeFragment, result)
                }
            } else {
                withContext(Dispatchers.Main) {
                    hideLoading()
                }
            }
        }
    }

    /**
     * Collapses the account panel and resets the arrow. Used by togglePositionPanel, the touch
     * handler on bottomLine and the account switch.
     */
    fun hidePositionPanel() {
        binding.bottomContainer.visibility = View.GONE
        binding.arrowImage.rotation = 0f
    }

    /**
     * Shows progress, runs HttpCallCoroutine on IO and calls finishLoginTask on code 1. Any other
     * code only dismisses the dialog.
     */
    fun requestLogout() {
        showProgressDialog()
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                HttpCallCoroutine(mContext, true, this@TrsHomeFragment)
            }
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    finishLoginTask(this@TrsHomeFragment)
                }
            } else {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                }
            }
        }
    }

    /**
     * Opening the panel attaches mAdapter the first time, with item animations turned off, then
     * reloads the accounts, shows the panel and fades bottomLine in over 200 ms. Closing hands off
     * to hidePositionPanel.
     */
    private fun togglePositionPanel() {
        if (binding.bottomContainer.visibility == View.GONE) {
            if (binding.itemList.adapter == null) {
                binding.itemList.itemAnimator = null
                binding.itemList.layoutManager = LinearLayoutManager(mContext)
                binding.itemList.adapter = mAdapter
            }
            loadAccountAssets()

            binding.bottomContainer.visibility = View.VISIBLE
            // 定义一个淡入效果的动画
            binding.bottomLine.visibility = View.VISIBLE
            // The fade runs from alpha 0 to 1 and is assigned to bottomLine as its animation, not
            // started by an explicit call.
            val fadeIn = AlphaAnimation(0f, 1f)
            fadeIn.duration = 200

            // 开始动画
            binding.bottomLine.animation = fadeIn

            binding.itemList.visibility = View.VISIBLE
            binding.arrowImage.rotation = 180f
        } else {
            hidePositionPanel()
        }
    }

    /**
     * Buying from the position popup: requestPositionDetail shows progress and asks the server for
     * the order qualification of this instrument.
     */
    fun onSyncPosition(item: PositionBean) {
        item.let { bean ->
            requestPositionDetail(bean)
        }
    }

    /**
     * Close only dismisses the position popup. Edit opens the quote page through onStockDetail,
     * which may open nothing depending on the market.
     */
    override fun onClose() = positionPopWindow.dismiss()

    override fun onEdit(item: PositionBean) = onStockDetail(item)

    // the order qualification is checked first; the buy page opens when it passes
    override fun onBuy(item: PositionBean) = onSyncPosition(item)

    // the popup's Splits and dividends
    override fun onShare(item: PositionBean) = onDividend(item)

    // the popup's Close out
    override fun onDelete(item: PositionBean) = onClosePosition(item)

    /**
     * Trade detail popup callbacks. Modify and repeat both open the order screen, with amendBundle
     * and repeatBundle respectively; cancel-entrust goes through the same confirmation as
     * onCancelOrder.
     */
    override fun onDismiss() = tradeDetailPopWindow.dismiss()

    override fun onModify(item: TradeRecordBean) = onModifyOrder(item)

    override fun onCancelEntrust(item: TradeRecordBean) = onCancelOrder(item)

    override fun onRepeat(item: TradeRecordBean) = startActivity(FirmBargainTRSActivity::class.java, repeatBundle(item))

    /**
     * An order with a null orderId shows no confirmation at all.
     */
    override fun onCancelOrder(item: TradeRecordBean) {
        item.let { trade->
            trade.orderId?.let {
                cancelOrderPopWindow.setButtonTag(it)
                cancelOrderPopWindow.showPopupWindow()
            }
        }
    }

    /**
     * Selling from a position sends type 2 with isClose false, whereas closeBundle always sets
     * isClose to true.
     */
    override fun onSell(item: PositionBean) {
        item.let {
            val bundle = Bundle().apply {
                putString("securityType", it.getSecurityType() ?: "")
                putString("symbol", it.getSymbol())
                putString("market", it.getMarket())
                putBoolean("isClose", false)
                putInt("type", 2)// 卖出
                putInt("greyFlag", it.greyFlag ?: 3)
            }
            startActivity(FirmBargainTRSActivity::class.java, bundle)
        }
    }

    fun onModifyOrder(item: TradeRecordBean) = startActivity(FirmBargainTRSActivity::class.java, amendBundle(item))

    /**
     * These Bundle builders read only the bean passed to them, so they need no fragment instance.
     */
    companion object {
        /** The amend screen's extras for a TRS order; AccountTRSActivity's order popup starts the same amend. */
        fun amendBundle(item: TradeRecordBean): Bundle =
            item.let {
                val bundle = Bundle()
                bundle.putString("securityType", it.getSecurityType() ?: "")
                // The order's own direction becomes the screen type, unlike the close-out, which
                // inverts it.
                bundle.putInt("type", it.direction)
                bundle.putBoolean("isModifyOrder", true)
                bundle.putString("symbol", it.getSymbol())
                bundle.putString("market", it.getMarket())
                bundle.putDouble(
                    "tradeNum",
                    it.tradeNum ?: 0.0
                ) // 委托数量
                // For status 5 the dealt quantity is also put as a double. A Bundle keeps one
                // value per key, so the string put under "dealNum" further down replaces it.
                if (it.status == 5) {
                    bundle.putDouble(
                        "dealNum",
                        it.dealNum ?: 0.0
                    ) // 成交数量
                }
                bundle.putInt("expireType", it.expireType) // 失效类型
                // expireTime is in seconds, so 1700000000 becomes 1700000000000 ms before
                // formatting in the default time zone. A value of 0 gives an empty string.
                bundle.putString(
                    "expireDate",
                    if (it.expireTime != 0L) DateUtils.formatInDefaultZone(
                        it.expireTime * 1000,
                        "yyyy-MM-dd"
                    ) else ""
                )

                bundle.putString("tradePrice", it.tradePrice) // 委托价格
                bundle.putInt("priceType", it.priceType) // 价格类型
                // isFinance is always 0 and greyFlag always 3 here, whatever the order itself
                // carries.
                bundle.putInt("isFinance", 0)  // 融资 1
                bundle.putDouble(
                    "tradeFreeze",
                    it.tradeFreeze
                ) // 冻结资金
                bundle.putString("dealNum", "${it.dealNum}") // 成交数量
                bundle.putString("id", it.orderId)
                bundle.putBoolean("isClose", true)
                bundle.putInt("greyFlag", 3)
                bundle
            }

        /**
         * Close out: the order screen's extras for the order that closes [it]. Only direction 1 with trade type 1 (sell
         * to close) and direction 2 with trade type 2 (buy to close) open a page; any other pair gives null and nothing
         * opens. AccountTRSActivity's position popup closes the same way.
         */
        fun closeBundle(it: PositionBean): Bundle? {
            val type = when {
                it.direction == 1 && it.tradeType == 1 -> 2// 卖出
                it.direction == 2 && it.tradeType == 2 -> 1// 买入
                else -> return null
            }
            return Bundle().apply {
                putString("securityType", it.getSecurityType() ?: "")
                putString("symbol", it.getSymbol())
                putString("market", it.getMarket())
                putInt("type", type)
                putBoolean("isClose", true)// 平仓
                putInt("greyFlag", it.greyFlag ?: 3)
            }
        }

        /** The stock page's extras for [it]'s instrument; AccountTRSActivity's position popup opens the same page. */
        fun quoteBundle(it: PositionBean): Bundle = Bundle().apply {
            putString("securityType", it.getSecurityType() ?: "1")
            putString("symbol", it.getSymbol())
            putString("market", it.getMarket())
            putInt("greyFlag", it.greyFlag ?: 3)
        }

        /** Order again: the amend's extras without the order id, the amend flag and the close flag, so a new order is placed. */
        fun repeatBundle(item: TradeRecordBean): Bundle = amendBundle(item).apply { remove("id"); remove("isModifyOrder"); remove("isClose") }
    }

    /**
     * Opens the quote page only when StockUtils.isSupported returns false for the position's
     * market; otherwise nothing happens.
     */
    fun onStockDetail(item: PositionBean) {
        item.let {
            if (!StockUtils.isSupported(mContext, it.getMarket())) {
                startActivity(StockDetailsActivity::class.java, quoteBundle(it))
            }
        }
    }

    /**
     * A null from closeBundle means this direction and trade type pair has no close-out, so no
     * screen opens.
     */
    fun onClosePosition(item: PositionBean) {
        closeBundle(item)?.let { startActivity(FirmBargainTRSActivity::class.java, it) }
    }

    /**
     * Only the position id is passed to FhpxActivity.
     */
    fun onDividend(item: PositionBean) {
        item.let {
            val bundle = Bundle()
            bundle.putString("id", it.id)
            startActivity(FhpxActivity::class.java, bundle)
        }
    }

    /**
     * Binds and shows the popup first, then loads the timeline for the record, passing null as the
     * position.
     */
    private fun showTradeRecordDetail(bean: TradeRecordBean) {
        tradeDetailPopWindow.bindData(bean)
        tradeDetailPopWindow.showPopupWindow()
        loadTradeDetails(null, bean)
    }

    /**
     * Hands the whole record to the details screen as a Serializable extra under "bean".
     */
    fun onRecordDetail(item: TradeRecordBean) {

        item.let {
            val bundle = Bundle()
            bundle.putSerializable("bean", it)
            startActivity(TRSTradeRecordDetailsActivity::class.java, bundle)
        }

    }

    /**
     * Builds the same keys as quoteBundle, but from a trade record, and defaults securityType to
     * an empty string instead of "1". Only opens when isSupported returns false.
     */
    fun onTradeStockDetail(item: TradeRecordBean) {
        item.let { trade ->
            if (!StockUtils.isSupported(mContext, trade.getMarket())) {
                val bundle = Bundle().apply {
                    putString("securityType", trade.getSecurityType() ?: "")
                    putString("symbol", trade.getSymbol())
                    putString("market", trade.getMarket())
                    putInt("greyFlag", trade.greyFlag ?: 3)
                }
                startActivity(StockDetailsActivity::class.java, bundle)
            }
        }
    }

    /**
     * Counterpart of showTradeRecordDetail for a position row: the timeline is loaded with the
     * position and a null record.
     */
    private fun showPositionDetail(bean: PositionBean) {
        positionPopWindow.bindItem(bean)
        positionPopWindow.showPopupWindow()
        loadTradeDetails(bean, null)
    }

    /**
     * Lighter gate run before password login. It checks risk in progress (1111403) or risk status
     * 0 (1111401), then qualification in progress (1111502) or status 0 (1111501). Status 2 and
     * the risk level are not checked, so they pass through to counter login with isPassword. A
     * null asset base opens nothing.
     */
    private fun checkPasswordLoginStatus() {
        val assetInfo = AssetStorage.getAssetBase()
        assetInfo?.let {
            if (it.getRiskAssessmentStatus() != 1) {
                if (it.getRiskAssessmentInProgress()) {
                    val event = HttpErrorCodeEvent(1111403)
                    EventBus.getDefault().post(event)
                    return
                }

                if (it.getRiskAssessmentStatus() == 0) {
                    val event = HttpErrorCodeEvent(1111401)
                    EventBus.getDefault().post(event)
                    return
                }
            }
            if (it.getPiStatus() != 1) {
                if (it.getPiAuthenticationInProgress()) {
                    val event = HttpErrorCodeEvent(1111502)
                    EventBus.getDefault().post(event)
                    return
                }
                if (it.getPiStatus() == 0) {
                    val event = HttpErrorCodeEvent(1111501)
                    EventBus.getDefault().post(event)
                    return
                }
            }

            val bundle = Bundle().apply {
                putBoolean("isPassword", true)
                putInt("type", 2)
            }
            startActivity(LoginCounterActivity::class.java, bundle)
        }

    }

    /**
     * Runs the same checks and event codes as the no-position path of handlePositionTrade, without
     * the investment scope check. Passing them opens the statement page in the web view.
     */
    private fun checkOpenAccountStatus() {
        val assetInfo = AssetStorage.getAssetBase()
        assetInfo?.let {

            if (it.getRiskAssessmentStatus() != 1) {
                if (it.getRiskAssessmentInProgress()) {
                    val event = HttpErrorCodeEvent(1111403)
                    EventBus.getDefault().post(event)
                    return
                }

                if (it.getRiskAssessmentStatus() == 0) {
                    val event = HttpErrorCodeEvent(1111401)
                    EventBus.getDefault().post(event)
                    return
                }


                if (it.getRiskAssessmentStatus() == 2) {
                    val event = HttpErrorCodeEvent(1111404)
                    EventBus.getDefault().post(event)
                    return
                }
            }

            if (it.getPiStatus() != 1) {
                if (it.getPiAuthenticationInProgress()) {
                    val event = HttpErrorCodeEvent(1111502)
                    EventBus.getDefault().post(event)
                    return
                }


                if (it.getPiStatus() == 0) {
                    val event = HttpErrorCodeEvent(1111501)
                    EventBus.getDefault().post(event)
                    return
                }


                if (it.getPiStatus() == 2) {
                    val event = HttpErrorCodeEvent(1111503)
                    EventBus.getDefault().post(event)
                    return
                }
            } else {
                // 在风险测评和投资者认证都通过状态下，验证风险测评结果是否符合
                if (it.getRiskLevel() < 5) {
                    val event = HttpErrorCodeEvent(1111402)
                    EventBus.getDefault().post(event)
                    return
                }

            }

            val bundle = Bundle()
            bundle.putString(
                "url",
                ApiClients.baseUrl + "/trs_page/#/dashboard/TRS/statementText"
            )
            startActivity(WebViewActivity::class.java, bundle)

        }
    }

    /**
     * loadAssetInfo dismisses this progress dialog when the request fails, and on success passes
     * the result to DismissAndSaveAssetCoroutine.
     */
    private fun requestPositionDetail(bean: PositionBean) {
        showProgressDialog()
        lifecycleScope.launch {
            loadAssetInfo(bean)
        }
    }

    /**
     * Both callers pass one bean and null for the other. loadTradeRecords builds its instrument
     * key from whichever bean is set.
     */
    private fun loadTradeDetails(bean: PositionBean?, todayBean: TradeRecordBean?) {
        lifecycleScope.launch {
            loadTradeRecords(bean, todayBean, this@TrsHomeFragment)
        }
    }

    /**
     * Shows the list for the chosen tab and reloads it: 0 calls loadPositionList, and any other
     * value calls loadAssetSummary. It then hides the empty-state views if the chosen list already
     * has rows. It never makes them visible; updateAssetDisplay does that.
     */
    private fun switchTabContent(position: Int) {
        if (position == 0) {
            binding.leftList.setVisibility(View.VISIBLE)
            binding.bottomBar.setVisibility(View.GONE)

            binding.positionList.visibility = View.VISIBLE
            binding.tradeRecordList.visibility = View.GONE
            loadPositionList()
        } else {
            binding.leftList.setVisibility(View.GONE)
            binding.bottomBar.setVisibility(View.VISIBLE)

            binding.positionList.visibility = View.GONE
            binding.tradeRecordList.visibility = View.VISIBLE
            loadAssetSummary()
        }

        if (position == 0) {
            binding.sortText.setText(StockUtils.getStringRes(mContext, R.string.xC))
            if (positionAdapter.data.size > 0) {
                binding.filterContainer.visibility = View.GONE
                binding.sortContainer.visibility = View.GONE
            }
        } else {
            binding.sortText.setText(StockUtils.getStringRes(mContext, R.string.DC))
            if (tradeRecordAdapter.data.size > 0) {
                binding.contentContainer.visibility = View.GONE
                binding.sortContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Wires up the lists, the amount switch, the tabs, header clicks, pull to refresh and panel
     * dismissal. updateUi calls it on every transition into the logged-in state, so listeners are
     * set again each time and the tab resets to positions.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {

        binding.positionList.setLayoutManager(LinearLayoutManager(mContext))
        binding.positionList.setAdapter(positionAdapter)
        // A row tap stamps lastClickTime and opens the detail popup, which also starts the
        // timeline request.
        positionAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = positionAdapter.getItem(position)
            lastClickTime = System.currentTimeMillis()
            showPositionDetail(bean)
        }

        binding.tradeRecordList.setLayoutManager(LinearLayoutManager(mContext))
        binding.tradeRecordList.setAdapter(tradeRecordAdapter)

        tradeRecordAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = tradeRecordAdapter.getItem(position)
            lastClickTime = System.currentTimeMillis()
            showTradeRecordDetail(bean)
        }
        // The switch is set before its listener exists, so this initial state does not trigger
        // updateAssetDisplay.
        val isAmount = UserPrefs.isShowAmount()
        binding.switchAccount.setChecked(isAmount)

        // The preference is stored first, so updateAssetDisplay reads the new value when it
        // redraws.
        binding.switchAccount.setOnCheckedChangeListener { buttonView, isChecked ->
            UserPrefs.setShowAmount(isChecked)
            updateAssetDisplay(selectedTab)
        }

        // Each setup resets to the positions tab, coloring the active tab V3 and the other V4 and
        // showing only the active tab's line.
        selectedTab = 0
        binding.positionTab.setTextColor(
            StockUtils.getColorCompat(
                mContext, R.color.V3
            )
        )
        binding.positionLine.setVisibility(View.VISIBLE)
        binding.tradeTab.setTextColor(
            StockUtils.getColorCompat(
                mContext, R.color.V4
            )
        )
        binding.tradeLine.setVisibility(View.GONE)
        // The click updates the field before calling switchTabContent, which acts on the value
        // passed to it.
        binding.positionTab.setOnClickListener { view ->
            selectedTab = 0
            binding.tradeTab.setTextColor(
                StockUtils.getColorCompat(
                    mContext, R.color.V4
                )
            )
            binding.tradeLine.setVisibility(View.GONE)

            binding.positionTab.setTextColor(
                StockUtils.getColorCompat(
                    mContext, R.color.V3
                )
            )
            binding.positionLine.setVisibility(View.VISIBLE)
            switchTabContent(selectedTab)
        }

        binding.tradeTab.setOnClickListener { view ->
            selectedTab = 1
            binding.positionTab.setTextColor(
                StockUtils.getColorCompat(
                    mContext, R.color.V4
                )
            )
            binding.positionLine.setVisibility(View.GONE)

            binding.tradeTab.setTextColor(
                StockUtils.getColorCompat(
                    mContext, R.color.V3
                )
            )
            binding.tradeLine.setVisibility(View.VISIBLE)
            switchTabContent(selectedTab)
        }
        binding.topContainer.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)
        binding.emptyContainer.setOnClickListener(this)

        // With a token, all three loads run again. Without one, the refresh indicator is closed
        // after 1500 ms.
        binding.refreshLayout.setOnRefreshListener {

            if (TrsAccountStore.getToken().isNotBlank()) {
                loadPositionList()
                loadAssetSummary()
                loadAccountAssets()
            } else {
                it.finishRefresh(1500)
            }
        }

        // Returning true consumes every touch on bottomLine, including the first down event, so
        // any touch on it collapses the panel.
        binding.bottomLine.setOnTouchListener { v, event ->
            hidePositionPanel()
            true
        }

        binding.tabContainer.setOnClickListener(this)
    }

    /**
     * Builds the menu: an extra first entry when the stored market is tradable, then eight fixed
     * entries, split into pages of at most eight for the pager. The list always holds at least
     * eight entries, so pageSize is 8 and never zero.
     */
    private fun setupMenu() {
        val menuList = mutableListOf<MenuBean>()

        // Only "US", "HK" and "CN" are looked up in AppConfig; any other market string counts as
        // not tradable.
        val tradable = when (TrsAccountStore.getTrsMarket()) {
            "US" -> {
                AppConfig.isUsTradable()
            }

            "HK" -> {
                AppConfig.isHkTradable()
            }

            "CN" -> {
                AppConfig.isCnTradable()
            }

            else -> {
                false
            }
        }
        if (tradable){
            followMenuShow(menuList)
        }
        menuList.add(
            MenuBean(
                StockUtils.getStringRes(mContext, R.string.zE),
                StockUtils.getStringRes(mContext, R.string.Kc),
                R.drawable.Yb
            )
        )

        menuList.add(
            MenuBean(
                StockUtils.getStringRes(mContext, R.string.ME),
                StockUtils.getStringRes(mContext, R.string.Is),
                R.drawable.Ef
            )
        )

        menuList.add(
            MenuBean(
                StockUtils.getStringRes(mContext, R.string.hF),
                StockUtils.getStringRes(mContext, R.string.rB),
                R.drawable.Dg
            )
        )

        menuList.add(
            MenuBean(
                StockUtils.getStringRes(mContext, R.string.PE),
                StockUtils.getStringRes(mContext, R.string.Fz),
                R.drawable.pf
            )
        )

        menuList.add(
            MenuBean(
                StockUtils.getStringRes(mContext, R.string.fF),
                StockUtils.getStringRes(mContext, R.string.j9),
                R.drawable.ib
            )
        )

        menuList.add(
            MenuBean(
                StockUtils.getStringRes(mContext, R.string.XE),
                StockUtils.getStringRes(mContext, R.string.bb),
                R.drawable.yb
            )
        )

        menuList.add(
            MenuBean(
                StockUtils.getStringRes(mContext, R.string.DE),
                StockUtils.getStringRes(mContext, R.string.I4),
                R.drawable.X9
            )
        )

        menuList.add(
            MenuBean(
                StockUtils.getStringRes(mContext, R.string.NE),
                StockUtils.getStringRes(mContext, R.string.Vd),
                R.drawable.jc
            )
        )

        val data = mutableListOf<MutableList<MenuBean>>()
        val pageSize = if (menuList.size < 8) {
            menuList.size
        } else {
            8
        }
        // With the extra entry there are nine items: ceil(9 / 8.0) gives 2 pages, sliced as [0, 8)
        // and [8, 9). Without it, there is a single page of eight.
        val pageCount = Math.ceil(menuList.size / pageSize.toDouble()).toInt()
        var i = 0
        var toIndex: Int
        while (i < pageCount) {
            toIndex = i * pageSize + pageSize
            if (toIndex > menuList.size) {
                toIndex = menuList.size
            }
            // subList returns a view backed by menuList, which is not modified after this point.
            data.add(menuList.subList(i * pageSize, toIndex))
            i++
        }

        val layoutParams = binding.pager.layoutParams
        layoutParams?.let {

            // The height is in mm units. pageSize 8 gives (8 / 2.0).toInt() = 4, which is above 1,
            // so two rows: 30 + 2 * 124 = 278. Only a page size of 3 or less would give a single
            // row of 154.
            var pageNum = 30 + (if ((pageSize / 2.0).toInt() > 1) 2 else 1) * 124f
            it.height = StockUtils.mmToPx(mContext, pageNum)
        }

        binding.pager.layoutParams = layoutParams
        val adapter = MenuGridAdapter(data, R.layout.q4, 4)
        adapter.setOnMenuItemChildClickListener(object : MenuGridAdapter.OnMenuItemChildClickListener {
            // Only key is compared against the localized labels; type and url are not consulted. A
            // key that matches no label does nothing.
            override fun onMenuItemChildClick(
                key: String?,
                type: Int?,
                url: String?
            ) {

                // Menu entries are matched by comparing against the localized string, so an entry's
                // label and its resource must stay identical. Several entries also require login
                // counter type 1 and otherwise only show a toast.
                if (key == StockUtils.getStringRes(mContext,R.string.KE)){
                    if (UserPrefs.getLoginCounterType() == 1){
                        val bundle = Bundle().apply {
                            putInt("type", 4)
                        }
                        startActivity(SearchActivity::class.java, bundle)
                    }else{
                        StockUtils.showToast(
                            StockUtils.getStringRes(mContext,R.string.Ug))
                    }
                    return
                }

                if (key == StockUtils.getStringRes(mContext, R.string.zE)) {
                    startActivity(TRSTradeRecordActivity::class.java)
                    return
                }

                if (key == StockUtils.getStringRes(mContext, R.string.ME)) {
                    val bundle = Bundle().apply {
                        putString(
                            "url",
                            ApiClients.baseUrl + "/trs_page/#/dashboard/CONTRACT/home"
                        )
                    }
                    startActivity(WebViewActivity::class.java, bundle)
                    return
                }

                if (key == StockUtils.getStringRes(mContext, R.string.hF)) {
                    startActivity(TRSCapitalFlowActivity::class.java)
                    return
                }

                if (key == StockUtils.getStringRes(mContext, R.string.PE)) {
                    if (UserPrefs.getLoginCounterType() == 1){
                        val bundle = Bundle().apply {
                            putString(
                                "url",
                                ApiClients.baseUrl + "/trs_page/#/dashboard/TRSBUIS/withdrawalFunds"
                            )

                        }

                        startActivity(WebViewActivity::class.java, bundle)
                    }else{
                        StockUtils.showToast(
                            StockUtils.getStringRes(mContext,R.string.Ug))
                    }
                return
                }

                if (key == StockUtils.getStringRes(mContext, R.string.fF)) {
                    if (UserPrefs.getLoginCounterType() == 1){
                        val bundle = Bundle()

                        // Unlike the other web entries, this URL uses the /otc_page path and
                        // passes transferType=2.
                        bundle.putString(
                            "url",
                            ApiClients.baseUrl + "/otc_page/#/dashboard/TRSBUIS/currencyTransfer?transferType=2"
                        )
                        startActivity(WebViewActivity::class.java, bundle)
                    }else{
                        StockUtils.showToast(
                            StockUtils.getStringRes(mContext,R.string.Ug))
                    }
                    return
                }

                // The TRSAccountId query value is the id stored by the account switcher or by
                // handleLoginSuccess.
                if (key == StockUtils.getStringRes(mContext, R.string.XE)) {
                    val bundle = Bundle()
                    bundle.putString(
                        "url",
                        "${ApiClients.baseUrl}/trs_page/#/dashboard/TRSBUIS/accountStatement?TRSAccountId=${TrsAccountStore.getSelectedAccountId()}"
                    )
                    startActivity(WebViewActivity::class.java, bundle)
                    return
                }

                if (key == StockUtils.getStringRes(mContext, R.string.DE)) {
                    if (UserPrefs.getLoginCounterType() == 1){
                        startActivity(TRSStockLimitActivity::class.java)
                    }else{
                        StockUtils.showToast(
                            StockUtils.getStringRes(mContext,R.string.Ug))
                    }
                    return
                }

                if (key == StockUtils.getStringRes(mContext, R.string.NE)) {
                    val bundle = Bundle()

                    bundle.putString(
                        "url",
                        ApiClients.baseUrl + "/trs_page/#/dashboard/DISCOUNT/deductionRecords"
                    )
                    startActivity(WebViewActivity::class.java, bundle)
                    return
                }

            }

        })

        // When the pager's first child is a RecyclerView, overscroll is turned off on it; this
        // happens before the adapter is set.
        val childAt = binding.pager.getChildAt(0)
        if (childAt is RecyclerView) {
            childAt.overScrollMode = View.OVER_SCROLL_NEVER
        }
        binding.pager.setAdapter(adapter)
        binding.pager.setCurrentItem(0)

        // The indicator appears only when there is more than one page, which happens when the
        // tradable entry brings the count to nine.
        if (pageCount > 1) {
            binding.indicatorView.visibility = View.VISIBLE
            binding.indicatorView.setIndicatorGap(StockUtils.dpToPx(5f).toFloat())
            binding.indicatorView.setupWithViewPager(binding.pager)
        } else {
            binding.indicatorView.visibility = View.GONE
        }
    }

    /**
     * Adds the entry labelled R.string.KE; the menu click handler opens the search screen for it
     * with type 4.
     */
    private fun followMenuShow(menuList:MutableList<MenuBean>){
        menuList.add(
            MenuBean(
                StockUtils.getStringRes(mContext, R.string.KE),
                StockUtils.getStringRes(mContext, R.string.zd),
                R.drawable.ic
            )
        )
    }

    /**
     * Submits the captcha together with the account and password held by mInfoPopWindow. On code
     * 1, LoginSuccessHandler receives the account, the result and that password; otherwise
     * DismissProgressCoroutine runs on Main.
     */
    fun loginWithCaptcha(code: String) {
        showProgressDialog()
        lifecycleScope.launch {
            // The dialog holds the account as its title and the password as its message
            // (LoginSuccessHandler sets them). A null one is sent as an empty string. This local
            // pwd shadows the field.
            val account = mInfoPopWindow.getTitle() ?: ""
            val pwd = mInfoPopWindow.getMessage() ?: ""
            val params = JSONObject()
            params["account"] = account
            params["password"] = pwd
            params["captcha"] = code
            val result = withContext(Dispatchers.IO) {
                TrsLoginResultHandler(mContext, true, this@TrsHomeFragment, params)()
            }
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    LoginSuccessHandler(account, this@TrsHomeFragment, result, pwd)()
                }
            } else {
                withContext(Dispatchers.Main) {
                    DismissProgressCoroutine()
                }
            }
        }
    }

    /**
     * A null account or password is sent as an empty string. loginTask runs in lifecycleScope
     * after the progress dialog is shown.
     */
    private fun requestCertifyLogin(account: String?, password: String?) {
        showProgressDialog()
        lifecycleScope.launch {
            loginTask(account ?: "", password ?: "", this@TrsHomeFragment)
        }
    }


    /**
     * Runs the request on the IO dispatcher and handles the error codes of its result.
     * The counter login screen (type 0, 1, 2) is opened for 402, 1110301 and 1100201 only if
     * [response] is set.
     */
    private suspend inline fun <T> apiCall(
        context: Context?,
        response: Boolean,
        crossinline request: suspend () -> HttpResult<T>
    ): HttpResult<T> = withContext(Dispatchers.IO) {
        // Any exception is turned into an error result by HttpErrorHandler, so the code switch
        // below handles it like a server reply.
        val result: HttpResult<T> = try {
            request()
        } catch (e: Throwable) {
            val errorResult: HttpResult<T> = HttpErrorHandler.fromException(context, e)
            LogUtils.e("ApiCaller", e.message)
            errorResult
        }
        // A success result returns here, before the error switch.
        if (result.code == 1) {
            return@withContext result
        }
        // 401 always opens the login screen, while the counter login codes do so only when
        // response is true.
        when (result.code) {
            401 -> {
                withContext(Dispatchers.Main) {
                    context?.run {
                        val intent = Intent(this, LoginActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }
                }
            }
            402 -> {
                if (response) {
                    withContext(Dispatchers.Main) {
                        context?.run {
                            val intent = Intent(this, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            bundle.putInt("type", 0)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                    }
                }
            }
            // 500 服务错误
            500 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.showToast("server error")
                }
            }
            // 400 参数错误
            400 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.showToast("param error")
                }
            }
            // Parse, IO, timeout and 504 results are only logged, so the user sees nothing for
            // them.
            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.w("---->数据拉取失败")
            }
            1110301 -> {
                if (response) {
                    withContext(Dispatchers.Main) {
                        context?.run {
                            val intent = Intent(this, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            bundle.putInt("type", 1)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                    }
                }
            }
            1100201 -> {
                if (response) {
                    withContext(Dispatchers.Main) {
                        context?.run {
                            val intent = Intent(this, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            bundle.putInt("type", 2)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                    }
                }
            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // networkStatus defaults to 1 when Hawk has no entry, so the message is shown
                // unless some other value has been stored.
                val networkStatus = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        StockUtils.showToast(result.msg)
                    }
                }
            }
            //IO异常
            HttpErrorHandler.CODE_IO -> {
                LogUtils.w("IO异常")
            }
            //连接超时或者网络连接不可达
            HttpErrorHandler.CODE_TIMEOUT -> {
                LogUtils.i("网络连接超时或者网络连接不可达")
            }
            504 -> {
                LogUtils.i("断网中，没有网络缓存")
            }
            else -> {
                // Codes in the HOLDER set are broadcast as HttpErrorCodeEvent. For any other code,
                // the server message is shown if there is one.
                if (AppConstants.ErrorCodes.HOLDER.codes.contains(result.code)) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                } else {
                    val msg = result.msg
                    if (msg != null) {
                        withContext(Dispatchers.Main) {
                            StockUtils.showToast(msg)
                        }
                    }
                }
            }
        }
        // Every path returns the result, so callers still test for code 1 themselves.
        result
    }

    /**
     * Runs as a child of the caller's scope, which is lifecycleScope in requestPositionDetail. The
     * request goes through apiCall with response true, so a counter login screen may open on 402,
     * 1110301 or 1100201 before the progress dialog is dismissed.
     */
    private fun CoroutineScope.loadAssetInfo(bean: PositionBean) {
        launch {
            val param = JSONObject().apply {
                put("market", bean.market)
                put("securityType", bean.securityType)
                put("symbol", bean.symbol)
            }
            val context = mContext
            val result = apiCall(context, true) {
                ApiClients.getDefaultApi(mContext).getOrderQualificationInfo(param)
            }
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    DismissAndSaveAssetCoroutine(result, bean)
                }
            } else {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                }
            }
        }
    }




/**
 * Fetches today's TRS orders and routes errors much like apiCall, but with its own helpers. Its
 * 500 and 400 texts go to StockUtils.logMessage, and the broadcast set is
 * AppConstants.ErrorCodeWhitelist.codes(). The second argument decides whether 402, 1110301 and
 * 1100201 open the counter login screen.
 */
private suspend fun apiResultHandler(onErrorContext:Context?, callLoginActivityIfRequiredWhenRetry:Boolean):HttpResult<PageListBean<TradeRecordBean>>{
    var res:HttpResult<PageListBean<TradeRecordBean>>
    try {
        // The API client is built from the fragment's mContext, while errors are reported against
        // onErrorContext.
        val api = ApiClients.getDefaultApi(mContext)
        res = api.getTodayTrsOrders()

    } catch (ex: Throwable) {
        // 异常转换为错误结果，继续按错误码处理
        val errRes = HttpErrorHandler.ErrorResultFactory.create(
            context = onErrorContext,
            e = ex
        )
        LogUtils.logError("ApiCaller", ex.message)
        res = errRes
    }

    if(res.code == 1){
        return res
    }
    when(res.code){
        HttpErrorHandler.CODE_PARSE_ERROR->{
            LogUtils.logInfo("---->数据拉取失败")
        }
        //---------------------HTTP协议直接返回的错误码start-----------
        HttpURLConnection.HTTP_INTERNAL_ERROR->{
            withContext(Dispatchers.Main) {
                serverErrorToast()
            }
        }
        HttpURLConnection.HTTP_BAD_REQUEST->{
            withContext(Dispatchers.Main) {
                paramErrorToast()
            }
        }
        HttpURLConnection.HTTP_GATEWAY_TIMEOUT->{
            LogUtils.logWarning("断网中，没有网络缓存")
        }
        //---------------------HTTP协议直接返回的错误码end-----------
        HttpErrorHandler.CODE_IO->{
            LogUtils.logInfo("IO异常")
        }
        HttpErrorHandler.CODE_TIMEOUT->{
            LogUtils.logWarning("网络连接超时或者网络连接不可达")
        }
        //------ --------各种登录状态start   --------------
        401->{
            // 进入登录页面
            withContext(Dispatchers.Main) {
                loginActivityLauncher(onErrorContext, res)
            }
        }
        // The login codes map to counter types as follows: 402 to 0, 1110301 to 1 and 1100201 to
        // 2, the same mapping apiCall uses.
        1100201->{
            if (callLoginActivityIfRequiredWhenRetry){
                withContext(Dispatchers.Main) {
                    loginCounterLauncherType2(onErrorContext, res)
                }
            }
        }
        1110301->{
            if (callLoginActivityIfRequiredWhenRetry){
                withContext(Dispatchers.Main) {
                    loginCounterLauncherType1(onErrorContext, res)
                }
            }
        }
        402->{
            if (callLoginActivityIfRequiredWhenRetry){
                withContext(Dispatchers.Main) {
                    loginCounterLauncherType0(onErrorContext, res)
                }
            }
        }
        //------ --------各种登录状态end   --------------
        HttpErrorHandler.CODE_UNKNOWN->{
            // 网络状态为1时提示接口返回的错误消息
            val networkStatus: Int? = Hawk.get<Int>("networkStatus",1)
            if(networkStatus == 1){
                withContext(Dispatchers.Main) {
                    showResultMessage(res)
                }
            }
        }
        else ->{
            // 白名单内的错误码交给事件总线处理，其余提示错误消息
            if(AppConstants.ErrorCodeWhitelist.codes().contains(res.code)){
                EventBus.getDefault().post(
                    HttpErrorCodeEvent(res.code)
                )
            } else{
                res.msg?.let {
                    withContext(Dispatchers.Main) {
                        showTextMessage(it)
                    }
                }
            }
        }
    }
    return res
}
/**
 * Each launcher does nothing when the context is null. The intent carries the result code, plus a
 * fixed type for the counter screens.
 */
private fun loginActivityLauncher(onErrorContext:Context?, res:HttpResult<*> ) {
    onErrorContext?.let {
        val intent = Intent(it, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", res.code)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
private fun loginCounterLauncherType0(onErrorContext:Context?, res:HttpResult<*> ) {
    onErrorContext?.let {
        val intent = Intent(it, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", res.code)
        bundle.putInt("type", 0)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
private fun loginCounterLauncherType1(onErrorContext:Context?, res:HttpResult<*> ) {
    onErrorContext?.let {
        val intent = Intent(it, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", res.code)
        bundle.putInt("type", 1)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
private fun loginCounterLauncherType2(onErrorContext:Context?, res:HttpResult<*> ) {
    onErrorContext?.let {
        val intent = Intent(it, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", res.code)
        bundle.putInt("type", 2)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
/**
 * These four helpers all pass their text to StockUtils.logMessage.
 */
private fun paramErrorToast(){
    StockUtils.logMessage("param error")
}
private fun serverErrorToast(){
    StockUtils.logMessage("server error")
}
private fun showResultMessage(res:HttpResult<*> ){
    StockUtils.logMessage(res.msg)
}
private fun showTextMessage(msg:String){
    StockUtils.logMessage(msg)
}


    /**
     * Loads the five-day timeline for a position or a trade record and, on code 1, passes it with
     * both beans to TimelineUpdateCoroutine on Main. The position's key uses its greyFlag, or 3
     * when that is null; the record's key always uses 3.
     */
    private suspend fun loadTradeRecords(s: PositionBean?, t: TradeRecordBean?,context:TrsHomeFragment) {
        val param = JSONObject()
        s?.let { param.put("instrument", StockKeyBuilder.buildKey(it.market, it.securityType, it.symbol, it.greyFlag ?: 3)) }
        // If both beans are set, this put replaces the key built from the position.
        t?.let { param.put("instrument", StockKeyBuilder.buildKey(it.market, it.securityType, it.symbol, 3)) }
        param.put("period", "5day")
        val ctx = context.mContext
        // IO 线程执行请求
        val resp = withContext(Dispatchers.IO) {
            // A local function keeps the error switch next to the request. It is called only once,
            // with allowRetry true, so counter login screens can open on 1100201, 1110301 and 402.
            suspend fun call(allowRetry: Boolean): HttpResult<TimeLineListBean> {
                val result: HttpResult<TimeLineListBean> = try {
                    ApiClients.getService(ctx, 0).getTimeLine(param)
                } catch (e: Throwable) {
                    val errorResult: HttpResult<TimeLineListBean> = HttpErrorHandler.handleException(ctx, e)
                    LogUtils.logTag("ApiCaller", e.message)
                    errorResult
                }

                // Code 1 returns at once. Every other branch falls through after its side effect
                // and returns the same result.
                when (result.code) {
                    1 -> return result

                    HttpErrorHandler.CODE_UNKNOWN -> {
                        val netStatus = Hawk.get("networkStatus", 1)
                        if (netStatus == 1) {
                            // 回到主线程刷新 UI
                            context.let {
                                withContext(Dispatchers.Main) {
                                    result.msg?.let { msg -> StockUtils.logMessage(msg) }
                                }
                            }
                        }
                    }

                    HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logWarn("网络连接超时或者网络连接不可达")
                    HttpErrorHandler.CODE_IO -> LogUtils.logError("IO异常")

                    1100201 -> {
                        if (allowRetry) {
                            withContext(Dispatchers.Main) {
                                loginCounterLauncherType2(ctx, result)
                            }
                        }
                    }

                    1110301 -> {
                        if (allowRetry) {
                            withContext(Dispatchers.Main) {
                                loginCounterLauncherType1(ctx, result)
                            }
                        }
                    }

                    // Here the 500 and 400 texts go to logMessage, whereas apiCall shows its own
                    // texts with showToast.
                    500 -> {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage("服务器异常，请联系管理员")
                        }
                    }

                    504 -> LogUtils.logWarn("断网中，没有网络缓存")

                    HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logError("---->数据拉取失败")

                    400 -> {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage("参数错误")
                        }
                    }

                    401 -> {
                        withContext(Dispatchers.Main) {
                            startLoginActivity(ctx,result)
                        }
                    }

                    402 -> if (allowRetry) {
                        withContext(Dispatchers.Main) {
                            startLoginCounterActivity(ctx,result)
                        }
                    }

                    else -> {
                        // 用白名单来决定是否广播
                        val defined = AppConstants.ErrorCodeWhitelist.whitelist().contains(result.code)
                        if (defined) {
                            EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                        } else {
                            result.msg?.let {
                                withContext(Dispatchers.Main) {
                                    StockUtils.logMessage(it)
                                }
                            }
                        }
                    }
                }
                return result
            }
            call(allowRetry = true)
        }

        // 回到主线程更新 UI
        if (resp.code == 1) {
            // A failed response triggers no timeline update, so the popup keeps what it was bound
            // with.
            context.let {
                withContext(Dispatchers.Main) {
                    TimelineUpdateCoroutine(s, t,context, resp).run()
                }
            }
        }
    }

    /**
     * Saves a successful TRS login. Account info and statuses go into TrsAccountStore, with 1 when
     * the result lacks them. The password is stored encrypted with the embedded public key under
     * the account number, and the fingerprint wrong count is set to 5. certifySuccess later reads
     * that ciphertext back with the private key. Finally the page is refreshed and
     * LoginTypeEvent("1") is posted.
     */
    private fun handleLoginSuccess(
        result: HttpResult<TRSLoginBean>,
        context: TrsHomeFragment,
        accountNo: String,
        password: String
    ) {
        // 保存账户相关数据
        TrsAccountStore.apply {
            saveAccountInfo(result.data)
            // When data or trsAccountId is null, toString produces the text "null", and that text
            // is stored.
            setSelectedAccountId(result.data?.trsAccountId.toString())
            setUserStatus(result.data?.useStatus ?: 1)
            setRiskControlStatus(result.data?.riskControlStatus ?: 1)
        }

        val publicKey = RsaUtils.parsePublicKey("MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEApSR+ldFMg7tj2hqukLxe\n+vpYr4Yc3LADgBDldBfBFoRQn5Mb21v/IV1UNPLISt9HDleOHk0KVjsNghQxW6NL\nDWSY/gQ727x1/V0rajQ/FvCNpQAMBdost1pWDQiwm6A3eddSuPTCo/C9lquUSe3m\nEkuTRLasL0XqxiLnL2uOHhbd6uLCyvXXCc+P+cImFUblqK48K66jdoIckyRu4rsd\n/NhqdHMNCb8+ABfpjTQ4WJMRkgEFqlmlv/jpGlgm+oCjnPub8WCQi1AXa6ZxVjXb\nIkYQuj2RHXCBvI7BxQmVqM9TGj6YdYQDxofTo74JgiKN8rv8nfAENAZTtipdK5IE\ng/8f2GW5RUvlnGsv67+D8Roltote20jjcZINTu6xS7PF9SqaqRfgc4sESrNVzh+3\noctmXc4/vzk9/5Kl1YXBYqPEjYFD6qbxo8hYjFJFYs/xXslMes8OX7F6Vl4z33IU\nubv8HD7ccxwIUgps+Aa5BTKtiIR4CG5zsQw7WoI1E4lMJXTUKNPoOhaNZ4tBL5fQ\nzVfgaa6aBki/uVN+0u7aQymEBiLMobShXdUCnMYJrejQWp+JD96gL1p3jB+2mBPG\n5wBbg0t4J39bGRgXThTUUl+FMqOKhLzCcTndWt5CWHueH1GXBfZPNMtjBA67Mrrj\nYdkcTV91xXagDqyiA1X6GhkCAwEAAQ==")
        // If the public key cannot be parsed, putAccount is skipped and no password is stored for
        // this account.
        publicKey?.let { TrsAccountStore.putAccount(accountNo, RsaUtils.encryptByPublicKey(password, it)) }

        UserPrefs.saveFingerPasswordWrongCount(5)

        // loginCounterTime is stamped with the current time in milliseconds unless the fast login
        // counter setting is 2.
        if (UserPrefs.getFastLoginCounter() != 2) {
            Hawk.put("loginCounterTime", System.currentTimeMillis())
        }

        // 刷新登录状态
        context.updateUi()
        // updateUi on the given fragment switches to the logged-in page before the event is
        // posted.
        EventBus.getDefault().post(LoginTypeEvent("1"))
    }

    /**
     * Does the same as loginActivityLauncher; loadTradeRecords uses it for 401.
     */
    fun startLoginActivity(context: Context?,result:HttpResult<*>) {
        context?.let {
            it.startActivity(Intent(it, LoginActivity::class.java).apply {
                val bundle = Bundle().apply {
                    putInt("code", result.code)
                }
                putExtras(bundle)
            })
        }
    }

    /**
     * Opens counter login with type 0; loadTradeRecords uses it for 402 when retry is allowed.
     */
    fun startLoginCounterActivity(context: Context?,result:HttpResult<*>) {
        context?.let {
            Intent(it, LoginCounterActivity::class.java).apply {
                val bundle = Bundle().apply {
                    putInt("code", result.code)
                    putInt("type", 0)
                }
                putExtras(bundle)
                it.startActivity(this)
            }
        }
    }
}
