/*
 * A ViewPager that ignores touch, so pages change only when code calls setCurrentItem.
 */
package views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * 不能用手势滑动的 ViewPager，只能通过代码切换页面
 */
class NoScrollViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /**
     * Returning false here and in onTouchEvent means swipes are neither taken from children nor
     * handled.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false

    override fun onTouchEvent(ev: MotionEvent): Boolean = false

    /**
     * The one-argument call always switches without animation.
     */
    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, false)
    }
}
