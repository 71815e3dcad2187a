/*
 * Shows a full-width, content-height pop-up anchored to the bottom of the screen with two action
 * buttons, and forwards each tap to an optional listener. Init sets the layout and wires both
 * buttons, so the views exist before the window is shown. The show and dismiss animations slide
 * the content up from the bottom edge and back down to it.
 */
package popWindow

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import com.sylelix.mp.R
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

class BottomSheetPopWindow(
    context: Context,
    val callback: OnBottomActionListener? = null
) : BasePopupWindow(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    init {
        // 1. 设置布局
        setContentView(R.layout.popup_bottom_action)

        // 2. 设置对齐方式为底部
        setPopupGravity(Gravity.BOTTOM)

        // Clicks do not dismiss the window, and with a null callback the buttons do nothing.
        contentView.let { viewRoot ->
            viewRoot.findViewById<View>(R.id.btnFirstAction).setOnClickListener {
                callback?.onFirstAction()
            }
            viewRoot.findViewById<View>(R.id.btnSecondAction).setOnClickListener {
                callback?.onSecondAction()
            }
        }
    }

    // 底部滑入 / 滑出动画
    override fun onCreateShowAnimation(): Animation =
        AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig().from(Direction.BOTTOM))
            .toShow()

    override fun onCreateDismissAnimation(): Animation =
        AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig().from(Direction.IDLE).to(Direction.BOTTOM))
            .toDismiss()


    interface OnBottomActionListener {
        fun onFirstAction()
        fun onSecondAction()
    }
}
