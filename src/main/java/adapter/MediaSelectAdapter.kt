/*
 * Binds each local media item into a grid cell by showing its thumbnail or uri, then switching
 * three views on the item's checked state. Two adapter-wide positions are set from outside and
 * hold for every row bound until they are changed, so callers set them before refreshing.
 */
package adapter

import android.graphics.Bitmap
import android.widget.ImageView
import bean.LocalMedia
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.StockUtils

class MediaSelectAdapter(list: MutableList<LocalMedia>?) :
    BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.i3, list) {

    private var selectedPosition: Int = 0

    private var currentPosition = 0

    override fun convert(helper: BaseViewHolder, itemData: LocalMedia) {
        val ivImage = helper.getView<ImageView>(R.id.d8)


        val thumbnail: Bitmap? = itemData.getThumbBitmap(context)

        // True whenever getThumbBitmap returned a bitmap, because that bitmap is handed to Glide;
        // a null thumbnail gives false.
        val isLoaded = thumbnail?.let {
            Glide.with(ivImage)
                .load(it)
                .into(ivImage) != null
        } ?: false

        // Fall back to loading from the media uri when no thumbnail is available
        if (!isLoaded) {
            StockUtils.loadUri(ivImage, itemData.uri)
        }

        if (itemData.isChecked) {
            helper.setVisible(R.id.u8, true)
                .setVisible(R.id.Yk, true)
            helper.setText(R.id.Yk, itemData.num.toString())
            helper.setVisible(R.id.Ga, false)
        } else {
            helper.setVisible(R.id.u8, false)
                .setVisible(R.id.Yk, false)
            // This compares the two adapter fields, not this row's index, so every unchecked row
            // bound while they are equal shows R.id.Ga.
            if (currentPosition == selectedPosition) {
                helper.setVisible(R.id.Ga, true)
            }else{
                helper.setVisible(R.id.Ga, false)
            }
        }
    }

    fun setSelectedPosition(position:Int){
        selectedPosition = position
    }

    fun setCurrentPosition(position: Int) {
        currentPosition = position
    }
}
