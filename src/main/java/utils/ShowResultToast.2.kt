/*
 * Logs string resource f0 when the code is 1; any other code logs h0 through logWithFlag with
 * true.
 */
package utils

import bean.HttpResult
import com.sylelix.mp.R

fun ShowResultToast(result: HttpResult<Any?>, bridge : JsBridge) {
    if (result.code == 1){
        StockUtils.logMessage(StockUtils.getStringRes(JsBridge.getActivity(bridge), R.string.f0))
    }else{
        StockUtils.logWithFlag(StockUtils.getStringRes(JsBridge.getActivity(bridge), R.string.h0),true)
    }
}
