/*
 * Binds each AccountTypeBean into an R.layout.S5 row. The name, status text and description are
 * copied in as they are. The background of R.id.o0 is chosen by type, and the R.id.dg button's
 * visibility, enabled state and label are chosen by status.
 */
package adapter

import android.widget.RelativeLayout
import bean.AccountTypeBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.StockUtils

/**
 * 账户类型列表适配器
 * 用于展示账户类型及其操作按钮
 *
 * @param list 账户类型数据列表
 */
class AccountTypeAdapter(list: MutableList<AccountTypeBean>?) :
    BaseQuickAdapter<AccountTypeBean, BaseViewHolder>(R.layout.S5, list) {
    
    override fun convert(holder: BaseViewHolder, item: AccountTypeBean) {
        // 设置账户信息
        holder
            .setText(R.id.Bp, item.name)        // 账户名称
            .setText(R.id.Sl, item.statusStr)   // 状态文本
            .setText(R.id.W3, item.desc)        // 账户描述

        // 根据账户类型设置背景
        val view: RelativeLayout = holder.getView(R.id.o0)
        // Only type 2 gets R.mipmap.q2; any other value, including 0 or an unknown type, falls
        // through to R.mipmap.l.
        if (item.type == 2) {
            view.setBackgroundResource(R.mipmap.q2)
        } else {
            view.setBackgroundResource(R.mipmap.l)
        }

        // 根据状态设置操作按钮
        if(item.status==1||item.status==2){
            // 状态1、2 - 隐藏按钮
            holder.setGone(R.id.dg, true)
        }else{
            // Rows are recycled, so the button is made visible again here. Without this, a holder
            // last bound to status 1 or 2 would keep it hidden.
            holder.setGone(R.id.dg, false)
            // Status 0 gives an enabled button labelled R.string.Od; any status other than 0, 1 or
            // 2 gives a disabled button labelled R.string.wo.
            if (item.status == 0){
                // 状态0 - 按钮可用
                holder.setEnabled(R.id.dg,true)
                holder.setText(R.id.dg, StockUtils.getStringRes(context, R.string.Od))
            }else{
                // 其他状态 - 按钮不可用
                holder.setEnabled(R.id.dg,false)
                holder.setText(R.id.dg,StockUtils.getStringRes(context, R.string.wo))
            }
        }
    }
}
