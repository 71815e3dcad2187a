/*
 * Binds a menu row: it sets the name, shows an icon from a URL or from a local resource, and for
 * items with isShowNum controls a count badge.
 */
package adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import bean.MenuBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.StockUtils

class MenuAdapter(layoutResId: Int,data: MutableList<MenuBean>?) :
    BaseQuickAdapter<MenuBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: MenuBean) {
        val icon = holder.getView<ImageView>(R.id.q8)
        val name = holder.getView<TextView>(R.id.Wk)
        // When isShowNum is false, the tc view is not touched, so it keeps its earlier visibility.
        if (item.isShowNum){
            val showNum = holder.getView<TextView>(R.id.tc)
            if (item.isShow){
                // The badge shows only when isShow is set and showNum is non-zero, e.g. 3 displays
                // "3" and 0 hides it.
                if (item.showNum != 0){
                    showNum.visibility = View.VISIBLE
                    showNum.text = "${item.showNum}"
                }else{
                    showNum.visibility = View.GONE
                }
            }else{
                showNum.visibility = View.GONE
            }
        }
        if (item.icon.isNullOrBlank()){
            icon.setImageResource(item.resId)
        }else{
            StockUtils.loadUrl(icon, item.icon)
        }
        name.text = item.name
    }
}
