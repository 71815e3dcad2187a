/*
 * Binds each entry of a selected-media list. An entry whose uri is null shows the drawable
 * R.drawable.p8 with the delete TextView visible and the add image hidden. An entry with a uri
 * loads that image with 5dp rounded corners, shows the add image and hides the delete view.
 */
package adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import bean.LocalMedia
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.StockUtils

class SelectedMediaAdapter(list: MutableList<LocalMedia>?) : BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.m5,list) {
    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        var delete = holder.getView<TextView>(R.id.Rj)
        var show = holder.getView<ImageView>(R.id.d8)
        var add = holder.getView<ImageView>(R.id.p8)
        // A null uri is what picks the drawable row; any non-null uri is loaded as an image.
        if (item.uri == null) {
            show.setImageDrawable(StockUtils.getDrawable2(context, R.drawable.p8))
            add.visibility = View.GONE
            delete.visibility = View.VISIBLE
        } else {
            StockUtils.loadUriRounded(show, item.uri,StockUtils.dpToPx(5f))
            add.visibility = View.VISIBLE
            delete.visibility = View.GONE
        }
    }

}
