/*
 * Shows one fixed string resource when the code is 1 and a different one for any other code.
 */
package utils

import bean.HttpResult
import com.sylelix.mp.R

suspend fun showResultToast(httpResult: HttpResult<Any>, jsBridge: JsBridge) {
    if(httpResult.code == 1){
        StockUtils.logMessage(
            StockUtils.getStringRes(
                JsBridge.getActivity(jsBridge),
                R.string.f0
            )
        )
    }else{
        // Failure goes through logWithFlag with true instead of logMessage.
        StockUtils.logWithFlag(
            StockUtils.getStringRes(
                JsBridge.getActivity(jsBridge),
                R.string.h0
            ), true
        )
    }
}
