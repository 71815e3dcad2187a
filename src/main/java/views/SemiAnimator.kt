/*
 * Runs a decelerating phase from 0 to 1 and calls onFrame on each update, so the owner can redraw
 * using getPhaseS. Before any start the phase reads 1, as if finished.
 */
package views

import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator

/**
 * 半圆动画的进度：start 后在给定时长内从 0 走到 1，每一帧回调一次
 */
class SemiAnimator(private val onFrame: () -> Unit) {
    private var phaseS = 1f
    private var animator: ValueAnimator? = null

    fun start(duration: Long) {
        // A new start cancels the running animation, so at most one animator drives the phase.
        animator?.cancel()
        phaseS = 0f
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                phaseS = it.animatedValue as Float
                onFrame()
            }
            start()
        }
    }

    fun getPhaseS(): Float = phaseS

    /**
     * After release the phase keeps its last value. A later start creates a fresh animator.
     */
    fun release() {
        animator?.removeAllUpdateListeners()
        animator?.cancel()
        animator = null
    }
}
