/*
 * Binds one account row. Its label joins a localized prefix, the account in parentheses and the
 * currency. The selected state sets the text colour and shows or hides two views.
 */
package adapter

import android.annotation.SuppressLint
import android.widget.TextView

import bean.AccountSelectBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R

import utils.StockUtils

class AccountSelectAdapter(list: MutableList<AccountSelectBean>?) :
    BaseQuickAdapter<AccountSelectBean, BaseViewHolder>(R.layout.G5, list) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: AccountSelectBean) {
        val tvAccount = helper.getView<TextView>(R.id.Rj)
        // For example, account 1234 with currency USD gives "<prefix>(1234).USD".
        tvAccount.text = (StockUtils.getStringRes(this.context, R.string.Pr)
                + "(" + item.account + ")." + item.currency)
        // Both branches set the colour and visibility explicitly, so a recycled row never keeps
        // the state of the previous item.
        if (item.isSelect) {
            tvAccount.setTextColor(StockUtils.getColorCompat(this.context, R.color.V3))
            helper.setGone(R.id.o5, false)
                .setGone(R.id.q6, false)
        } else {
            tvAccount.setTextColor(StockUtils.getColorCompat(this.context, R.color.y9))
            helper.setGone(R.id.o5, true)
                .setGone(R.id.q6, true)
        }
    }
}
