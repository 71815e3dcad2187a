/*
 * Starts LoginCounterActivity with a bundle holding the result's code and type 2;
 * FetchPageListAction uses it for code 1100201. When the context is null, nothing is started.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult
import bean.PageListBean
import bean.StockBaseBean

class LaunchLoginCounterType2(
    private val context: Context?,
    private val result: HttpResult<PageListBean<StockBaseBean>?>
) {
    operator fun invoke() {
        context?.let {
            val intent = Intent(it, LoginCounterActivity::class.java)
            val bundle = Bundle().apply {
                putInt("code", result.code)
                putInt("type", 2)
            }
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }
}
