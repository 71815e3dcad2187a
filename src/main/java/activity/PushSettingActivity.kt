/*
 * Shows the user's per-type push notification switches, loaded from the server under one fixed
 * key, and lets the user flip one at a time. initData fetches the list. A tap on an item sends the
 * whole list back, with that item's status inverted, through updateConfig, and the local item
 * changes only after the server answers with code 1. Whether system notifications are enabled sets
 * the button label and whether the list is enabled or dimmed. Every request goes through
 * callWithErrorHandling, which runs it on the IO dispatcher, turns exceptions into error results
 * and reacts to known failure codes.
 */
package activity

import adapter.PushSettingAdapter
import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.AppConstants
import base.BaseActivity
import bean.HttpResult
import bean.PushSettingBean
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.sylelix.mp.R
import com.sylelix.mp.databinding.PushSettingBinding
import com.orhanobut.hawk.Hawk
import com.tbruyelle.rxpermissions3.Permission
import com.tbruyelle.rxpermissions3.RxPermissions
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.DeviceInfo
import utils.LogUtils
import utils.StockUtils

class PushSettingActivity (
    @LayoutRes private val layoutRes: Int = R.layout.t0,
) : BaseActivity<PushSettingBinding>()
{
    override fun getLayoutRes(): Int = layoutRes
    /**
     * The fetch and the update both send this key, so they read and write the same server setting.
     */
    private val key = "message_switch"
    /**
     * Built on first access, so initView, initData and updatePushSwitch all work on the same
     * adapter instance.
     */
    private val adapter by lazy { createAdapter() }

    override fun initData() {


        lifecycleScope.launch {

            val it = JSONObject().apply {
                put("key", key)
            }
            // Passing true lets the 402, 1100201 and 1110301 codes open the login counter screen.
            val res = callWithErrorHandling (true) {
                ApiClients.getDefaultApi(this@PushSettingActivity).getPushSettings(it)
            }
            // Only code 1 counts as success; other codes were already reported inside the helper,
            // and the list is then left untouched.
            if (res.code == 1) {
                withContext(Dispatchers.Main) {
                    if (res.data?.list.isNullOrEmpty()) {
                        bindingView.recyclerView.visibility = View.GONE
                    } else {
                        bindingView.recyclerView.visibility = View.VISIBLE
                    }
                    adapter.setList(res.data?.list)
                }
            }
        }
    }

    override fun initView(bundle: Bundle?) {
        bindingView.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter.addChildClickViewIds(R.id.v2)
        bindingView.recyclerView.adapter  = adapter

        // Taps are ignored while system notifications are off, because the list is only dimmed,
        // not blocked, by the disabled state.
        adapter.setOnItemClickListener { _, _, position ->
            if (DeviceInfo.isNotificationEnabled(this)) {
                val data = adapter.data[position]
                // Status 1 becomes 0 and any other value becomes 1, so a status of 0 or an
                // unexpected 2 both request 1.
                val status = if (data.status == 1) 0 else 1
                val type: String = data.type
                updatePushSwitch(type, status)
            }
        }

        // On older Android this opens the app settings; on newer versions it asks for the runtime
        // permission first.
        bindingView.switchButton.setOnClickListener {
            requestNotificationPermission()
        }
    }


    override fun onResume() {
        super.onResume()
        // This is re-checked on every resume because the user may have changed notifications in
        // the system settings that requestNotificationPermission opens.
        if (DeviceInfo.isNotificationEnabled(this)) {
            bindingView.switchButton.text =
                StockUtils.getStringRes(this, R.string.Wx)
            bindingView.recyclerView.isEnabled = true
            bindingView.recyclerView.alpha = 1.0f
        } else {
            bindingView.switchButton.text =
                StockUtils.getStringRes(this, R.string.Zs)
            bindingView.recyclerView.isEnabled = false
            bindingView.recyclerView.alpha = 0.5f
        }
    }

    override fun network(status: Int) {}

    // Runs the request on the IO dispatcher and reports any non-success result code
    private suspend fun <T> callWithErrorHandling(
        Loading: Boolean,
        call: suspend () -> HttpResult<T>
    ): HttpResult<T> = withContext(Dispatchers.IO) {
        // Any Throwable from the call becomes an HttpResult through fromThrowable, so callers
        // always get a result object instead of an exception.
        val res = try {
            call()
        } catch (throwable: Throwable) {
            HttpErrorHandler.ErrorResultFactory.fromThrowable(this@PushSettingActivity, throwable).also {
                LogUtils.logError("ApiCaller", throwable.message)
            }
        }

        // Code 1 returns at once, with no logging or UI reaction.
        if (res.code == 1) return@withContext res

        // Every non-success branch still falls through to return res, so callers can check the
        // code themselves.
        when (res.code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logWarn("---->数据拉取失败")
            // This block runs on the IO dispatcher, so calls that show UI switch to Main first.
            500 -> withContext(Dispatchers.Main) { StockUtils.logMessage("server error") }
            504 -> LogUtils.logInfo("断网中，没有网络缓存")
            // The second argument sent to the login counter screen is 0 here, 2 for 1100201 and 1
            // for 1110301.
            402 -> {
                if (Loading) {
                    withContext(Dispatchers.Main) { openLoginCounter(res, 0) }
                }
            }
            1100201 -> {
                if (Loading) {
                    withContext(Dispatchers.Main) { openLoginCounter(res, 2) }
                }
            }
            // Unlike the other login-related codes, 401 opens the login screen even when Loading
            // is false.
            401 -> withContext(Dispatchers.Main) { OpenLoginActivity(this@PushSettingActivity, res)() }
            1110301 -> {
                if (Loading) {
                    withContext(Dispatchers.Main) { openLoginCounter(res, 1) }
                }
            }
            400 -> withContext(Dispatchers.Main) { StockUtils.logMessage("param error") }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // The server message is shown only when the stored networkStatus is 1, and a
                // missing value counts as 1.
                if (Hawk.get("networkStatus", 1) == 1) {
                    withContext(Dispatchers.Main) { StockUtils.logMessage(res.msg) }
                }
            }
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO -> LogUtils.logWarn("IO异常")
            else -> {
                // Codes in the HOLDER list go out as an EventBus event for subscribers elsewhere;
                // any other code shows the server message, or nothing if msg is null.
                if (AppConstants.ErrorCodes.HOLDER.codes().contains(res.code)) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(res.code))
                } else {
                    res.msg?.let {
                        withContext(Dispatchers.Main) { StockUtils.logMessage(it) }
                    }
                }
            }
        }
        res
    }

    // Opens the login counter screen with the error code and the screen type
    private fun openLoginCounter(errorResult: HttpResult<*>, type: Int) {
        // The receiving screen gets the result code and the screen type as the Int extras "code"
        // and "type".
        val intent = Intent(this, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", errorResult.code)
        bundle.putInt("type", type)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun createAdapter(): PushSettingAdapter {
       return PushSettingAdapter (null)
    }

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
        // versions go straight to the app details settings.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
            DeviceInfo.openAppDetailsSettings(this)
            return
        }

        // requestEach emits one Permission for each requested permission, which is one emission
        // here.
        RxPermissions(this).requestEach(Manifest.permission.POST_NOTIFICATIONS)
            .subscribe { permission: Permission ->
                // 授予权限
                if (permission.granted) {
                    // Even after a grant, the label and list state come from
                    // isNotificationEnabled, the same check that onResume uses.
                    if (DeviceInfo.isNotificationEnabled(this)) {
                        bindingView.switchButton.text =
                            StockUtils.getStringRes(
                                this,
                                R.string.Wx
                            )
                        bindingView.recyclerView.isEnabled = true
                        bindingView.recyclerView.alpha = 1.0f
                    } else {
                        bindingView.switchButton.text =
                            StockUtils.getStringRes(
                                this,
                                R.string.Zs
                            )
                        bindingView.recyclerView.isEnabled = false
                        bindingView.recyclerView.alpha = 0.5f
                    }
                } else { //拒绝权限
                    // If the user can still be asked again, only the UI is refreshed; after "don't
                    // ask again", the only way to enable notifications is the app settings screen.
                    if (permission.shouldShowRequestPermissionRationale) {
                        if (DeviceInfo.isNotificationEnabled(this)) {
                            bindingView.switchButton.text =
                                StockUtils.getStringRes(
                                    this,
                                    R.string.Wx
                                )
                            bindingView.recyclerView.isEnabled = true
                            bindingView.recyclerView.alpha = 1.0f
                        } else {
                            bindingView.switchButton.text =
                                StockUtils.getStringRes(
                                    this,
                                    R.string.Zs
                                )
                            bindingView.recyclerView.isEnabled = false
                            bindingView.recyclerView.alpha = 0.5f
                        }
                    } else { //拒接权限，并且选择不再询问
                        LogUtils.logInfo("-----用户拒绝了" + permission.name + "，而且选中『不再询问』")
                        DeviceInfo.openAppDetailsSettings(this)
                    }
                }
            }
    }

    private fun updatePushSwitch(type: String, status: Int) {
        // With an empty list, nothing is sent.
        if (adapter.data.size > 0) {
            // The server gets the full list. For example, with [{1,"a"},{0,"b"}] and a tap on "a",
            // the list sent is [{0,"a"},{0,"b"}], and the untouched items are added as they are.
            val listJson = JSONArray()
            for (i in adapter.data.indices) {
                if (adapter.data[i].type == type) {
                    listJson.add(PushSettingBean(status, type))
                } else {
                    listJson.add(adapter.data[i])
                }
            }

            lifecycleScope.launch {
                val it = JSONObject().apply {
                    put("key", key)
                    put("value", listJson)
                }
                val res =
                    callWithErrorHandling (true) {
                        ApiClients.getDefaultApi(this@PushSettingActivity).updateConfig(it)
                    }
                // Local state changes only after the server confirms, so a failed update leaves
                // the switch showing its old value.
                if (res.code == 1) {
                    withContext(Dispatchers.Main) {
                        // Only the first item with a matching type is updated. The payload
                        // argument lets the adapter rebind that row partially instead of fully.
                        for (position in adapter.data.indices) {
                            if (adapter.data[position].type == type) {
                                adapter.data[position].status = status
                                adapter.notifyItemChanged(position, R.id.Sh)
                                break
                            }
                        }
                    }
                }
            }
        }
    }
}
