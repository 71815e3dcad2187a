/*
 * An image button that rotates half a turn to show an expanded or collapsed state and reports each
 * change to an optional callback. The isExpanded flag guards both expand and collapse, so a
 * repeated call in the same state neither animates nor calls back.
 */
package views

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import skin.support.widget.SkinCompatImageButton

/**
 * Only the XML-inflation constructor exists, so the attribute set can never be null.
 */
class ExpandView(mContext: Context, attrs: AttributeSet) :
    SkinCompatImageButton(mContext, attrs, 0) {
    private var isExpanded = false //折叠状态0
    var onCallback: OnCallback? = null
    /**
     * Expand plays this 0 to 180 degree turn about the centre and collapse turns it back; fillAfter
     * keeps the final frame after the 300 ms.
     */
    private val rotateAnimation =
        RotateAnimation(
            0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 300
            fillAfter = true
        }

    fun expand() {
        if (!isExpanded) {
            startAnimation(rotateAnimation)
            isExpanded = true
            // The callback runs as soon as the animation starts, not when it finishes.
            onCallback?.toExpand()
        }
    }

    fun collapse() {
        if (isExpanded) {
            // A new reverse animation is built on every collapse, while expand reuses the shared
            // one.
            startAnimation(
                RotateAnimation(
                    180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                ).apply {
                    duration = 300
                    fillAfter = true
                }
            )
            isExpanded = false
            onCallback?.toCollapse()
        }
    }

    fun toggle() {
        if (isExpanded) collapse() else expand()
    }

    interface OnCallback {
        fun toExpand()
        fun toCollapse()
    }
}
