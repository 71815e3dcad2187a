/*
 * A vertical RecyclerView that moves forward one item every three seconds while flipping is on,
 * and ignores touch scrolling. startFlipping posts flipRunnable, which scrolls to the item after
 * the first visible one and reposts itself while the flipping flag is set. stopFlipping and
 * detaching from the window clear both the flag and the pending post.
 */
package views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 轮播提示条：按条目滚动，每隔一段时间切到下一条，到最后一条后回到第一条
 */
class ViewsFlipper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    private val flipInterval = 3000L
    private var flipping = false
    private val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

    private val flipRunnable = object : Runnable {
        override fun run() {
            val count = adapter?.itemCount ?: 0
            // With fewer than two items nothing scrolls, but the runnable still reposts. Past the
            // last item the position wraps: with 3 items and item 2 first visible, (2+1)%3 is 0,
            // which jumps back without animation. A first position of -1 also gives 0.
            if (count > 1) {
                val next = (manager.findFirstVisibleItemPosition() + 1) % count
                if (next == 0) scrollToPosition(0) else smoothScrollToPosition(next)
            }
            if (flipping) postDelayed(this, flipInterval)
        }
    }

    init {
        layoutManager = manager
        overScrollMode = OVER_SCROLL_NEVER
    }

    /** 0 横向，1 竖向 */
    fun setOrientation(orientation: Int) {
        manager.orientation = orientation
    }

    fun startFlipping() {
        // Clearing first means a second start cannot leave two runnables posted.
        stopFlipping()
        flipping = true
        postDelayed(flipRunnable, flipInterval)
    }

    fun stopFlipping() {
        flipping = false
        removeCallbacks(flipRunnable)
    }

    override fun onDetachedFromWindow() {
        // Removes the pending post when the view leaves the window.
        stopFlipping()
        super.onDetachedFromWindow()
    }

    // 轮播条不响应手势滚动
    override fun onInterceptTouchEvent(e: android.view.MotionEvent): Boolean = false
}
