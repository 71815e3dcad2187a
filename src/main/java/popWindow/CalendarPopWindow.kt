/*
 * Defines a full-width popup anchored to the bottom of the screen whose layout comes from a
 * resource, sliding up from below when shown and back down when dismissed. A DateCallback can be
 * registered through setCallback for date selection results.
 */
package popWindow

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.Animation

import com.sylelix.mp.R

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

class CalendarPopWindow(context: Context) : BasePopupWindow(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {


    val hostContext: Context = context

    private var callback: DateCallback? = null

    init {
        setContentView(R.layout.j6)
        setPopupGravity(Gravity.BOTTOM)


    }

    interface DateCallback{
        fun onDateSelected(date:String)
    }

    fun setCallback(onCallback: DateCallback) {
        callback = onCallback
    }
    /**
     * Both show and dismiss use Direction.BOTTOM, which matches the bottom gravity.
     */
    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig().from(Direction.IDLE).to(Direction.BOTTOM)).toDismiss()
    }

    /**
     * Only the start edge is given, so the translation runs from below the bottom edge to the
     * popup's resting position.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig().from(Direction.BOTTOM)).toShow()
    }


}
