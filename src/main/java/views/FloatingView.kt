/*
 * A draggable floating button that stays inside its parent, tells taps from drags and remembers
 * which side it rests on. Touches move it by the finger's raw-coordinate deltas, clamped to the
 * parent. Releasing without real movement calls onClick, and releasing after a drag snaps it to
 * the nearer left or right edge. The position is kept in the float_pos preferences as a left/right
 * flag plus y, and restorePosition applies it once the parent has been measured.
 */
package views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.edit
import com.sylelix.mp.R

@SuppressLint("ClickableViewAccessibility")
class FloatingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var lastX = 0f
    private var lastY = 0f
    private var parentWidth = 0
    private var parentHeight = 0
    private var parentGroup: ViewGroup? = null
    private var isClick = false
    /**
     * The squared distance is compared with 100. A move of (6, 8) gives exactly 100 and is still a
     * tap, while (7, 8) gives 113 and turns the gesture into a drag.
     */
    private val clickThreshold = 10

    //点击回调
    var onClick: OnPerformClick? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_floating, this, true)

        // Parent size is only known after attachment, so it is read in a posted runnable.
        // Restoring is posted once more so that it runs after that read.
        post {
            parentGroup = parent as? ViewGroup
            if (parent != null) {
                parentWidth = parentGroup?.width ?: 0
                parentHeight = parentGroup?.height ?: 0

                post { restorePosition(this) }
            }
        }

        // Returning true consumes every event, so taps reach callers only through onClick and not
        // through ordinary click listeners.
        setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = event.rawX
                    lastY = event.rawY
                    isClick = true

                    parent?.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    val dx = event.rawX - lastX
                    val dy = event.rawY - lastY

                    if (isClick && (dx * dx + dy * dy > clickThreshold * clickThreshold)) {
                        isClick = false
                    }

                    parent?.requestDisallowInterceptTouchEvent(true)

                    // coerceIn needs the upper bound not below the lower bound, so the parent must
                    // be at least as large as this view. The y bounds are relative to the parent,
                    // like x.
                    val newX = (x + dx).coerceIn(0f, (parentWidth - width).toFloat())
                    val newY = (y + dy).coerceIn(
                        0f,
                        (parentHeight - height).toFloat()
                    )

                    x = newX
                    y = newY

                    lastX = event.rawX
                    lastY = event.rawY
                }

                MotionEvent.ACTION_UP -> {
                    if (isClick) {
                        onClick?.click()
                    } else {
                        autoStickToEdge()
                        // This save uses the pre-snap x. The side flag still matches the snap
                        // target because both use the same centre test, and the end of the
                        // animation saves again.
                        savePosition(x, y)
                    }
                    parent?.requestDisallowInterceptTouchEvent(false)
                }
            }
            true
        }
    }

    interface OnPerformClick {
        fun click()
    }

    private fun autoStickToEdge() {
        // For example, with a parent 1080 wide and a view 120 wide, x = 400 puts the centre at
        // 460, left of 540, so it snaps to 0. At x = 500 the centre is 560, so it snaps to 960.
        val screenCenterX = parentWidth / 2
        val targetX =
            if (x + width / 2 < screenCenterX) 0f else (parentWidth - width).toFloat()

        animate()
            .x(targetX)
            .setDuration(300)
            .withEndAction {
                savePosition(x, y)
            }
            .start()
    }

    companion object {
        fun restorePosition(view: FloatingView) {
            val (savedX, savedY) = view.loadPosition()

            val finalX = savedX.coerceIn(0f, (view.parentWidth - view.width).toFloat())
            val finalY = savedY.coerceIn(
                0f,
                (view.parentHeight - view.height).toFloat()
            )

            view.x = finalX
            view.y = finalY
        }
    }

    private fun loadPosition(): Pair<Float, Float> {
        val prefs = context.getSharedPreferences("float_pos", Context.MODE_PRIVATE)
        val isLeft = prefs.getBoolean("isLeft", false)
        val savedY = prefs.getFloat("y", Float.NaN)

        // No saved x is ever read, because x is rebuilt from the side flag. With no saved data at
        // all, the view starts at the bottom right.
        val defaultX = if (isLeft) 0f else (parentWidth - width).toFloat()
        val defaultY = (parentHeight - height).toFloat()

        val finalY = if (savedY.isNaN()) defaultY
        else savedY.coerceIn(
            0f,
            (parentHeight - height).toFloat()
        )

        return Pair(defaultX, finalY)
    }

    private fun savePosition(x: Float, y: Float) {
        val prefs = context.getSharedPreferences("float_pos", Context.MODE_PRIVATE)
        val isLeft = (x + width / 2 < parentWidth / 2)

        prefs.edit {
            putBoolean("isLeft", isLeft)
            putFloat("y", y)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 父容器的尺寸在布局完成后才稳定
        parentGroup?.let {
            parentWidth = it.width
            parentHeight = it.height
        }
    }
}
