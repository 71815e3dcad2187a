/*
 * Shows a fixed "param error" toast, called on Dispatchers.Main.
 */
package fragment

import utils.StockUtils

/** code=400，主线程弹参数错误。 */
internal suspend fun ParamErrorToast() {
  StockUtils.showToast("param error")
}
