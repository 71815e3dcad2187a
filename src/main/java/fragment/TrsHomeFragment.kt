package fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import activity.LoginActivity

import app.AppConstants
import app.TrsAccountStore

import bean.HttpResult
import bean.PositionBean

import com.alibaba.fastjson.JSONObject
import com.sylelix.mp.R
import com.orhanobut.hawk.Hawk

import event.HttpErrorCodeEvent

import http.ApiClients
import http.HttpErrorHandler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import utils.LogUtils
import utils.StockUtils

class TrsHomeFragment {

    /**
     * Runs the request on the IO dispatcher and handles the error codes of its result.
     * The login screen is opened for 402, 1110301 and 1100201 only if [response] is set.
     */
    private suspend inline fun <T> apiCall(
        context: Context?,
        response: Boolean,
        crossinline request: suspend () -> HttpResult<T>
    ): HttpResult<T> = withContext(Dispatchers.IO) {
        // Any exception from the request is turned into an HttpResult, so callers get a result
        // with a code to inspect rather than an exception.
        val result: HttpResult<T> = try {
            request()
        } catch (e: Throwable) {
            val errorResult: HttpResult<T> = HttpErrorHandler.fromException(context, e)
            LogUtils.e("ApiCaller", e.message)
            errorResult
        }
        // Code 1 is success and skips all error handling below.
        if (result.code == 1) {
            return@withContext result
        }
        when (result.code) {
            // Unlike 402, 1110301 and 1100201, code 401 opens the login screen whatever the
            // response flag is.
            401 -> {
                // The block runs on the IO dispatcher, so starting an activity or showing a toast
                // switches to Main first.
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
                            val intent = Intent(this, LoginActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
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
            6 -> {
                LogUtils.w("---->数据拉取失败")
            }
            1110301 -> {
                if (response) {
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
            }
            1100201 -> {
                if (response) {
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
            }
            4000 -> {
                // The toast shows only when the stored networkStatus is 1, which is also the
                // default when nothing is stored.
                val networkStatus = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        StockUtils.showToast(result.msg)
                    }
                }
            }
            //IO异常
            4002 -> {
                LogUtils.w("IO异常")
            }
            //连接超时或者网络连接不可达
            4001 -> {
                LogUtils.i("网络连接超时或者网络连接不可达")
            }
            504 -> {
                LogUtils.i("断网中，没有网络缓存")
            }
            else -> {
                // Codes in the HOLDER list go out as an EventBus event instead of a toast, and
                // other codes show a toast only when msg is non-null.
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
        // The result is returned even after an error was handled here, so callers still branch on
        // its code.
        result
    }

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
            // Both outcomes touch the views, so each one switches to Main.
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    showAssetInfo(result, bean)
                }
            } else {
                withContext(Dispatchers.Main) {
                    showAssetFailed()
                }
            }
        }
    }

    private fun CoroutineScope.loadAccounts() {
        launch {
            val result = apiCall(mContext, true) {
                ApiClients.getDefaultApi(mContext).getTrsAccountList()
            }
            withContext(Dispatchers.Main) {
                // When data or its list is null, no account is marked and the adapter still
                // receives null.
                result.data?.list?.forEach {
                    // the first account becomes the selected one when none is stored yet
                    if (TrsAccountStore.selectedAccountId.isEmpty()) {
                        TrsAccountStore.selectedAccountId = it.id.toString()
                    }
                    // Only the account equal to the current one enables the confirm button and
                    // shows the account layout. When none matches, those views keep their previous
                    // state.
                    if (it.account == account) {
                        it.select = true
                        binding.btnConfirm.isEnabled = true
                        binding.layoutNoAccount.visibility = View.GONE
                        binding.layoutAccount.visibility = View.VISIBLE
                        binding.tvCurrency.text = StockUtils.getStringRes(mContext, R.string.CD) + "·" + it.currency
                        // With account "123" and currency "HKD", this gives the Pr string followed
                        // by "(123).HKD".
                        binding.tvAccount.text = StockUtils.getStringRes(mContext, R.string.Pr) + "(" + it.account + ")." + it.currency
                    } else {
                        it.select = false
                    }
                }
                accountAdapter.setList(result.data?.list)
            }
        }
    }

}
