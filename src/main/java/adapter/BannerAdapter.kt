/*
 * Binds banner pages so that BannerBean entries get an image with 5dp rounded corners, while data
 * of any other type leaves the page as it is.
 */
package adapter

import android.view.View
import android.widget.ImageView
import bean.BannerBean
import com.sylelix.mp.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import utils.ApiConfig
import utils.StockUtils

class BannerAdapter : BaseBannerAdapter<Any>() {
    override fun getLayoutId(viewType: Int) = R.layout.m3

    override fun bindData(holder: BaseViewHolder<Any>, data: Any?, position: Int, pageSize: Int) {
        if (data is BannerBean) {
            val image = holder.findViewById<ImageView>(R.id.Z7)
            // A null or blank image URL falls back to a local drawable, blurred with the same 5dp
            // radius.
            if (!data.image.isNullOrBlank()) {
                StockUtils.loadUrlRounded(image, data.image, StockUtils.dpToPx(5f))
            } else {
                StockUtils.loadBlurred(image, R.drawable.dh, StockUtils.dpToPx(5f))
            }
            // Tag visibility follows a global ApiConfig flag, not the banner item.
            holder.setVisibility(R.id.Q3, if (ApiConfig.isBannerTagHidden()) View.GONE else View.VISIBLE)
        }
    }

}
