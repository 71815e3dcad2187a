/*
 * Serves as the base for fragments whose layout is inflated through data binding. onCreateView
 * inflates the binding from getLayoutRes, and onViewCreated then snapshots the token and trade id,
 * subscribes to network-status events and calls initView. Each onResume calls initData until
 * isDataInitiated is set. netConnect and onResume share that flag: a lost connection clears it, so
 * data loads again on the next resume. It also provides helpers to show and hide a progress popup
 * and to start activities.
 */
package base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import app.AppDefaults

import event.NetWorkStatusEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import popWindow.ProgressPopWindow

import utils.EventBusHelper
import utils.NetworkMonitor

abstract class BaseFragment<SV : ViewDataBinding> : Fragment() {

    /**
     * Assigned in onCreateView, so reading it before then throws.
     */
    lateinit var bindView: SV

    /**
     * Set only when the network is reported available (onResume) or a status of 1 arrives while
     * visible (netConnect); any other status clears it.
     */
    @JvmField
    protected var isDataInitiated: Boolean = false // 标志位，标志已经初始化完成。

    /**
     * True from onResume until onPause; netConnect reads it before marking data loaded.
     */
    @JvmField
    var isShow: Boolean = false

    @JvmField
    protected var isViewInitiated: Boolean = false

    /**
     * Assigned in onAttach; showProgressDialog reads it for the background colour.
     */
    lateinit var mContext: Context

    private var mInflater: LayoutInflater? = null

    /**
     * Starts at 0, so a first event carrying status 0 is ignored as unchanged.
     */
    var mNetworkStatus = 0

    /**
     * Built on first access with whatever context the fragment holds at that moment.
     */
    internal val mDialogView by lazy {
        ProgressPopWindow(context)
    }

    /**
     * Snapshot taken in onViewCreated and compared by isSwiftAccount; isSwiftSecurityAccount uses
     * mTradeId the same way.
     */
    private var mToken = ""

    private var mTradeId = ""

    /**
     * With no arguments this returns a new empty Bundle each time, so values put into it are not
     * kept.
     */
    val argumentBundle: Bundle
        get() = arguments ?: Bundle()

    protected abstract fun getLayoutRes(): Int

    protected abstract fun initView()

    // Waits 500 ms, then hides the dialog on the main thread
    fun dismissProgressDialog() {
        // The coroutine runs in lifecycleScope, so a dismiss still waiting when onDestroy cancels
        // that scope never runs.
        lifecycleScope.launch {
            delay(500)
            withContext(Dispatchers.Main) {
                if (mDialogView.isShowing()) mDialogView.dismiss()
            }
        }
    }

    protected abstract fun initData()

    protected abstract fun network(status: Int)

    fun isLogin(): Boolean {
        // Counts as logged in whenever the token contains any non-whitespace character.
        return AppDefaults.userToken.isNotBlank()
    }

    protected fun isSwiftAccount(): Boolean {
        // Reports each change only once, because the snapshot is updated. Example: snapshot "a",
        // token now "b": first call true, second call false.
        if (mToken != AppDefaults.userToken) {
            mToken = AppDefaults.userToken
            return true
        }
        return false
    }

    protected fun isSwiftSecurityAccount(): Boolean {
        if (mTradeId != AppDefaults.tradeId) {
            mTradeId = AppDefaults.tradeId
            return true
        }
        return false
    }

    // Status 1 marks a connected network; any other status forces data to load again
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun netConnect(event: NetWorkStatusEvent?) {
        event?.let {
            // Repeated events with the same status do nothing. Example: 1 then 0 stores 0, clears
            // the flag and calls network(0); a second 0 is skipped.
            if (mNetworkStatus != it.status) {
                mNetworkStatus = it.status
                if (event.status != 1) {
                    isDataInitiated = false
                }
                network(it.status)
                // A hidden fragment keeps the flag false, so its next onResume still calls
                // initData.
                if (isShow && event.status == 1) {
                    isDataInitiated = true
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and not attached; the Fragment adds the returned root itself.
        bindView = DataBindingUtil.inflate(
            inflater, getLayoutRes(),
            null, false
        )
        mInflater = inflater
        return bindView.root
    }

    override fun onDestroy() {
        isViewInitiated = false
        EventBusHelper.getInstance().unregister(this)
        if (lifecycleScope.isActive)
            lifecycleScope.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        isShow = false
    }

    override fun onResume() {
        super.onResume()
        isShow = true
        // isAdded skips loading when the fragment is detached; the flag stays false offline, so
        // the load repeats on the next resume.
        if (!isDataInitiated && isAdded) {
            initData()
            if (NetworkMonitor.isNetworkAvailable) {
                isDataInitiated = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.isViewInitiated = true
        // These snapshots are taken before initView, so the switch checks compare against the
        // values present when the view was created.
        mToken = AppDefaults.userToken
        mTradeId = AppDefaults.tradeId
        EventBusHelper.getInstance().register(this)
        initView()
    }

    fun showProgressDialog() {
        activity?.let {
            // Skips when a popup is already up or the activity is finishing.
            if (!mDialogView.isShowing() && !it.isFinishing) {
                mDialogView.setBackgroundColor(mContext.getColor(com.sylelix.mp.R.color.p9))
                mDialogView.showPopupWindow()
            }
        }
    }

    @JvmOverloads
    fun startActivity(c: Class<*>?, bundle: Bundle? = null) {
        val intent = Intent()
        // c!! throws when c is null, and requireActivity throws when the fragment is not attached.
        intent.setClass(requireActivity(), c!!)
        bundle?.let {
            intent.putExtras(it)
        }
        startActivity(intent)
    }

    fun startActivityForResult(c: Class<*>?, bundle: Bundle?, requestCode: Int) {
        val intent = Intent()
        intent.setClass(requireActivity(), c!!)
        bundle?.let {
            intent.putExtras(it)
        }
        startActivityForResult(intent, requestCode)
    }

    fun startActivityForResult(c: Class<*>?, requestCode: Int) {
        startActivityForResult(c, null, requestCode)
    }
}
