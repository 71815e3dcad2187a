package views.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格间距：列与列之间 horizontalSpace，行与行之间 verticalSpace，四周不留白
 */
class OptionRecommendDecoration(
    private val horizontalSpace: Float,
    private val verticalSpace: Float,
    private val spanCount: Int
) : RecyclerView.ItemDecoration() {

    constructor(horizontalSpace: Int, verticalSpace: Int, spanCount: Int) :
            this(horizontalSpace.toFloat(), verticalSpace.toFloat(), spanCount)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return
        val column = position % spanCount
        outRect.left = (column * horizontalSpace / spanCount).toInt()
        outRect.right = (horizontalSpace - (column + 1) * horizontalSpace / spanCount).toInt()
        if (position >= spanCount) {
            outRect.top = verticalSpace.toInt()
        }
    }
}
