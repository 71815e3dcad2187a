package fragment

import activity.LoginActivity
import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConstants
import app.OptionalsCache
import bean.HttpResult
import bean.OptionalsBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import event.OptionEditEvent
import http.ApiClients
import http.HttpErrorHandler
import java.util.HashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils

class OptionFragment(private val context: Context?) {

    private class SaveSortLambda(
        private val sortList: List<String>,
        private val option: OptionFragment,
        private val sortMap: HashMap<String?, Int?>,
        private val optionId: String
    ) {
        suspend fun run() {
            val params = JSONObject()
            params.put("putSort", sortList)
            val context = option.context
            val retry = true
            // The request runs on the IO dispatcher, and every UI job below switches to Main
            // first.
            val result = withContext(Dispatchers.IO) {
                val result = try {
                    ApiClients.getDefaultApi(option.context)
                        .updateOptionalSort(params)
                } catch (exc: Throwable) {
                    // Any thrown error becomes an error result and is logged under "ApiCaller", so
                    // it goes through the same code handling as a server reply.
                    HttpErrorHandler.ErrorResultFactory.create(context, exc).also {
                        LogUtils.error(
                            "ApiCaller",
                            exc.message
                        )
                    }
                }
                with(result) {
                    // Code 1 is success. It returns at once and skips all error handling.
                    if (code == 1) return@withContext result
                    // Handle non-success result codes
                    when (code) {
                        6 -> LogUtils.warn(
                            StringBuilder().append("---->").append("数据拉取失败").toString()
                        )

                        500 -> withContext(Dispatchers.Main) {
                            ServerErrorToastJob()
                        }

                        402 -> {
                            if (retry) withContext(Dispatchers.Main) {
                                LoginCounterType0Job(context, result)
                            }
                        }

                        400 -> withContext(Dispatchers.Main) {
                            ParamErrorToastJob()
                        }

                        401 -> withContext(Dispatchers.Main) {
                            LoginRedirectJob(context, result)
                        }

                        1110301 -> {
                            if (retry) withContext(Dispatchers.Main) {
                                LoginCounterType1Job(context, result)
                            }
                        }

                        1100201 -> {
                            if (retry) withContext(Dispatchers.Main) {
                                LoginCounterType2Job(context, result)
                            }
                        }

                        4001 -> LogUtils.info("网络连接超时或者网络连接不可达")
                        504 -> LogUtils.info("断网中，没有网络缓存")
                        4002 -> LogUtils.warn("IO异常")

                        // The message is shown only while the "networkStatus" value in Hawk is 1,
                        // and an unset value counts as 1.
                        4000 -> if (Hawk.get<Int?>("networkStatus", 1) == 1) withContext(Dispatchers.Main) {
                            ResultMessageToastJob(result)
                        }

                        else -> if (!AppConstants.ErrorCodes.ErrorCodeWhitelist.getCodes()
                                .contains(code)
                        ) {
                            // Codes not on the whitelist show their message, and a null message
                            // shows nothing. Whitelisted codes post an HttpErrorCodeEvent instead.
                            msg?.let { message ->
                                withContext(Dispatchers.Main) {
                                    MessageToastJob(message)
                                }
                            }
                        } else {
                            EventBus.getDefault().post(HttpErrorCodeEvent(code))
                        }
                    }
                    // Failed results are still returned, so the caller below can branch on the
                    // code.
                    result
                }
            }
            // On success the sort job takes over. Otherwise only the progress dialog is dismissed.
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    SortOptionsJob(option, sortMap, optionId, sortList)
                }
            } else {
                withContext(Dispatchers.Main) {
                    DismissDialogJob(option)
                }
            }
        }
    }

    private class ApplySortLambda(
        private val option: OptionFragment,
        private val sortIds: List<String>,
        private val optionals: List<OptionalsBean>,
        private val optionId: String,
        private val marketRef: Ref.ObjectRef<String>
    ) {
        fun run() {
            option.dismissProgressDialog()
            val sortMap = HashMap<String, Int>()
            for ((i, s) in sortIds.withIndex()) {
                sortMap[s] = i
            }
            for ((i, b) in optionals.withIndex()) {
                // An id missing from sortIds gets sort 0. For example, with ["a","b","c"] the
                // sorts are a=0, b=1, c=2, and an unlisted "d" also gets 0, tying with "a".
                b.sort = sortMap[optionals[i].id] ?: 0
            }
            // The cache is updated before the adapter items, so it already holds the new sort
            // values.
            OptionalsCache.setOptionals(optionals)
            var srcPos = -1
            var dstPos = -1
            val data = option.binding.optionList.optionAdapter.getItems()
            // Both positions keep the last match: srcPos for the item with optionId, and dstPos
            // for the last item whose region code equals marketRef.
            for ((i, item) in data.withIndex()) {
                if (item.id == optionId) srcPos = i
                if (marketRef.element == StockUtils.toRegionCode(item.market)) dstPos = i
                item.sort = sortMap[item.id] ?: 0
            }
            // A position of -1 means no match, so the item is not moved. The event below is still
            // posted.
            if (srcPos in 0..data.lastIndex && dstPos in 0..data.size) {
                val bean = data[srcPos]
                option.binding.optionList.optionAdapter.removeItem(srcPos)
                option.binding.optionList.optionAdapter.insertItem(dstPos, bean)
            }
            EventBus.getDefault().post(OptionEditEvent(option.eventTarget(), "sort"))
        }
    }

    private class DismissProgressLambda(
        private val option: OptionFragment
    ) {
        fun run() {
            option.dismissProgressDialog()
        }
    }

    private class StartLoginLambda(
        private val context: Context?,
        private val result: HttpResult<Any>
    ) {
        fun run() {
            // With a null context no activity is started.
            context?.also { ctx ->
                val intent = Intent(ctx, LoginActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("code", result.code)
                intent.putExtras(bundle)
                ctx.startActivity(intent)
            }
        }
    }

    private class StartLoginCounterLambda(
        private val context: Context?,
        private val result: HttpResult<Any>
    ) {
        fun run() {
            context?.also { ctx ->
                val intent = Intent(ctx, LoginCounterActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("code", result.code)
                // "type" 0 separates this launch from the one that passes type 1.
                bundle.putInt("type", 0)
                intent.putExtras(bundle)
                ctx.startActivity(intent)
            }
        }
    }

    private class StartLoginCounterAltLambda(
        private val context: Context?,
        private val result: HttpResult<Any>
    ) {
        fun run() {
            context?.also { ctx ->
                val intent = Intent(ctx, LoginCounterActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("code", result.code)
                bundle.putInt("type", 1)
                intent.putExtras(bundle)
                ctx.startActivity(intent)
            }
        }
    }
}
