/*
 * Shows one position's split records in a pull-to-refresh list. initView reads the "id" extra into
 * positionId and wires up the list and the refresh listener. initData starts a coroutine that runs
 * requestSplitsRecord off the main thread. Back on Main, it ends the refresh spinner and fills the
 * adapter. requestSplitsRecord turns a thrown error into an error result and reacts to each
 * failure code by logging, showing a message, opening a login screen or posting an event. It
 * returns the result in every case, so the caller makes its own success check. network() loads
 * data when status 1 arrives and nothing has been loaded yet.
 */
package activity

import adapter.SplitsRecordAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.AppConfig
import base.BaseActivity
import bean.HttpResult
import bean.SplitsRecordBean
import com.alibaba.fastjson.JSONObject
import com.sylelix.mp.R
import com.sylelix.mp.databinding.BaseListBinding
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils

/**
 * The framework creates activities through a no-argument constructor, so the default layout is the
 * one getLayoutRes normally returns.
 */
class FhpxActivity(private val layoutRes: Int = R.layout.y) :
        BaseActivity<BaseListBinding>() {
    override fun getLayoutRes(): Int = layoutRes

    /**
     * One adapter instance, created empty, serves every refresh; each successful load replaces its
     * list through setList.
     */
    private val adapter: SplitsRecordAdapter by lazy { SplitsRecordAdapter(null) }

    /**
     * Filled in initView. A load that starts before then sends the initial value.
     */
    private var positionId: String = ""

    override fun initData() {
        lifecycleScope.launch {
            val paramMap = JSONObject()
            // The server reads the position under the key "positionsId", while the intent extra is
            // "id".
            paramMap.put("positionsId", positionId)
            withContext(Dispatchers.IO) {
                val result = withContext(Dispatchers.IO) {
                    requestSplitsRecord(this@FhpxActivity, true, this@FhpxActivity, paramMap)
                }
                // Code 1 is the same success code that requestSplitsRecord lets through without
                // handling.
                if (result.code == 1) {
                    withContext(Dispatchers.Main) {
                        // The refresh is finished on both branches, so the spinner stops after a
                        // failure as well.
                        bindingView.refreshLayout.finishRefresh()
                        val data: SplitsRecordBean? = result.data
                        // The empty-state layout shows when the list is null or empty and hides
                        // when it has items. For example, three records hide it, and null data
                        // shows it.
                        if (!data?.list.isNullOrEmpty()) {
                            bindingView.contentLayout.setVisibility(View.GONE)
                        } else {
                            bindingView.contentLayout.setVisibility(View.VISIBLE)
                        }
                        adapter.setList(result.data?.list)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        bindingView.refreshLayout.finishRefresh()
                    }
                }
            }
        }
    }

    override fun initView(bundle: Bundle?) {
        // A missing extra leaves positionId empty rather than null.
        positionId = intentExtras.getString("id", "")
        bindingView.recyclerView.layoutManager = LinearLayoutManager(this)
        bindingView.recyclerView.adapter = adapter
        // Each pull starts a fresh initData coroutine. Earlier requests are not cancelled.
        bindingView.refreshLayout.setOnRefreshListener {
            initData()
        }
    }

    override fun network(status: Int) {
        when (status) {
            1 -> {
                // Event 1 loads data only if it has not been loaded yet, then hides the tip. Every
                // other status shows the tip.
                if (!isDataInitiated) initData()
                bindingView.baseBar.hideTip()
            }

            else -> {
                bindingView.baseBar.showTip()
            }
        }
    }

    /**
     * Loads the split records and handles the common error codes of the response.
     */
    private suspend fun requestSplitsRecord(context: Context, showErrorTip: Boolean, owner: LifecycleOwner, paramMap: JSONObject): HttpResult<SplitsRecordBean> {
        var body: HttpResult<SplitsRecordBean>
        // The try is an expression, so body ends up as either the API response or a result built
        // from the thrown error.
        body = try {
            ApiClients.getDefaultApi(context).getPositionSplits(paramMap)
        } catch (e: Throwable) {
            // Whatever code the factory gives this result goes through the same code checks below
            // as a server response.
            body = HttpErrorHandler.ErrorResultFactory.create(context, e)
            LogUtils.logTagged("ApiCaller", e.message)
            body
        }
        // Code 1 skips all handling. Codes 6, 500 and 504 are handled by the else branches further
        // down. Every other failure code reaches the when.
        val code = body.code
        if (code != 1) {
            if (code != 6) {
                if (code != 500) {
                    if (code != 504) {
                        // Codes 1100201, 1110301 and 402 open LoginCounterActivity only when
                        // showErrorTip is true, passing the code with type 2, 1 or 0. Code 401
                        // opens LoginActivity regardless of showErrorTip and sends no type.
                        when (code) {
                            1100201 -> {
                                if (showErrorTip) {
                                    // requestSplitsRecord is called on an IO dispatcher, so each
                                    // screen start and message is switched to Main.
                                    withContext(Dispatchers.Main) {
                                        val intent = Intent(context, LoginCounterActivity::class.java)
                                        val bundle = Bundle()
                                        bundle.putInt("code", body.code)
                                        bundle.putInt("type", 2)
                                        intent.putExtras(bundle)
                                        context.startActivity(intent)
                                    }
                                }
                            }

                            1110301 -> {
                                if (showErrorTip) {
                                    withContext(Dispatchers.Main) {
                                        val intent = Intent(context, LoginCounterActivity::class.java)
                                        val bundle = Bundle()
                                        bundle.putInt("code", body.code)
                                        bundle.putInt("type", 1)
                                        intent.putExtras(bundle)
                                        context.startActivity(intent)
                                    }
                                }
                            }

                            // Code 400 only shows a fixed message and opens no screen.
                            400 -> {
                                withContext(Dispatchers.Main) {
                                    StockUtils.logMessage("param error")
                                }
                            }

                            401 -> {
                                withContext(Dispatchers.Main) {
                                    val intent = Intent(context, LoginActivity::class.java)
                                    val bundle = Bundle()
                                    bundle.putInt("code", body.code)
                                    intent.putExtras(bundle)
                                    context.startActivity(intent)
                                }
                            }

                            402 -> {
                                if (showErrorTip) {
                                    withContext(Dispatchers.Main) {
                                        val intent = Intent(context, LoginCounterActivity::class.java)
                                        val bundle = Bundle()
                                        bundle.putInt("code", body.code)
                                        bundle.putInt("type", 0)
                                        intent.putExtras(bundle)
                                        context.startActivity(intent)
                                    }
                                }
                            }

                            HttpErrorHandler.CODE_UNKNOWN -> {
                                // A stored status that is missing counts as 1. The server message
                                // is then shown, and any other stored value suppresses it.
                                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                                if (networkStatus != null && networkStatus == 1) {
                                    withContext(Dispatchers.Main) {
                                        StockUtils.logMessage(body.msg)
                                    }
                                }
                            }

                            HttpErrorHandler.CODE_TIMEOUT -> {
                                LogUtils.logWarn("网络连接超时或者网络连接不可达")
                            }

                            HttpErrorHandler.CODE_IO -> {
                                LogUtils.logError("IO异常")
                            }

                            else -> {
                                // Codes in the registry are not shown here but posted as
                                // HttpErrorCodeEvent for subscribers to handle. Other codes show
                                // body.msg, but only when it is not null.
                                val elementContains =
                                        AppConfig.ErrorCodeRegistry.errorCodes().contains(body.code)
                                if (!elementContains) {
                                    val msg: String? = body.msg
                                    if (msg != null) {
                                        withContext(Dispatchers.Main) {
                                            StockUtils.logMessage(msg)
                                        }
                                    }
                                } else {
                                    EventBus.getDefault().post(HttpErrorCodeEvent(body.code))
                                }
                            }
                        }
                    } else {
                        // This branch is code 504. It only writes a warning log and shows nothing
                        // to the user.
                        LogUtils.logWarn("断网中，没有网络缓存")
                    }
                } else {
                    // This branch is code 500, which shows a fixed "server error" message.
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage("server error")
                    }

                }
            } else {
                // This branch is code 6, which is logged as an error without any message to the
                // user.
                LogUtils.logError("---->数据拉取失败")
            }
        }
        // Handling failures never changes body, so the caller sees the original code and msg.
        return body
    }
}
