package views.imagewatcher

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * 评论里的九宫格图片：最多 9 张，一张时宽一些，其余三列排开；点击缩略图交给 Callback 打开大图
 */
class MessagePicturesLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    private val maxCount = 9
    private val space = (4 * resources.displayMetrics.density).toInt()
    private val imageViews = ArrayList<ImageView>()
    private var dataList: List<Any> = emptyList()
    private var callback: Callback? = null

    fun set(urls: List<Any>) {
        dataList = urls.take(maxCount)
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun notifyDataChanged() {
        while (imageViews.size < dataList.size) {
            val iv = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            val index = imageViews.size
            iv.setOnClickListener { v ->
                val group = SparseArray<ImageView>()
                for (i in dataList.indices) group.put(i, imageViews[i])
                callback?.onThumbPictureClick(v as ImageView, group, dataList)
            }
            iv.tag = index
            imageViews.add(iv)
            addView(iv)
        }
        for (i in imageViews.indices) {
            val iv = imageViews[i]
            if (i < dataList.size) {
                iv.visibility = VISIBLE
                Glide.with(iv).load(dataList[i]).into(iv)
            } else {
                iv.visibility = GONE
            }
        }
        requestLayout()
    }

    private fun columns(): Int = if (dataList.size == 1) 1 else 3

    private fun cellSize(width: Int): Int {
        val c = columns()
        return if (c == 1) width * 2 / 3 else (width - space * (c - 1)) / c
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val cell = cellSize(width)
        val rows = (dataList.size + columns() - 1) / columns()
        val spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY)
        for (i in dataList.indices) imageViews[i].measure(spec, spec)
        setMeasuredDimension(width, if (rows == 0) 0 else rows * cell + (rows - 1) * space)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val cell = cellSize(r - l)
        val c = columns()
        for (i in dataList.indices) {
            val left = (i % c) * (cell + space)
            val top = (i / c) * (cell + space)
            imageViews[i].layout(left, top, left + cell, top + cell)
        }
    }

    interface Callback {
        fun onThumbPictureClick(imageView: ImageView, imageViews: SparseArray<ImageView>?, list: List<Any>?)

        fun addPicture()

        fun delPicture(position: Int)
    }
}
