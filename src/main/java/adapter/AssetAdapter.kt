/*
 * Binds one asset row by choosing an icon and a localized label from the item's currency code.
 * Only CNY, USD and HKD are matched.
 */
package adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView

import bean.AssetBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R

import utils.StockUtils

class AssetAdapter(list: MutableList<AssetBean>?) :
    BaseQuickAdapter<AssetBean, BaseViewHolder>(R.layout.h3, list) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: AssetBean) {
        val ivAsset = helper.getView<ImageView>(R.id.Z7)
        val tvAsset = helper.getView<TextView>(R.id.b)
        val currency: String = item.currency
        // The match is exact and case-sensitive. Any other code, such as "usd" or "EUR", leaves
        // both views with whatever a recycled row last showed.
        when (currency) {
            "CNY" -> {
                ivAsset.setImageResource(R.mipmap.O)
                tvAsset.text = StockUtils.getStringRes(this.context, R.string.vm)
            }
            "USD" -> {
                ivAsset.setImageResource(R.mipmap.s1)
                tvAsset.text = StockUtils.getStringRes(this.context, R.string.ws)
            }
            "HKD" -> {
                ivAsset.setImageResource(R.mipmap.d0)
                tvAsset.text = StockUtils.getStringRes(this.context, R.string.G9)
            }
        }
    }
}
