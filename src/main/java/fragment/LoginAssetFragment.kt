/*
 * Runs a secondary asset-account login inside a fragment and swaps its container between a login
 * view and a refreshable asset list, depending on whether AssetStorage holds a non-blank token.
 * Login has two steps. An account and password, typed or recovered by decrypting a stored
 * RSA-encrypted password after a biometric check, are sent to loginOtc. Then a dialog collects an
 * SMS code for loginOtcWithTwoFactor. With a token, requestFundsInfo fetches totals in
 * targetCurrency, and updateSummary fills the menu header and the list adapter. Network calls run
 * on Dispatchers.IO inside lifecycleScope, and view updates switch back to Main.
 */
package fragment

import activity.LoginActivity
import activity.LoginCounterActivity
import activity.WebViewActivity

import adapter.FundsAccountAdapter
import adapter.MenuGridAdapter

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.biometric.BiometricPrompt
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.AssetStorage
import app.UserPrefs

import base.BaseFragment

import bean.FundsInfoBean
import bean.ManagerInfoBean
import bean.MenuBean

import com.alibaba.fastjson.JSONObject
import com.sylelix.mp.R
import com.sylelix.mp.databinding.CheckableItemBinding
import com.sylelix.mp.databinding.FragmentLoginAssetBinding
import com.sylelix.mp.databinding.RefreshListBinding14

import event.HttpErrorCodeEvent

import utils.ApiConfig
import http.ApiClients

import kotlin.math.ceil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import popWindow.ConfirmPopWindow
import popWindow.CurrencyPopWindow

import razerdp.basepopup.BasePopupWindow

import utils.StockUtils
import utils.DeviceInfo
import utils.LogUtils
import utils.RsaUtils
import utils.SmsCountDownTimer
import utils.ToastUtils

import views.AllDialog
import views.LoginAssetView
import android.content.Context
import android.content.Intent
import app.AppConstants
import bean.AssetBaseBean
import bean.HttpResult
import com.orhanobut.hawk.Hawk
import event.LoginTypeEvent
import http.HttpErrorHandler
import http.request
import java.security.PublicKey

/**
 * getLayoutRes returns the layout id. LoginAssetView reports user actions through the OnCallback
 * overrides below, such as openAccount, passwordLogin and faceLogin.
 */
class LoginAssetFragment @JvmOverloads constructor(
    @LayoutRes private val layoutResId: Int = R.layout.S1,
) : BaseFragment<FragmentLoginAssetBinding>(), LoginAssetView.OnCallback {

    /** 当前面板：0 未初始化，1 登录视图，2 资产列表。 */
    private var currentPanel: Int = 0

    /**
     * Holds the last successful summary response. updateSummary returns early while this is null,
     * so the header stays unfilled until the first success.
     */
    private var fundsInfo: FundsInfoBean? = null

    /**
     * Becomes true after a successful SMS send in sendVerifyCode. It is never reset here.
     */
    private var codeSent: Boolean = false

    /**
     * Created on first access from applyLoginState. The same instance is re-added each time the
     * panel switches back to login.
     */
    private val loginAssetView: LoginAssetView by lazy(::createLoginView)

    /**
     * Inflated with no parent. applyLoginState attaches its root to F3 when switching to panel 2.
     */
    private val assetBinding: RefreshListBinding14 by lazy(::inflateAssetBinding)

    /**
     * Header of the asset list. Building it also builds the paged menu, the visibility checkbox
     * and the currency-unit click handler.
     */
    private val menuBinding: CheckableItemBinding by lazy(::createMenuBinding)

    /**
     * Starts with no data. updateSummary supplies the list on each successful summary fetch.
     */
    private val summaryAdapter: FundsAccountAdapter by lazy(::createSummaryAdapter)

    /**
     * Built on first use. onMenuClick shows it for menu position 11.
     */
    val confirmPopWindow: ConfirmPopWindow by lazy(::createConfirmPopWindow)

    /**
     * Opened below unitText when the currency unit in the header is tapped.
     */
    private val menuPopup: CurrencyPopWindow by lazy(::createMenuPopup)

    /**
     * Read from UserPrefs once, when the fragment is constructed. It is public and mutable, and
     * each requestFundsInfo call sends its current value.
     */
    var targetCurrency: String = UserPrefs.getTargetCurrency()

    /** 解密后的登录密码。 */
    private var decryptedPassword: String = ""

    /**
     * Reading any of these four views forces tokenDialog to be built first. This one shows the
     * account that passed the first login step.
     */
    private val dialogTextView: TextView by lazy {
        tokenDialog.getView(R.id.b) as TextView
    }

    /**
     * Holds the verification code. loginWithCredentials clears it each time the dialog opens.
     */
    private val tokenInput: EditText by lazy {
        tokenDialog.getView(R.id.e5) as EditText
    }

    /**
     * This view is also registered as a click target in the dialog, so tapping it requests an SMS
     * code. It is also the display passed to the countdown timer.
     */
    val countdownView: TextView by lazy {
        tokenDialog.getView(R.id.Hg) as TextView
    }

    /**
     * Visible while an SMS request is in flight. sendVerifyCode hides it again whether the request
     * succeeds or fails.
     */
    val progressBar: ProgressBar by lazy {
        tokenDialog.getView(R.id.re) as ProgressBar
    }

    /**
     * Built once and shown repeatedly. The code dialog cannot be dismissed by touching outside it.
     */
    private val tokenDialog: AllDialog.Builder by lazy(::createTokenDialog)

    /**
     * Counts down 60 seconds in 1-second ticks on countdownView. It starts only after a successful
     * SMS send and is cancelled on a successful two-factor login.
     */
    val countDownTimer: SmsCountDownTimer by lazy(::createCountDownTimer)

    /**
     * Comes from the first login step's response, or empty if absent. verifyToken sends it back
     * with the code.
     */
    private var auth2FaMethod: String = ""

    /**
     * Set only after loginOtc succeeds, so verifyToken resends the account that passed the first
     * step.
     */
    private var account: String = ""

    /**
     * Set after the first step, or by loginWithoutTwoFactor. showLoginSuccess encrypts this value
     * for later biometric login.
     */
    private var password: String = ""

    override fun getLayoutRes(): Int = layoutResId
    /**
     * Re-checks the token on every resume, so a login or logout done elsewhere is reflected here.
     */
    override fun onResume() {
        super.onResume()
        applyLoginState()
    }

    /**
     * These base-class hooks do nothing. All setup is lazy and driven by applyLoginState.
     */
    override fun initView() = Unit

    override fun initData() = Unit

    override fun network(status: Int) = Unit

    /**
     * When the app-level isLogin() holds, opens the web page with type 402. Otherwise it sends the
     * user to the main login first.
     */
    override fun openAccount() {
        if (isLogin()) {
            val bundle = Bundle()
            bundle.putInt("type", 402)
            startActivity(WebViewActivity::class.java, bundle)
            return
        }
        startActivity(LoginActivity::class.java)
    }

    /**
     * When logged in at app level, opens the counter login in password mode (type 1). Otherwise it
     * opens the main login.
     */
    override fun passwordLogin() {
        if (isLogin()) {
            val bundle = Bundle()
            bundle.putBoolean("isPassword", true)
            bundle.putInt("type", 1)
            startActivity(LoginCounterActivity::class.java, bundle)
            return
        }
        startActivity(LoginActivity::class.java)
    }

    /**
     * When the device supports biometrics, shows the prompt. A success replays the stored password
     * through certifySuccess. Without support, a toast asks the user to use the password.
     */
    override fun faceLogin() {
        if (DeviceInfo.checkBiometric(mContext)) {
            DeviceInfo.showBiometricPrompt(
                activity,
                StockUtils.getStringRes(mContext, R.string.Ak),
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        // Only lockout gets a user-facing toast. Every other error, and every
                        // single failed match, is only logged.
                        if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                            ToastUtils.show(StockUtils.getStringRes(mContext, R.string.o3))
                        }
                        LogUtils.e("BiometricPrompt====>", "生物认证错误 「$errorCode $errString」")
                    }

                    override fun onAuthenticationFailed() {
                        LogUtils.e("BiometricPrompt====>", "生物认证失败")
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        LogUtils.i("BiometricPrompt====>", "生物认证成功")
                        // The certify type argument is not used by certifySuccess.
                        certifySuccess(1)
                    }
                },
            )
            return
        }
        ToastUtils.show(StockUtils.getStringRes(mContext, R.string.biometric_use_password))
    }

    /**
     * Decrypts the password that showLoginSuccess stored via AssetStorage.setAsset and logs in
     * with the saved account. A key that does not parse, or a blank decryption result, shows the
     * same R.string.gy toast.
     */
    override fun certifySuccess(certifyType: Int) {
        val privateKey = RsaUtils.parsePrivateKey("YOUR_RSA_PRIVATE_KEY")
        if (privateKey != null) {
            decryptedPassword = RsaUtils.decryptByPrivateKey(AssetStorage.getAsset(), privateKey)
            if (decryptedPassword.isNotBlank()) {
                // Uses an empty account when no asset base is saved, and still sends the request.
                loginWithCredentials(AssetStorage.getAssetBase()?.account.orEmpty(), decryptedPassword)
                return
            }
            ToastUtils.show(StockUtils.getStringRes(mContext, R.string.gy))
            return
        }
        ToastUtils.show(StockUtils.getStringRes(mContext, R.string.gy))
    }

    override fun forgetPassword() = Unit

    /** 有资产登录态时显示资产列表，否则显示登录视图。 */
    fun applyLoginState() {
        // A non-blank token selects the asset list. Anything else, including an empty string,
        // selects the login view.
        if (AssetStorage.getToken().isNotBlank()) {
            // The currentPanel guard keeps repeated resumes from re-adding views and re-running
            // setup. For example, going from 0 or 1 to 2 rebuilds F3 once, and later calls with
            // the panel at 2 skip this block.
            if (currentPanel != 2) {
                currentPanel = 2
                bindView.F3.removeAllViews()
                bindView.F3.addView(assetBinding.root)
                setupAssetList()
            }
            // Re-syncs the checkbox on each call, because the preference can change while the
            // fragment is paused.
            menuBinding.selectBox.isChecked = UserPrefs.isAssetVisible()
            // Fetches on every call, even when the panel was already showing, so each resume
            // refreshes the totals.
            requestFundsInfo()
            return
        }
        if (currentPanel != 1) {
            currentPanel = 1
            bindView.F3.removeAllViews()
            bindView.F3.addView(loginAssetView)
        }
        // Called on every pass, not only on a panel switch, so the login view can update its own
        // mode.
        loginAssetView.refreshLoginType()
    }

    /**
     * type：0 TRS，1 风险评估，2 PI 认证；未确认时打开对应声明页。
     */
    fun openAssessment(type: Int, confirmed: Boolean = false) {
        // Does nothing until an asset base has been saved by a login.
        val info = AssetStorage.getAssetBase() ?: return
        when (type) {
            // TRS requires a completed risk assessment, then a completed PI status with a risk
            // level of at least 5. The first unmet check posts its error code. For example, risk
            // status 1, PI status 1 and risk level 3 post 1111402. Status values other than 0, 1
            // or 2 without an in-progress flag fall through to the page.
            0 -> {
                if (info.riskAssessmentStatus != 1) {
                    if (info.riskAssessmentInProgress) {
                        EventBus.getDefault().post(HttpErrorCodeEvent(1111403))
                        return
                    }
                    if (info.riskAssessmentStatus == 0) {
                        EventBus.getDefault().post(HttpErrorCodeEvent(1111401))
                        return
                    }
                    if (info.riskAssessmentStatus == 2) {
                        EventBus.getDefault().post(HttpErrorCodeEvent(1111404))
                        return
                    }
                }
                // The risk level is checked only when the PI status is already 1, through the else
                // branch below.
                if (info.piStatus != 1) {
                    if (info.piAuthenticationInProgress) {
                        EventBus.getDefault().post(HttpErrorCodeEvent(1111502))
                        return
                    }
                    if (info.piStatus == 0) {
                        EventBus.getDefault().post(HttpErrorCodeEvent(1111501))
                        return
                    }
                    if (info.piStatus == 2) {
                        EventBus.getDefault().post(HttpErrorCodeEvent(1111503))
                        return
                    }
                } else if (info.riskLevel < 5) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(1111402))
                    return
                }
                val bundle = Bundle()
                bundle.putString("url", ApiConfig.getH5Url() + "/trs_page/#/dashboard/TRS/statementText")
                startActivity(WebViewActivity::class.java, bundle)
            }

            1 -> {
                // An assessment already done posts 993 if one is also in progress, otherwise 996.
                // Only statuses that are not 1 continue on.
                if (info.riskAssessmentInProgress && info.riskAssessmentStatus == 1) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(993))
                    return
                }
                if (info.riskAssessmentStatus == 1) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(996))
                    return
                }
                if (info.riskAssessmentInProgress) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(1111403))
                    return
                }
                if (info.riskAssessmentStatus == 2) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(1111404))
                    return
                }
                // The first call opens the statement page. A call with confirmed set and status 0
                // posts 1111401 tagged 2. Any other status posts nothing.
                if (!confirmed) {
                    val bundle = Bundle()
                    bundle.putString("url", ApiConfig.getH5Url() + "/otc_page/#/dashboard/riskAssess/statementText")
                    startActivity(WebViewActivity::class.java, bundle)
                    return
                }
                if (info.riskAssessmentStatus == 0) {
                    val event = HttpErrorCodeEvent(1111401)
                    event.tag = 2
                    EventBus.getDefault().post(event)
                    return
                }
            }

            2 -> {
                // Mirrors the risk branch with PI codes: 994 or 995 when already done, 1111502 or
                // 1111503 when blocked, then the statement page or a tagged 1111501.
                if (info.piAuthenticationInProgress && info.piStatus == 1) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(994))
                    return
                }
                if (info.piStatus == 1) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(995))
                    return
                }
                if (info.piAuthenticationInProgress) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(1111502))
                    return
                }
                if (info.piStatus == 2) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(1111503))
                    return
                }
                if (!confirmed) {
                    val bundle = Bundle()
                    bundle.putString("url", ApiConfig.getH5Url() + "/otc_page/#/dashboard/PI/statementText")
                    startActivity(WebViewActivity::class.java, bundle)
                    return
                }
                if (info.piStatus == 0) {
                    val event = HttpErrorCodeEvent(1111501)
                    event.tag = 2
                    EventBus.getDefault().post(event)
                    return
                }
            }
        }
    }

    private fun inflateAssetBinding(): RefreshListBinding14 {
        // Uses an inflater from mContext and no parent. The view gets its parent later from
        // applyLoginState.
        return DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.I7, null, false)
    }

    private fun createMenuBinding(): CheckableItemBinding {
        val binding: CheckableItemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.Y2, null, false)
        // Fourteen entries. onMenuClick acts on the positions 0, 1, 2 and 11 that it receives from
        // the menu listener.
        val list = ArrayList<MenuBean>()
        list.add(MenuBean(StockUtils.getStringRes(mContext, R.string.UE), StockUtils.getStringRes(mContext, R.string.Li), R.drawable.g8))
        list.add(MenuBean(StockUtils.getStringRes(mContext, R.string.GE), StockUtils.getStringRes(mContext, R.string.M2), R.drawable.y9))
        list.add(MenuBean(StockUtils.getStringRes(mContext, R.string.zE), StockUtils.getStringRes(mContext, R.string.Kc), R.drawable.Yb))
        list.add(MenuBean(StockUtils.getStringRes(mContext, R.string.iF), StockUtils.getStringRes(mContext, R.string.oB), R.drawable.Cg))
        list.add(MenuBean(StockUtils.getStringRes(mContext, R.string.eF), StockUtils.getStringRes(mContext, R.string.g9), R.drawable.hb))
        list.add(MenuBean(StockUtils.getStringRes(mContext, R.string.PE), StockUtils.getStringRes(mContext, R.string.Fz), R.drawable.pf))
        list.add(MenuBean(StockUtils.getStringRes(mContext, R.string.fF), StockUtils.getStringRes(mContext, R.string.j9), R.drawable.ib))
        list.add(MenuBean(StockUtils.getStringRes(mContext, R.string.wE), StockUtils.getStringRes(mContext, R.string.uD), R.drawable.Tg))
        list.add(MenuBean(StockUtils.getStringRes(mContext, R.string.nF), StockUtils.getStringRes(mContext, R.string.F6), R.drawable.Ea))
        list.add(MenuBean(StockUtils.getStringRes(mContext, R.string.mF), StockUtils.getStringRes(mContext, R.string.ex), R.drawable.eg))
        list.add(MenuBean(StockUtils.getStringRes(mContext, R.string.dF), StockUtils.getStringRes(mContext, R.string.KA), R.drawable.zg))
        list.add(MenuBean(StockUtils.getStringRes(mContext, R.string.HE), StockUtils.getStringRes(mContext, R.string.od), R.drawable.hc))
        list.add(MenuBean(StockUtils.getStringRes(mContext, R.string.up_account_title), StockUtils.getStringRes(mContext, R.string.up_account_title), R.drawable.up_account))
        list.add(MenuBean(StockUtils.getStringRes(mContext, R.string.lF), StockUtils.getStringRes(mContext, R.string.Sq), R.drawable.df))
        // 每页最多 8 个菜单
        val pages = ArrayList<MutableList<MenuBean>>()
        // Each page holds at most 8 items. With 14 items, size is 8 and pageCount is ceil(14 / 8)
        // = 2, giving the slices [0,8) and [8,14).
        val size = if (list.size < 8) list.size else 8
        val pageCount = ceil(list.size.toDouble() / size).toInt()
        for (page in 0 until pageCount) {
            var end = (page + 1) * size
            val start = page * size
            // Clamps the last page. For page 1, end would be 16 and becomes 14.
            if (end > list.size) {
                end = list.size
            }
            // subList gives views backed by list, which is not changed afterwards.
            pages.add(list.subList(start, end))
        }
        val layoutParams = binding.itemPager.layoutParams
        if (layoutParams != null) {
            // Uses two rows when size / 2 exceeds 1, otherwise one. With size 8: 8 / 2 = 4, so the
            // height is 2 × 124 + 30 = 278 dp. With size 3: 1.5 truncates to 1, so the height is
            // 124 + 30 = 154 dp.
            layoutParams.height = StockUtils.dpToPx((if ((size / 2.0F).toInt() > 1) 2 else 1) * 124.0F + 30.0F)
        }
        binding.itemPager.layoutParams = layoutParams
        val menuAdapter = MenuGridAdapter(pages, R.layout.q4, 4)
        menuAdapter.setOnMenuItemChildClickListener(MenuClickListener(this))
        // When the pager's first child is a RecyclerView, its overscroll effect is turned off.
        val childAt = binding.itemPager.getChildAt(0)
        if (childAt is RecyclerView) {
            childAt.overScrollMode = View.OVER_SCROLL_NEVER
        }
        binding.itemPager.adapter = menuAdapter
        binding.itemPager.currentItem = 0
        // The page indicator appears only with more than one page. With the current 14 items it is
        // shown.
        if (pageCount > 1) {
            binding.indicatorView.visibility = View.VISIBLE
            binding.indicatorView.setIndicatorGap(StockUtils.dpToPx(5.0F).toFloat())
            binding.indicatorView.setupWithViewPager(binding.itemPager)
        } else {
            binding.indicatorView.visibility = View.GONE
        }
        binding.selectBox.isChecked = UserPrefs.isAssetVisible()
        // Persists the choice, then redraws the summary so the amounts switch between real values
        // and "****".
        binding.selectBox.setOnCheckedChangeListener { _, isChecked ->
            UserPrefs.setAssetVisible(isChecked)
            updateSummary()
        }
        binding.unitText.setOnClickListener { view ->
            menuPopup.linkTo(view).setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM).showPopupWindow(view)
        }
        return binding
    }

    /**
     * Positions 0 to 2 map straight to openAssessment types 0 to 2 without confirmation. Every
     * other position except 11 is ignored.
     */
    private fun onMenuClick(position: Int) {
        when (position) {
            0, 1, 2 -> openAssessment(position)
            11 -> confirmPopWindow.showPopupWindow()
        }
    }

    private fun setupAssetList() {
        // The null-adapter check makes this setup run once. The header is removed before it is
        // added, so it never appears twice.
        if (assetBinding.recyclerView.adapter == null) {
            assetBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
            assetBinding.recyclerView.adapter = summaryAdapter
            summaryAdapter.removeHeaderView(menuBinding.root)
            summaryAdapter.addHeaderView(menuBinding.root)
            // Pull-to-refresh fetches only while a token exists. Otherwise it just stops the
            // spinner after 1500 ms.
            assetBinding.refreshLayout.setOnRefreshListener { layout ->
                if (AssetStorage.getToken().isNotBlank()) {
                    requestFundsInfo()
                } else {
                    layout.finishRefresh(1500)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun requestFundsInfo() {
        // Runs in the fragment's lifecycleScope, so it is cancelled with the fragment. The refresh
        // indicator is finished on both success and failure.
        lifecycleScope.launch {
            val map = HashMap<String, Any>()
            map["targetCurrency"] = targetCurrency
            val result = withContext(Dispatchers.IO) {
                ApiClients.request(mContext, true) { api -> api.getOtcSummaryTotal(map) }
            }
            // Code 1 marks success. On success the new data is stored before updateSummary reads
            // it.
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    fundsInfo = result.data
                    updateSummary()
                    assetBinding.refreshLayout.finishRefresh()
                }
            } else {
                withContext(Dispatchers.Main) {
                    assetBinding.refreshLayout.finishRefresh()
                }
            }
        }
    }

    /**
     * Returns the manager info when the response code is 1, otherwise null. The request runs on IO
     * inside a Default context.
     */
    suspend fun getManagerInfo(): ManagerInfoBean? {
        var managerInfo: ManagerInfoBean? = null
        return withContext(Dispatchers.Default) {
            val result = withContext(Dispatchers.IO) {
                ApiClients.request(mContext, true) { api -> api.getManagerInfo() }
            }
            if (result.code == 1) {
                managerInfo = result.data
            }
            managerInfo
        }
    }

    /**
     * First login step. Success stores nothing in AssetStorage. It keeps the account, password and
     * 2FA method for verifyToken and opens the code dialog. Failure only closes the progress
     * dialog.
     */
    private fun loginWithCredentials(account: String, password: String) {
        showProgressDialog()
        lifecycleScope.launch {
            val params = JSONObject()
            params["account"] = account
            params["password"] = password
            val result = withContext(Dispatchers.IO) {
                ApiClients.request(mContext, true) { api -> api.loginOtc(params) }
            }
            withContext(Dispatchers.Main) {
                dismissProgressDialog()
                if (result.code == 1) {
                    this@LoginAssetFragment.account = account
                    this@LoginAssetFragment.password = password
                    auth2FaMethod = result.data?.auth2FaMethod.orEmpty()
                    dialogTextView.text = account
                    tokenInput.setText("")
                    tokenDialog.show()
                }
            }
        }
    }

    /**
     * Second login step. It resends the stored account and password together with the entered
     * code. On success it saves the asset base, stops the countdown, closes the dialog and lets
     * applyLoginState choose the panel from the token.
     */
    private fun verifyToken(token: String) {
        showProgressDialog()
        lifecycleScope.launch {
            val params = JSONObject()
            params["account"] = account
            params["password"] = password
            params["token"] = token
            params["auth2FaMethod"] = auth2FaMethod
            val result = withContext(Dispatchers.IO) {
                ApiClients.request(mContext, true) { api -> api.loginOtcWithTwoFactor(params) }
            }
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                    AssetStorage.saveAssetBase(result.data)
                    countDownTimer.cancel()
                    tokenDialog.dismiss()
                    applyLoginState()
                }
            } else {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                }
            }
        }
    }

    private fun createLoginView(): LoginAssetView {
        // The view reports its buttons back to this fragment through OnCallback.
        val view = LoginAssetView(mContext)
        view.onCallback = this
        return view
    }

    /**
     * The token is cleared only after the server confirms the logout. applyLoginState then
     * switches to the login panel. On failure only the progress dialog closes.
     */
    fun logoutAssetAccount() {
        showProgressDialog()
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                ApiClients.request(mContext, true) { api -> api.logoutOtc() }
            }
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                    AssetStorage.clearToken()
                    applyLoginState()
                }
            } else {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                }
            }
        }
    }

    private fun createTokenDialog(): AllDialog.Builder {
        // Registers three clickable ids (send code, confirm, cancel), all routed to
        // onTokenDialogClick.
        return AllDialog.newInstance(mContext, R.style.i).setContentView(R.layout.K6)
            .addMoreViewClickListener(intArrayOf(R.id.Hg, R.id.M2, R.id.t1))
            .setGravity(Gravity.CENTER).setCanceledOnTouchOutside(false)
            .setOnViewClickListener { view -> onTokenDialogClick(view) }.build()
    }

    private fun onTokenDialogClick(view: View) {
        val id = view.id
        // Swaps the countdown for a spinner until sendVerifyCode finishes.
        if (id == R.id.Hg) {
            progressBar.visibility = View.VISIBLE
            countdownView.visibility = View.GONE
            sendVerifyCode()
            return
        }
        if (id == R.id.M2) {
            // Trims the code. A blank input shows a toast and makes no request.
            val code = tokenInput.text.toString().trim()
            if (code.isBlank()) {
                ToastUtils.show(StockUtils.getStringRes(mContext, R.string.hk))
                return
            }
            verifyToken(code)
            return
        }
        if (id == R.id.t1) {
            // Cancel only dismisses the dialog. The stored account and password stay until the
            // next first-step success.
            tokenDialog.dismiss()
        }
    }

    private fun createSummaryAdapter(): FundsAccountAdapter {
        // Starts with a null list. The header is attached in setupAssetList.
        return FundsAccountAdapter(null)
    }

    private fun createMenuPopup(): CurrencyPopWindow {
        return CurrencyPopWindow(mContext, CurrencySelectCallback(this))
    }

    private fun createConfirmPopWindow(): ConfirmPopWindow {
        // The message, buttons and callback are set once, when the window is first accessed.
        val window = ConfirmPopWindow(mContext)
        window.showMessage(
            StockUtils.getStringRes(mContext, R.string.Sq),
            StockUtils.getStringRes(mContext, R.string.eo),
        )
        window.showButtons(
            StockUtils.getStringRes(mContext, R.string.Ak),
            StockUtils.getStringRes(mContext, R.string.Rq),
        )
        window.setCallback(ConfirmCallback(window, this))
        return window
    }

    private fun sendVerifyCode() {
        // Requests an SMS for the fixed event name. The timer and codeSent change only on success.
        // Either way the spinner hides and the countdown view returns.
        lifecycleScope.launch {
            val params = JSONObject()
            params["event"] = "OTCAssetAccountLogin"
            val result = withContext(Dispatchers.IO) {
                ApiClients.request(mContext, true) { api -> api.sendUserSms(params) }
            }
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    progressBar.visibility = View.GONE
                    countdownView.visibility = View.VISIBLE
                    codeSent = true
                    countDownTimer.start()
                }
            } else {
                withContext(Dispatchers.Main) {
                    progressBar.visibility = View.GONE
                    countdownView.visibility = View.VISIBLE
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateSummary() {
        // Does nothing until requestFundsInfo has stored a response.
        val info = fundsInfo ?: return
        menuBinding.labelText.text = StockUtils.getStringRes(mContext, R.string.CD) + "\u00b7"
        val loginAccount = AssetStorage.getAssetBase()?.account
        // Shows the saved account with its label, or clears the text when no account is saved.
        if (!loginAccount.isNullOrBlank()) {
            menuBinding.valueText.text = StockUtils.getStringRes(mContext, R.string.CA) + " " + AssetStorage.getAssetBase()?.account
        } else {
            menuBinding.valueText.text = ""
        }
        // CNH and CNY share one label. An unknown code is shown as is, and a missing code shows
        // "???".
        when (info.totalAssetSummary?.targetCurrency) {
            "CNH" -> menuBinding.unitText.text = StockUtils.getStringRes(mContext, R.string.F5)
            "CNY" -> menuBinding.unitText.text = StockUtils.getStringRes(mContext, R.string.F5)
            "HKD" -> menuBinding.unitText.text = StockUtils.getStringRes(mContext, R.string.C5)
            "USD" -> menuBinding.unitText.text = StockUtils.getStringRes(mContext, R.string.E5)
            else -> menuBinding.unitText.text = info.totalAssetSummary?.targetCurrency ?: "???"
        }
        // Masks all three amounts with "****" when visibility is off. Missing amounts show as 0.0
        // formatted to two decimals.
        if (UserPrefs.isAssetVisible()) {
            menuBinding.firstValueText.text = StockUtils.formatTwoDecimals(info.totalAssetSummary?.totalAsset ?: 0.0)
            menuBinding.secondValueText.text = StockUtils.formatTwoDecimals(info.totalAssetSummary?.usableCash ?: 0.0)
            menuBinding.thirdValueText.text = StockUtils.formatTwoDecimals(info.totalAssetSummary?.freezeCash ?: 0.0)
        } else {
            menuBinding.firstValueText.text = "****"
            menuBinding.secondValueText.text = "****"
            menuBinding.thirdValueText.text = "****"
        }
        // Each item overwrites the stored asset account id, so with three items the id of the
        // third remains. Each item's select flag mirrors the checkbox.
        info.assetSummaryList?.forEach { item ->
            AssetStorage.setAssetAccountId(item.assetAccountId.toString())
            item.isSelect = menuBinding.selectBox.isChecked
        }
        summaryAdapter.setList(info.assetSummaryList)
    }

    private fun createCountDownTimer(): SmsCountDownTimer {
        // A 60000 ms total with 1000 ms ticks, drawn on countdownView, gives 60 one-second
        // updates.
        return SmsCountDownTimer(60000L, 1000L, countdownView, 3)
    }


    /**
     * Single-step login without the code dialog. Success stores the password for showLoginSuccess
     * to encrypt. Failure only closes the progress dialog. It opens no progress dialog itself.
     */
    private suspend fun loginWithoutTwoFactor(phone: String, password: String) {
        val paramMap = JSONObject()
        paramMap.put("account", phone)
        paramMap.put("password", password)
        val resultBean: HttpResult<AssetBaseBean> =
            withContext(Dispatchers.IO) { loginRequestCaller(mContext, true, this@LoginAssetFragment, paramMap) }
        if (resultBean.code == 1) {
            withContext(Dispatchers.Main) { this@LoginAssetFragment.password = password; showLoginSuccess(resultBean) }
        } else withContext(Dispatchers.Main) { dismissLoginProgress() }
    }

    // Performs the login request; on failure the error result still goes through the code handling below
    private suspend fun loginRequestCaller( context: Context, showError: Boolean, target:LoginAssetFragment,paramMap: JSONObject): HttpResult<AssetBaseBean> {
        var resultBean: HttpResult<AssetBaseBean>
        // Turns any thrown error into an error result, so the code dispatch below always has a
        // code to inspect.
        try {
            resultBean = ApiClients.getVerboseApi(target.mContext, false).loginOtc(paramMap)
        } catch (throwable: Throwable) {
            resultBean = HttpErrorHandler.ErrorResultFactory.create(context, throwable)
            LogUtils.logError("ApiCaller", throwable.message)
        }
        // A success result is returned at once. Every other code is handled, then the same failure
        // result is returned.
        if (resultBean.code != 1) {
            when (resultBean.code) {
                // 500 and 400 show toasts on Main. 504, timeout, parse and IO errors are only
                // logged.
                500 -> {  withContext(Dispatchers.Main) { ServerErrorToast()() }}
                400 -> { withContext(Dispatchers.Main) { ParamErrorToast()() } }
                504 -> { LogUtils.logInfo("断网中，没有网络缓存") }
                HttpErrorHandler.CODE_UNKNOWN -> {
                    // Unknown errors show a toast only when the stored networkStatus is 1, which
                    // is also the default when it is absent.
                    val networkStatus: Int? = Hawk.get("networkStatus", 1)
                    if (networkStatus != null && networkStatus == 1) {
                        withContext(Dispatchers.Main) { ResultMessageToast(resultBean)() }
                    }
                }
                HttpErrorHandler.CODE_TIMEOUT -> { LogUtils.logInfo("网络连接超时或者网络连接不可达") }
                HttpErrorHandler.CODE_PARSE_ERROR -> { LogUtils.logWarn("---->数据拉取失败") }
                HttpErrorHandler.CODE_IO -> { LogUtils.logWarn("IO异常") }
                // 401 always opens the main login. 402, 1110301 and 1100201 open the counter login
                // with type 0, 1 or 2, but only when showError is set.
                401 -> { withContext(Dispatchers.Main) { startLoginActivity(context, resultBean) }}
                402 -> { if (showError) { withContext(Dispatchers.Main) { startLoginCounterActivity(context, resultBean) } } }
                1110301 -> { if (showError) { withContext(Dispatchers.Main) { startLoginCounterActivityTypeOne(context, resultBean) } } }
                1100201 -> { if (showError) { withContext(Dispatchers.Main) { startLoginCounterActivityTypeTwo(context, resultBean) } } }
                else -> {
                    // Codes in the HOLDER list are posted as events for another handler. Any other
                    // code with a message shows that message.
                    if (AppConstants.ErrorCodes.HOLDER.codes.contains(resultBean.code)) {
                        EventBus.getDefault().post(HttpErrorCodeEvent(resultBean.code))
                    } else {
                        if (resultBean.msg != null) {
                            withContext(Dispatchers.Main) { MessageToast(resultBean.msg!!)() }
                        }
                    }
                }
            }
        } else { return resultBean }
        return resultBean
    }

    /**
     * Completes a login. It saves the asset base, closes the code dialog if open, shows the PI
     * icon only when the PI status is 1, and stores the encrypted password that certifySuccess
     * later decrypts.
     */
    private fun showLoginSuccess(resultBean: HttpResult<AssetBaseBean>) {
        AssetStorage.saveAssetBase(resultBean.data)
        if (tokenDialog.isShowing) {
            tokenDialog.dismiss()
        }
        val assetBase = AssetStorage.getAssetBase()
        if (assetBase != null && assetBase.piStatus == 1) menuBinding.iconView.visibility =
            View.VISIBLE else menuBinding.iconView.visibility = View.GONE
        dismissProgressDialog()
        val rsaUtils = RsaUtils
        val publicKey: PublicKey? = rsaUtils.parsePublicKey("MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEApSR+ldFMg7tj2hqukLxe\n+vpYr4Yc3LADgBDldBfBFoRQn5Mb21v/IV1UNPLISt9HDleOHk0KVjsNghQxW6NL\nDWSY/gQ727x1/V0rajQ/FvCNpQAMBdost1pWDQiwm6A3eddSuPTCo/C9lquUSe3m\nEkuTRLasL0XqxiLnL2uOHhbd6uLCyvXXCc+P+cImFUblqK48K66jdoIckyRu4rsd\n/NhqdHMNCb8+ABfpjTQ4WJMRkgEFqlmlv/jpGlgm+oCjnPub8WCQi1AXa6ZxVjXb\nIkYQuj2RHXCBvI7BxQmVqM9TGj6YdYQDxofTo74JgiKN8rv8nfAENAZTtipdK5IE\ng/8f2GW5RUvlnGsv67+D8Roltote20jjcZINTu6xS7PF9SqaqRfgc4sESrNVzh+3\noctmXc4/vzk9/5Kl1YXBYqPEjYFD6qbxo8hYjFJFYs/xXslMes8OX7F6Vl4z33IU\nubv8HD7ccxwIUgps+Aa5BTKtiIR4CG5zsQw7WoI1E4lMJXTUKNPoOhaNZ4tBL5fQ\nzVfgaa6aBki/uVN+0u7aQymEBiLMobShXdUCnMYJrejQWp+JD96gL1p3jB+2mBPG\n5wBbg0t4J39bGRgXThTUUl+FMqOKhLzCcTndWt5CWHueH1GXBfZPNMtjBA67Mrrj\nYdkcTV91xXagDqyiA1X6GhkCAwEAAQ==")
        // If the public key fails to parse, nothing is stored, and a later biometric login then
        // shows R.string.gy.
        if (publicKey != null) {
            AssetStorage.setAsset(rsaUtils.encryptByPublicKey(password, publicKey))
        }
        // Sets the finger-password wrong count in UserPrefs to 5.
        UserPrefs.setFingerPasswordWrongCount(5)
        // Records the login time in Hawk unless fastLoginCounter is 2.
        if (UserPrefs.fastLoginCounter != 2) {
            Hawk.put("loginCounterTime", System.currentTimeMillis())
        }
        applyLoginState()
        // The LoginTypeEvent with "0" is posted only after the panel has been re-applied.
        EventBus.getDefault().post(LoginTypeEvent("0"))
    }

    private fun dismissLoginProgress() { dismissProgressDialog() }

    /**
     * Opens the main login with the error code in the extras. A null context does nothing.
     */
    fun startLoginActivity(context: Context?, resultBean: HttpResult<*>) {
        if (context != null) {
            val intent = Intent(context, LoginActivity::class.java)
            val loginBundle = Bundle()
            loginBundle.putInt("code", resultBean.code)
            intent.putExtras(loginBundle)
            context.startActivity(intent)
        }
    }

    /**
     * Opens the counter login with type 0 and the error code, used for result code 402.
     */
    fun startLoginCounterActivity(context: Context?, resultBean: HttpResult<*>) {
        if (context != null) {
            val intent = Intent(context, LoginCounterActivity::class.java)
            val loginBundle = Bundle()
            loginBundle.putInt("code", resultBean.code)
            loginBundle.putInt("type", 0)
            intent.putExtras(loginBundle)
            context.startActivity(intent)
        }
    }

    /**
     * Same as above with type 1, used for code 1110301.
     */
    private fun startLoginCounterActivityTypeOne(context: Context?, resultBean: HttpResult<*>) {
        if (context != null) {
            val intent = Intent(context, LoginCounterActivity::class.java)
            val loginBundle = Bundle()
            loginBundle.putInt("code", resultBean.code)
            loginBundle.putInt("type", 1)
            intent.putExtras(loginBundle)
            context.startActivity(intent)
        }
    }

    /**
     * Same as above with type 2, used for code 1100201.
     */
    private fun startLoginCounterActivityTypeTwo(context: Context?, resultBean: HttpResult<*>) {
        if (context != null) {
            val intent = Intent(context, LoginCounterActivity::class.java)
            val loginBundle = Bundle()
            loginBundle.putInt("code", resultBean.code)
            loginBundle.putInt("type", 2)
            intent.putExtras(loginBundle)
            context.startActivity(intent)
        }
    }
}
