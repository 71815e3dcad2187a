/*
 * Sends an order cancellation on the IO dispatcher and updates the activity on the main thread
 * according to the result code.
 */
package activity

import com.alibaba.fastjson.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun cancelOrderAction(orderId: String, activity: AccountTRSActivity) {
	val cancelOrderRequest = JSONObject()
	cancelOrderRequest.put("orderId", orderId)


	val response = withContext(Dispatchers.IO) {
		cancelTrsOrderCall(activity, true, activity, cancelOrderRequest)
	}
	// Any code other than 1 only closes the progress dialog.
	if (response.code == 1) {
		withContext(Dispatchers.Main) {
			activity.onCancelOrderSuccess()
		}
	} else {
		withContext(Dispatchers.Main) {
			activity.dismissProgressDialog()
		}
	}
}
