package fragment

import activity.LoginActivity
import activity.LoginCounterActivity
import activity.MineMessageActivity
import activity.MineWarningActivity
import activity.PersonDataActivity
import activity.SettingActivity
import activity.ThemeActivity
import activity.WebViewActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import app.AppConfig
import app.AppDefaults
import app.AppConstants
import app.UserPrefs

import base.BaseFragment

import bean.HttpResult
import bean.UserBean

import com.sylelix.mp.R
import com.sylelix.mp.databinding.RefreshListBinding8
import com.orhanobut.hawk.Hawk

import event.HttpErrorCodeEvent
import event.UnreadEvent

import http.ApiClients
import http.HttpErrorHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import utils.LogUtils
import utils.NetworkMonitor
import utils.StockUtils

class MineFragment constructor(private val layoutRes: Int = R.layout.fragment_mine) :
    BaseFragment<RefreshListBinding8>(), View.OnClickListener, OnRefreshListener {

    private var user: UserBean? = null

    var refreshCallback: RefreshCallback? = null

    /**
     * Stores the user even when the fragment is hidden; the views are then updated on the next
     * showing instead of now.
     */
    fun setUser(userBean: UserBean?) {
        this.user = userBean
        if (this.isShow) {
            val refreshLayout = this.bindView.refreshLayout
            val hasUser = userBean != null
            // The refresh is reported as successful only when a user was delivered.
            refreshLayout.finishRefresh(hasUser)
            updateUserView()
        } else {
            // Clearing this flag marks the fragment's data as stale so the base class loads it
            // again when it is shown.
            this.isDataInitiated = false
        }
    }

    /**
     * Logged in: asks the owner to refresh and re-reads sign status. Logged out: resets avatar,
     * nickname and the sign button to their defaults, and turns off pull-to-refresh.
     */
    override fun onResume() {
        super.onResume()
        refreshSignBadge()
        // The count MainActivity kept from its last poll, which may have come before this tab existed
        unread(UnreadEvent(AppDefaults.unreadCount))
        if (this.isLogin()) {
            if (refreshCallback != null) {
                refreshCallback!!.onRefreshRequested()
            }
            this.requestSignInfo()
            this.bindView.refreshLayout.setEnableRefresh(true)
        } else {
            StockUtils.loadCircleRes(this.bindView.iconImage, R.mipmap.default_avatar)
            this.bindView.boldTitleText.setText(StockUtils.getStringRes(this.mContext, R.string.logged_out_nickname))
            val summaryText = this.bindView.summaryText
            summaryText.setTextColor(StockUtils.getColor(this.mContext, R.color.sign_in_text))
            this.bindView.summaryText.setText(
                StockUtils.getStringRes(
                    this.mContext,
                    R.string.sign_in
                )
            )
            this.bindView.summaryText.setBackground(
                StockUtils.getDrawable2(
                    this.mContext,
                    R.drawable.bg_sign_in
                )
            )
            this.bindView.refreshLayout.setEnableRefresh(false)
        }
    }

    /**
     * The argument is ignored; any network change re-checks the row's visibility.
     */
    override fun network(status: Int) {
        if (isShow) {
            this.refreshSignBadge()
        }
    }


    /**
     * Posting defers the check until the view's message queue runs, after pending layout; nothing
     * happens while the fragment is hidden.
     */
    fun refreshSignBadge() {
        if (this.isShow) {
            this.bindView.firstRowLayout.post {
                this.updateSignBadgeVisibility()
            }
        }
    }


    override fun getLayoutRes(): Int {
        return this.layoutRes
    }

    override fun initData() {
    }

    override fun initView() {

        val appConfig = AppConfig
        // The content section is hidden only when neither the HK nor the US market is enabled.
        if (!appConfig.hasHkMarket() && !appConfig.hasUsMarket()) {
            this.bindView.contentLayout.setVisibility(View.GONE)
        } else {
            this.bindView.contentLayout.setVisibility(View.VISIBLE)
        }

        // A user passed in through setUser takes priority; the stored one is only a fallback.
        if (this.user == null) {
            this.user = UserPrefs.getUserInfo()
        }
        this.updateUserView()

        this.bindView.refreshLayout.setOnRefreshListener(this)
        this.bindView.secondRowLayout.setOnClickListener(this)
        this.bindView.bottomLayout.setOnClickListener(this)
        this.bindView.summaryText.setOnClickListener(this)
        this.bindView.fourthRowLayout.setOnClickListener(this)
        this.bindView.topLayout.setOnClickListener(this)
        this.bindView.thirdRowLayout.setOnClickListener(this)
        this.bindView.contentLayout.setOnClickListener(this)
        this.bindView.fourthText.setOnClickListener(this)
        this.bindView.fifthText.setOnClickListener(this)
        this.bindView.subtitleText.setOnClickListener(this)
        this.bindView.firstText.setOnClickListener(this)
        this.bindView.root.findViewById<View>(R.id.mine_messages).setOnClickListener(this)
    }

    /** MainActivity's unread poll: the count shows on the messages row. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun unread(event: UnreadEvent) {
        val count = this.bindView.root.findViewById<TextView>(R.id.mine_unread)
        count.text = if (event.count > 99) "99+" else event.count.toString()
        count.visibility = if (event.count > 0) View.VISIBLE else View.GONE
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (this.refreshCallback != null) {
            this.refreshCallback!!.onRefreshRequested()
        }
    }

    /**
     * The label changes only on code 1 with non-null data; otherwise it keeps its current state.
     */
    private fun requestSignInfo() {
        this.lifecycleScope.launch {
            val context = this@MineFragment.mContext
            val signInfo = withContext(Dispatchers.IO) {
                this@MineFragment.callApi(
                    context, true
                ) { ApiClients.getDefaultApi(this@MineFragment.mContext).getSignInfo() }
            }
            if (signInfo.code == 1) {
                withContext(
                    Dispatchers.Main
                ) {
                    val data = signInfo.data
                    if (data != null) {
                        if (data.hasSign) {
                            this@MineFragment.bindView.summaryText.setText(
                                StockUtils.getStringRes(
                                    this@MineFragment.mContext,
                                    R.string.signed_in
                                )
                            )
                            this@MineFragment.bindView.summaryText.setBackgroundResource(R.drawable.bg_signed_in)
                            val summaryText = this@MineFragment.bindView.summaryText
                            summaryText.setTextColor(
                                StockUtils.getColorCompat(
                                    this@MineFragment.mContext,
                                    R.color.signed_in_text
                                )
                            )
                        } else {
                            this@MineFragment.bindView.summaryText.setText(
                                StockUtils.getStringRes(
                                    this@MineFragment.mContext,
                                    R.string.sign_in
                                )
                            )
                            this@MineFragment.bindView.summaryText.setBackground(
                                StockUtils.getDrawable2(
                                    this@MineFragment.mContext,
                                    R.drawable.bg_sign_in
                                )
                            )
                            val summaryText2 = this@MineFragment.bindView.summaryText
                            summaryText2.setTextColor(
                                StockUtils.getColorCompat(
                                    this@MineFragment.mContext,
                                    R.color.sign_in_text
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    private fun requestUserInfo() {
        this.lifecycleScope.launch {
            val context = this@MineFragment.mContext
            if (withContext(Dispatchers.IO) {
                    this@MineFragment.callApi(
                        context, true
                    ) { ApiClients.getDefaultApi(this@MineFragment.mContext).signIn() }
                }.code == 1
            ) {
                // After a successful sign-in the status is fetched again so the label switches to
                // the signed-in style.
                this@MineFragment.requestSignInfo()
                withContext(
                    Dispatchers.Main
                ) {
                    val stringRes: String = StockUtils.getStringRes(this@MineFragment.mContext, R.string.sign_in_success)
                    StockUtils.logMessage(stringRes)
                }
            }
        }
    }

    /**
     * With no user the avatar and nickname keep whatever they already show.
     */
    private fun updateUserView() {
        val currentUser = this.user
        if (currentUser != null) {
            StockUtils.loadCircleUrl(this.bindView.iconImage, currentUser.avatar)
            this.bindView.boldTitleText.setText(currentUser.nickname)
        }
    }


    /**
     * Implemented by the owner to reload user data on pull-to-refresh or resume.
     */
    interface RefreshCallback {
        fun onRefreshRequested()
    }

    override fun onClick(view: View) {
        val id: Int = view.id
        // Personal data, sign-in, points centre, warnings, my market and invitation require login
        // and send logged-out users to LoginActivity; the other entries open for everyone.
        if (id == R.id.pj) {
            if (isLogin()) {
                startActivity(PersonDataActivity::class.java)
            } else {
                startActivity(LoginActivity::class.java)
            }
        } else if (id == R.id.Tg) {
            if (isLogin()) {
                requestUserInfo()
            } else {
                startActivity(LoginActivity::class.java)
            }
        } else if (id == R.id.y8) {
            if (isLogin()) {
                val bundle = Bundle()
                // Web pages are hash routes appended to the API base URL and passed to
                // WebViewActivity under the "url" key.
                bundle.putString("url", ApiClients.baseUrl + "/app_page/#/dashboard/integral/integralCenter")
                startActivity(WebViewActivity::class.java, bundle)
            } else {
                startActivity(LoginActivity::class.java)
            }
        } else if (id == R.id.mine_messages) {
            if (isLogin()) {
                startActivity(MineMessageActivity::class.java)
            } else {
                startActivity(LoginActivity::class.java)
            }
        } else if (id == R.id.wo) {
            if (isLogin()) {
                startActivity(MineWarningActivity::class.java)
            } else {
                startActivity(LoginActivity::class.java)
            }
        } else if (id == R.id.ro) {
            val bundle2 = Bundle()
            bundle2.putString(
                "url",
                ApiClients.baseUrl + "/app_page/#/dashboard/questionHelp"
            )
            startActivity(WebViewActivity::class.java, bundle2)
        } else if (id == R.id.Ao) {
            StockUtils.openMQChat(this.mContext)
        } else if (id == R.id.rq) {
            startActivity(ThemeActivity::class.java)
        } else if (id == R.id.li) {
            startActivity(SettingActivity::class.java)
        } else if (id == R.id.sg) {
            if (isLogin()) {
                val bundle3 = Bundle()
                bundle3.putString(
                    "url",
                    ApiClients.baseUrl + "/app_page/#/dashboard/myMarket"
                )
                startActivity(WebViewActivity::class.java, bundle3)
            } else {
                startActivity(LoginActivity::class.java)
            }
        } else if (id == R.id.g1) {
            if (isLogin()) {
                val bundle4 = Bundle()
                bundle4.putString(
                    "url",
                    ApiClients.baseUrl + "/app_page/#/dashboard/integral/invitationPage"
                )
                startActivity(WebViewActivity::class.java, bundle4)
            } else {
                startActivity(LoginActivity::class.java)
            }
        } else if (id == R.id.qd) {
            val bundle5 = Bundle()
            bundle5.putString("url", ApiClients.baseUrl + "/app_page/#/dashboard/feedback")
            startActivity(WebViewActivity::class.java, bundle5)
        }
    }

    // Runs the request and handles every non-success response code before returning the result.
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> callApi(
        context: Context?,
        showToast: Boolean,
        request: suspend () -> HttpResult<T>
    ): HttpResult<T> {
        // Any exception from the request is turned into an HttpResult by HttpErrorHandler, so
        // failures come back as a response code rather than being thrown, and callers only need to
        // check code.
        val result: HttpResult<T> = try {
            request()
        } catch (e: Throwable) {
            val errorResult = HttpErrorHandler.handleException<T>(context, e)
            LogUtils.error("ApiCaller", e.message)
            errorResult
        }
        // Code 1 is the only success code; it returns before any handling, so callers see the
        // result unchanged.
        if (result.code == 1) {
            return result
        }
        when (result.code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.warn("---->\u6570\u636e\u62c9\u53d6\u5931\u8d25")
            // Callers run this on Dispatchers.IO, so every toast or activity start below switches
            // to Main first.
            500 -> withContext(Dispatchers.Main) {
                StockUtils.logMessage("server error")
            }
            504 -> LogUtils.info("\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
            // The three login-counter codes act only when showToast is set and a context exists;
            // each passes its own type (2, 1, 0) to LoginCounterActivity.
            1100201 -> if (showToast) {
                withContext(Dispatchers.Main) {
                    context?.let { startLoginCounter(it, result, 2) }
                }
            }
            1110301 -> if (showToast) {
                withContext(Dispatchers.Main) {
                    context?.let { startLoginCounter(it, result, 1) }
                }
            }
            400 -> withContext(Dispatchers.Main) {
                StockUtils.logMessage("param error")
            }
            // Unlike the login-counter codes, 401 opens the login screen whether or not showToast
            // is set.
            401 -> withContext(Dispatchers.Main) {
                context?.let { startLogin(it, result) }
            }
            402 -> if (showToast) {
                withContext(Dispatchers.Main) {
                    context?.let { startLoginCounter(it, result, 0) }
                }
            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // A missing "networkStatus" counts as 1, so the message is shown unless some other
                // value has been stored.
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(result.msg)
                    }
                }
            }
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.info("\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
            HttpErrorHandler.CODE_IO -> LogUtils.warn("IO\u5f02\u5e38")
            else -> if (!AppConstants.ErrorCodes.getEventCodes().contains(result.code)) {
                val msg = result.msg
                if (msg != null) {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(msg)
                    }
                }
            } else {
                EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
            }
        }
        // Failed results are returned as well, so the caller decides what to do with a non-1 code.
        return result
    }

    private fun startLogin(context: Context, result: HttpResult<*>) {
        val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        // The response code goes along so the login screen can react to why it was opened.
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    private fun startLoginCounter(context: Context, result: HttpResult<*>, type: Int) {
        val intent = Intent(context, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        // The type tells LoginCounterActivity which of the login-counter codes caused it.
        bundle.putInt("type", type)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    private fun updateSignBadgeVisibility() {
        // The row is shown only while the network is unavailable.
        if (NetworkMonitor.isNetworkAvailable) {
            this.bindView.firstRowLayout.setVisibility(View.GONE)
        } else {
            this.bindView.firstRowLayout.setVisibility(View.VISIBLE)
        }
    }

}
