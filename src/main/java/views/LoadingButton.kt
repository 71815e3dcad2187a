package views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView

/**
 * 登录按钮：start 后收起文字并转圈，backToStart 恢复原样，onSuccess 停止转圈后执行回调
 */
class LoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }
    private val arcRect = RectF()
    private var idleText: CharSequence? = null
    private var sweepStart = 0f
    private var animator: ValueAnimator? = null

    init {
        gravity = android.view.Gravity.CENTER
    }

    val isLoading: Boolean
        get() = animator != null

    fun start() {
        if (isLoading) return
        idleText = text
        text = ""
        isClickable = false
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                sweepStart = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun backToStart() {
        stopLoading()
    }

    fun onSuccess(action: () -> Unit) {
        // A spinner that already stopped (or never ran) runs the action at once.
        val running = animator?.takeIf { it.isRunning } ?: return run { stopLoading(); action() }
        // The spinner finishes its current turn before the action runs.
        running.repeatCount = 0
        running.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                stopLoading()
                action()
            }
        })
    }

    private fun stopLoading() {
        animator?.removeAllUpdateListeners()
        animator?.cancel()
        animator = null
        idleText?.let { text = it }
        idleText = null
        isClickable = true
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isLoading) return
        val size = height * 0.5f
        arcRect.set((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2)
        paint.color = currentTextColor
        canvas.drawArc(arcRect, sweepStart, 270f, false, paint)
    }
}
