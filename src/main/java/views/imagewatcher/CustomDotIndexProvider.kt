package views.imagewatcher

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/**
 * 大图底部的页码，如 2/5
 */
class CustomDotIndexProvider : ImageWatcher.IndexProvider {
    private var indexText: TextView? = null

    override fun initialView(context: Context): View {
        val density = context.resources.displayMetrics.density
        return TextView(context).apply {
            setTextColor(Color.WHITE)
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            ).apply { bottomMargin = (30 * density).toInt() }
            indexText = this
        }
    }

    override fun onPageChanged(imageWatcher: ImageWatcher, position: Int, dataList: List<Any>) {
        indexText?.text = if (dataList.size > 1) "${position + 1}/${dataList.size}" else ""
    }
}
