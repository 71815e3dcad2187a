/*
 * Deletes the option for a quotation through ApiCaller with redirects allowed, and updates local
 * state on success.
 */
package fragment

import app.OptionalsCache
import bean.TodayQuotationBean
import com.alibaba.fastjson.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OptionInquiryTask(
    private val bean: TodayQuotationBean,
    private val wealth: WealthFragment
) {


    suspend operator fun invoke() {

        val params = JSONObject().apply {
            put("id", bean.optionId)
        }
        val context = wealth.mContext
        val result = withContext(Dispatchers.IO) {

            // ApiCaller switches to the main dispatcher for its own UI, so running it on IO is
            // fine.
            ApiCaller(context, true, wealth, params).invoke()
        }
        // On success the instrument leaves OptionalsCache before the fragment state is reset on
        // the main thread. On failure ApiCaller has already reported the error, so only the
        // progress dialog is closed.
        if (result.code == 1) {
            OptionalsCache.instance.removeOptional(bean.instrument)
            withContext(Dispatchers.Main) {
                ResetOptionIdLambda(wealth, bean)()
            }

        } else {
            withContext(Dispatchers.Main) {
                wealth.dismissProgressDialog()
            }

        }



    }

}
