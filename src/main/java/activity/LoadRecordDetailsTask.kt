/*
 * Runs the request on the IO dispatcher, then switches back to Main so that the activity callbacks
 * run on the main thread.
 */
package activity

import bean.HttpResult
import bean.SubscribeRecordBean
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends orderId and symbol, then hands the outcome to orderChangedCoroutine or dismissProgressCoroutine on
 * the main thread.
 */
suspend fun IPORecordDetailsActivity.LoadRecordDetailsTask(record: SubscribeRecordBean) {
    val params = HashMap<String, Any>().apply {
        // Null fields are sent as empty strings, so both keys are always present.
        put("orderId", record.orderId?:"")
        put("symbol", record.symbol?:"")

    }

    val result: HttpResult<*> = withContext(Dispatchers.IO) {
        RequestWithErrorHandling<Any>(this@LoadRecordDetailsTask, true, this@LoadRecordDetailsTask, params)
    }

    // Only code 1 counts as success; any other code only dismisses the progress indicator.
    if (result.code == 1) {
        withContext(Dispatchers.Main){
            orderChangedCoroutine(record)
        }
    } else {

        withContext(Dispatchers.Main){
            dismissProgressCoroutine()
        }
    }
}
