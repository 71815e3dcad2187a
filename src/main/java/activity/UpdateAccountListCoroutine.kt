/*
 * Marks the account in the fetched page that matches the activity's accountNumber, fills the
 * confirm button and account views from it, and hands the whole list to the adapter.
 */
package activity

import android.view.View
import app.TrsAccountStore
import bean.AccountSelectBean
import bean.HttpResult
import bean.PageListBean
import com.sylelix.mp.R
import utils.StockUtils

fun updateAccountList(httpResult: HttpResult<PageListBean<AccountSelectBean>>, activity: AccountTRSActivity) {



    // A null result, data or list makes the loop run zero times, and the adapter still receives
    // that null list.
    for (bean in httpResult?.data?.list ?: listOf()) {


        val selectedAccountIdState = TrsAccountStore.getSelectedAccountId()

        val selectedAccountId = selectedAccountIdState;

        // 初始化默认账户id
        if(selectedAccountId.isEmpty()){
            TrsAccountStore.setSelectedAccountId(bean.id.toString())
        }

        // With accountNumber "123", only a bean whose account is "123" gets isSelect true and
        // fills the texts, for example label·USD and label(123).USD. Every other bean is cleared.
        if (bean.account == activity.accountNumber) bean.also {
            it.isSelect = true
            val context = activity
            activity.bindingView.confirmButton.isEnabled = true
            activity.bindingView.noAccountView.visibility = View.GONE
            activity.bindingView.accountView.visibility = View.VISIBLE
            activity.bindingView.currencyText.text = StockUtils.getStringRes(
                context,
                R.string.CD
            ) + "·" + bean.currency
            activity.bindingView.accountText.text = StockUtils.getStringRes(
                context,
                R.string.Pr
            ) + "(" + bean.account + ")." + bean.currency
        } else bean.apply {
            isSelect = false
        }


    }
    activity.accountSelectAdapter.setNewData(httpResult?.data?.list)
}
