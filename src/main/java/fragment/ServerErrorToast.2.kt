/*
 * Shows a fixed "server error" toast, called on Dispatchers.Main.
 */
package fragment

import utils.StockUtils

/** code=500，主线程弹服务器错误。 */
internal suspend fun ServerErrorToast() {
  StockUtils.showToast("server error")
}
