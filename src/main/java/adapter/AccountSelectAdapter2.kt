/*
 * Binds account entries into list rows built from one layout, through the base adapter's convert
 * callback.
 */
package adapter

import bean.AccountSelectBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R

/**
 * @description 账户列表
 */
class AccountSelectAdapter2(list: MutableList<AccountSelectBean>?) :
    BaseQuickAdapter<AccountSelectBean, BaseViewHolder>(R.layout.A3, list) {
    override fun convert(holder: BaseViewHolder, item: AccountSelectBean) {
        holder.run {
            setText(R.id.b, item.account ?: "")
            // Hidden only at layout position 0, so the first row lacks this view.
            setGone(R.id.Q9, layoutPosition == 0)
        }
    }
}
