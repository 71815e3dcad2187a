package activity

import com.alibaba.fastjson.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the edited watchlist: every remaining id in its new order under "sort", then the pinned
 * ones through submitSort. The screen closes only when the order was saved.
 */
suspend fun SaveChangesCoroutine(ids: MutableList<String>, activity: OptionalEditActivity, topIds: MutableList<String>) {
    val params = JSONObject()
    params.put("sort", ids)
    val result = withContext(Dispatchers.IO) { activity.callApi(activity, true, params) }
    if (result.code == 1) activity.submitSort(topIds)
    withContext(Dispatchers.Main) {
        activity.dismissProgressDialog()
        if (result.code == 1) activity.finish()
    }
}
