/*
 * Fetches the index symbol page list through the default API and returns the resulting HttpResult,
 * dispatching on its code only for side effects such as opening login screens, showing messages,
 * logging or posting an event. A thrown exception is converted into an error result, so failed
 * requests go through the same code dispatch as server replies. Work that touches the UI is
 * switched to Dispatchers.Main.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConstants
import bean.HttpResult
import bean.PageListBean
import bean.StockBaseBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils

internal suspend fun fetchPageList(
  context: Context?,
  promptLogin: Boolean,
  host: StockDetailFragment,
  params: JSONObject
): HttpResult<PageListBean<StockBaseBean>> {
  // Catching Throwable means the function never throws from the request itself; the factory builds
  // a result whose code selects a branch below.
  val result = try {
    // The request uses host.mContext, while the error factory and login intents use the context
    // parameter, which may be null.
    ApiClients.getDefaultApi(host.mContext).getIndexSymbolList(params)
  } catch (throwable: Throwable) {
    HttpErrorHandler.ErrorResultFactory.create(context, throwable).also {
      LogUtils.logWarning(
        "ApiCaller",
        throwable.message
      )
    }
  }

  // Every branch returns result unchanged, so callers must still inspect the code themselves.
  return when (result.code) {
    1 -> result
    1110301 -> {
      // Codes 1110301 and 1100201 behave alike, differing only in the "type" extra (1 versus 2),
      // and open the login screen only when promptLogin is set.
      if (promptLogin) {
        withContext(Dispatchers.Main) {
          // With a null context no activity can be started, so the redirect is skipped.
          if (context != null) {
            val intent = Intent(context, LoginCounterActivity::class.java)
            val b = Bundle()
            b.putInt("code", result.code)
            b.putInt("type", 1)
            intent.putExtras(b)
            context.startActivity(intent)
          }
        }
      }
      result
    }
    1100201 -> {
      if (promptLogin) {
        withContext(Dispatchers.Main) {
          if (context != null) {
            val intent = Intent(context, LoginCounterActivity::class.java)
            val b = Bundle()
            b.putInt("code", result.code)
            b.putInt("type", 2)
            intent.putExtras(b)
            context.startActivity(intent)
          }
        }
      }
      result
    }
    // Unlike 402, this 401 branch does not check promptLogin.
    401 -> {
      withContext(Dispatchers.Main) {
        startLoginActivityCoroutine(context, result)
      }
      result
    }
    402 -> {
      if (promptLogin) {
        withContext(Dispatchers.Main) {
          openLoginCounterType0Coroutine(context, result)
        }
      }
      result
    }
    500 -> {
      withContext(Dispatchers.Main) {
        StockUtils.logMessage("server error")
      }
      result
    }
    400 -> {
      withContext(Dispatchers.Main) {
        StockUtils.logMessage("param error")
      }
      result
    }
    HttpErrorHandler.CODE_UNKNOWN -> {
      // The status defaults to 1 when nothing is stored; any other stored value suppresses the
      // message.
      val status = Hawk.get<Int>("networkStatus", 1)
      if (status != 1) {
        result
      } else {
        withContext(Dispatchers.Main) {
          StockUtils.logMessage(result.msg)
        }
        result
      }
    }
    HttpErrorHandler.CODE_TIMEOUT -> {
      LogUtils.logWarning("网络连接超时或者网络连接不可达")
      result
    }
    HttpErrorHandler.CODE_IO -> {
      LogUtils.logError("IO异常")
      result
    }
    HttpErrorHandler.CODE_PARSE_ERROR -> {
      LogUtils.logError("---->数据拉取失败")
      result
    }
    504 -> {
      LogUtils.logWarning("断网中，没有网络缓存")
      result
    }
    else -> {
      // A code not in the whitelist shows its msg only when msg is non-null.
      if (!AppConstants.ErrorCodes.HOLDER.whitelist().contains(result.code)) {
        result.msg?.let {
          withContext(Dispatchers.Main) {
            StockUtils.logMessage(it)
          }
        }
        result
      } else {
        // Listed codes are handed to event subscribers instead of being shown here
        EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
        result
      }
    }
  }
}
