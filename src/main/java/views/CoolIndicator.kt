package views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar

/**
 * 网页加载进度条：start 后慢慢走到 90%，complete 时走满并淡出
 */
class CoolIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : ProgressBar(context, attrs, defStyleAttr) {
    private var animator: ObjectAnimator? = null

    init {
        max = 100
    }

    fun start() {
        animator?.removeAllListeners()
        animator?.cancel()
        animate().cancel()
        alpha = 1f
        visibility = VISIBLE
        progress = 0
        animator = ObjectAnimator.ofInt(this, "progress", 0, 90).apply {
            duration = 3000
            interpolator = DecelerateInterpolator()
            start()
        }
    }

    fun complete() {
        animator?.cancel()
        animator = ObjectAnimator.ofInt(this, "progress", progress, 100).apply {
            duration = 200
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animate().alpha(0f).setDuration(200).withEndAction { visibility = GONE }.start()
                }
            })
            start()
        }
    }
}
