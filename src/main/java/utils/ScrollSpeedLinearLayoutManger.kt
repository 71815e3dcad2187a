package utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * A LinearLayoutManager whose smooth scrolls run at millisPerPixel; applyScrollSpeed sets it to
 * 80 ms an inch of the screen (0.5 ms a pixel at 160 dpi).
 */
class ScrollSpeedLinearLayoutManger(private val context: Context) : LinearLayoutManager(context) {
    var millisPerPixel: Float = 25f / context.resources.displayMetrics.densityDpi

    fun applyScrollSpeed() {
        millisPerPixel = 80f / context.resources.displayMetrics.densityDpi
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateSpeedPerPixel(displayMetrics: android.util.DisplayMetrics): Float = millisPerPixel
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
