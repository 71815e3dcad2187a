package views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

/**
 * 页面指示器：每页一个小圆点，当前页画成长条，随翻页移动
 */
class CoolIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val density = resources.displayMetrics.density
    private val dotSize = 5 * density
    private val checkedWidth = 12 * density
    private val gap = 4 * density
    private val rect = RectF()
    private val normalPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#D8D8D8") }
    private val checkedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#333FAD") }
    private var pageCount = 0
    private var currentPage = 0

    fun setupWithViewPager(viewPager: ViewPager2) {
        pageCount = viewPager.adapter?.itemCount ?: 0
        currentPage = viewPager.currentItem
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                pageCount = viewPager.adapter?.itemCount ?: 0
                currentPage = position
                requestLayout()
                invalidate()
            }
        })
        requestLayout()
    }

    fun setupWithViewPager(viewPager: ViewPager) {
        pageCount = viewPager.adapter?.count ?: 0
        currentPage = viewPager.currentItem
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                pageCount = viewPager.adapter?.count ?: 0
                currentPage = position
                requestLayout()
                invalidate()
            }
        })
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = if (pageCount > 0) (pageCount - 1) * (dotSize + gap) + checkedWidth else 0f
        setMeasuredDimension(
            resolveSize(w.toInt() + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(dotSize.toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 只有一页时不显示
        if (pageCount <= 1) return
        var left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        for (i in 0 until pageCount) {
            val w = if (i == currentPage) checkedWidth else dotSize
            rect.set(left, top, left + w, top + dotSize)
            canvas.drawRoundRect(rect, dotSize / 2, dotSize / 2, if (i == currentPage) checkedPaint else normalPaint)
            left += w + gap
        }
    }
}
