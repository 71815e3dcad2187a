/*
 * On success, signals the refresh list, binds the quote data, then subscribes.
 */
package activity

import bean.HttpResult
import bean.QuoteBean

/**
 *
 * 显示成功情况
 *
 * */
internal fun WarrantsCenterActivity.showQuoteOnSuccess(result: HttpResult<QuoteBean>){
    binding.refreshList.onSuccess()

    bindQuote(result.data)

    subscribeQuote()
}
