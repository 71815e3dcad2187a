/*
 * Shows and hides views in three ways: by visibility at once, by fading alpha, or by animating the
 * layout height between 0 and the measured wrapped height. Each fade first cancels the view's
 * running property animation, so a later call wins over an earlier one. The expand and collapse
 * calls share the single static callback, which is told once their height animation ends. A view
 * collapsed or expanded always goes back to WRAP_CONTENT height at the end, so later content
 * changes resize it normally.
 */
package utils

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.core.animation.doOnEnd

/**
 * Shows and hides views: at once, by fading (duration in ms; 0 is at once) or by growing to and
 * shrinking from their wrapped height.
 */
object LayoutUtils {

    /** Told when an expandable panel closes or opens. */
    interface LayoutListener {
        fun onDismiss()
        fun onExpand()
    }

    /** Told when expand or collapse ends. */
    @JvmStatic
    var callback: LayoutListener? = null

    /** Shows [view] fully, whatever a fade left of it. */
    @JvmStatic
    fun show(view: View) {
        // Cancelling also drops a pending fadeOut end action, which would otherwise set the view
        // GONE after it was shown.
        view.animate().cancel()
        view.alpha = 1f
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        // Alpha is left as it is; show and fadeIn reset it.
        view.visibility = View.GONE
    }

    @JvmStatic
    fun showView(view: View) = show(view)

    @JvmStatic
    fun hideView(view: View) = hide(view)

    @JvmStatic
    fun fadeIn(view: View, duration: Long) {
        view.animate().cancel()
        view.visibility = View.VISIBLE
        if (duration <= 0) {
            view.alpha = 1f
            return
        }
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(duration).start()
    }

    @JvmStatic
    fun fadeOut(view: View, duration: Long) {
        view.animate().cancel()
        if (duration <= 0) {
            view.alpha = 0f
            view.visibility = View.GONE
            return
        }
        // The GONE end action runs only if the fade finishes; a cancel by show or fadeIn skips it.
        view.animate().alpha(0f).setDuration(duration).withEndAction { view.visibility = View.GONE }.start()
    }

    @JvmStatic
    fun expand(view: View) {
        // The height to reach is measured at the parent's exact width with no height limit, so
        // wrapped text lines are counted. With no parent view the width is 0.
        val width = View.MeasureSpec.makeMeasureSpec((view.parent as? View)?.width ?: 0, View.MeasureSpec.EXACTLY)
        view.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val target = view.measuredHeight
        // Height 0 is set before VISIBLE so the view does not flash at full size for one frame.
        view.layoutParams.height = 0
        view.visibility = View.VISIBLE
        animateHeight(view, 0, target) { view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT; callback?.onExpand() }
    }

    @JvmStatic
    fun collapse(view: View) {
        // Starts from the current drawn height, so a view not laid out yet collapses from 0.
        animateHeight(view, view.height, 0) {
            view.visibility = View.GONE
            view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            callback?.onDismiss()
        }
    }

    private fun animateHeight(view: View, from: Int, to: Int, end: () -> Unit) {
        val animator = ValueAnimator.ofInt(from, to).setDuration(200)
        animator.addUpdateListener {
            view.layoutParams.height = it.animatedValue as Int
            // Changing layoutParams alone does not relayout; each frame asks for it.
            view.requestLayout()
        }
        animator.doOnEnd { end() }
        animator.start()
    }
}
