/*
 * Closes the progress dialog, then applies an avatar upload result: on code 1 with a non-empty url
 * list, it shows the first url as a circular avatar and submits it as the "avatar" field.
 */
package activity

import bean.HttpResult
import bean.UploadsBean
import com.alibaba.fastjson.JSONObject
import kotlinx.coroutines.CoroutineScope
import utils.StockUtils

suspend fun CoroutineScope.updateAvatarCoroutine(activity:PersonDataActivity,result:HttpResult<UploadsBean>) {
    activity.dismissProgressDialog()
    if (result.code == 1) {
        result.data?.let {
            // The empty check protects url[0] below; any further urls are ignored.
            if (!it.url.isNullOrEmpty()) {
                activity.selectedImages.clear()
                StockUtils.loadCircleUrl(activity.bindingView.ivAvatar, it.url[0])
                val paramMap = JSONObject()
                paramMap["avatar"] = it.url[0]
                activity.callSubmitPersonData(paramMap);
            }
        }
    }
}
