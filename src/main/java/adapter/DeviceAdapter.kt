/*
 * Binds each DeviceBean to a row with a display name and a detail line, marking the row whose
 * deviceId equals the stored device token as the current device. Both branches set every view they
 * touch, so a recycled row never keeps another item's text or icon.
 */
package adapter

import android.annotation.SuppressLint
import android.net.Uri
import android.widget.TextView
import app.UserPrefs
import bean.DeviceBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.DateUtils
import utils.StockUtils

class DeviceAdapter(list: MutableList<DeviceBean>?) : BaseQuickAdapter<DeviceBean, BaseViewHolder>(R.layout.G3, list) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: DeviceBean) {
        val tvName = holder.getView<TextView>(R.id.Ob)
        val tvDevice = holder.getView<TextView>(R.id.C3)
        with(StockUtils) {
            // the current device gets a marker and the "current" label
            if (item.deviceId == UserPrefs.getDeviceToken()) {
                val deviceName = item.deviceName ?: ""
                // A blank name falls back to R.string.Vt. Uri.decode runs on the name and the
                // appended R.string.n0 together, turning percent escapes into characters.
                tvName.text = Uri.decode("${deviceName.ifBlank { context.getStringRes(R.string.Vt) }}${context.getStringRes(R.string.n0)}")
                tvDevice.text = "${context.getStringRes(R.string.i5)}  ${item.deviceModel}"
                tvDevice.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.Hh, 0, 0, 0)
            } else {
                val deviceName = item.deviceName ?: ""
                tvName.text = Uri.decode(deviceName.ifBlank { context.getStringRes(R.string.Vt) })
                // lastLoginTime is in seconds and is scaled to milliseconds before formatting, so
                // 60 becomes 60000.
                tvDevice.text = "${DateUtils.formatLocal(item.lastLoginTime * 1000, "yyyy-MM-dd HH:mm")}  ${item.deviceModel}"
                tvDevice.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
    }
}
