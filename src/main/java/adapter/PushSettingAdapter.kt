/*
 * Binds each push setting to a row with its message-type name and a switch that is checked when
 * status equals 1.
 */
package adapter

import android.view.View
import bean.PushSettingBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.StockUtils
import views.skinView.SkinSwitchButton

class PushSettingAdapter(data: MutableList<PushSettingBean>?) :
    BaseQuickAdapter<PushSettingBean, BaseViewHolder>(R.layout.c5, data) {
    override fun convert(helper: BaseViewHolder, item: PushSettingBean) {
        helper.setText(R.id.Rj, StockUtils.getMessageTypeName(item.type))
        (helper.getView<View>(R.id.Sh) as SkinSwitchButton).setChecked(item.status == 1)
    }

    /**
     * Payload R.id.Sh re-syncs only the switch from status; any other payload leaves the row
     * unchanged.
     */
    override fun convert(helper: BaseViewHolder, item: PushSettingBean, payloads: List<Any>) {
        payloads.forEach {
            if (it == R.id.Sh) {
                (helper.getView<View>(R.id.Sh) as SkinSwitchButton).setChecked(item.status == 1)
            }
        }
    }
}
