package views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 限制最大高度的列表，超过 maxHeight（默认屏幕高度的一半）后在内部滚动
 */
class MaxHeightRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    var maxHeight: Int = resources.displayMetrics.heightPixels / 2
        set(value) {
            field = value
            requestLayout()
        }

    /** A maxHeight of 0 (PanKouView's row height before any row was laid out) sets no limit, else no row would ever be. */
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, if (maxHeight > 0) View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST) else heightSpec)
    }
}
