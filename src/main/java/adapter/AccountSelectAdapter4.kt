/*
 * Binds account rows: each row shows the account ID when it is non-blank and otherwise falls back
 * to the account field, and the divider is hidden on the first row only.
 */
package adapter

import bean.AccountSelectBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R

class AccountSelectAdapter4(list: MutableList<AccountSelectBean>?) :
    BaseQuickAdapter<AccountSelectBean, BaseViewHolder>(R.layout.item_account_select, list) {
    override fun convert(holder: BaseViewHolder, item: AccountSelectBean) {
        holder.setText(
            R.id.tv_account,
            if (!item.accountId.isNullOrBlank()) item.accountId else item.account
        )
            .setGone(R.id.divider, (holder.layoutPosition == 0))
    }
}
