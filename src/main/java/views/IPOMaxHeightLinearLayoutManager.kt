package views

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 弹窗列表用的布局管理器：内容超过屏幕高度的一半时，列表高度停在这个值并可滚动
 */
class IPOMaxHeightLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    private val maxHeight: Int = context.resources.displayMetrics.heightPixels / 2

    override fun setMeasuredDimension(childrenBounds: android.graphics.Rect, wSpec: Int, hSpec: Int) {
        super.setMeasuredDimension(
            childrenBounds, wSpec,
            View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
        )
    }

}
