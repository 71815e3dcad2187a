/*
 * Finishes an add-option request by closing the progress dialog first; only when the result code
 * is 1 does it store the returned option ID, swap the arrow image background and show a toast.
 */
package activity

import bean.AddOptionBean
import bean.HttpResult
import com.sylelix.mp.R
import utils.StockUtils
import utils.ToastUtils2

// 添加自选的结果处理：成功时更新自选 ID、按钮背景并提示
internal class AddOptionResultCoroutine(
    private val activity: StockDetailsActivity,
    private val result: HttpResult<AddOptionBean>
) {
    suspend fun run() {
        activity.dismissProgressDialog()
        if (result.code == 1) {
            activity.stockDetails?.let { stock ->
                val id = result.data?.optionId.orEmpty()
                // A missing or blank returned ID is stored as "0".
                stock.optionId = id.ifBlank { "0" }
            }
            activity.bindingView.arrowImage.setBackgroundResource(R.drawable.V9)
            ToastUtils2.show(
                StockUtils.getStringRes(activity, R.string.rr)
            )
        }
    }
}
