package fragment

import bean.HttpResult
import utils.StockUtils

/** code=4000 且 networkStatus 为 1 时，主线程弹 result.msg。 */
internal suspend fun ResultMessageToast(result: HttpResult<*>) {
  // The caller calls this only for code 4000 when networkStatus is 1.
  StockUtils.showToast(result.msg)
}
