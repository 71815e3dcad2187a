package popWindow

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.Animation

import com.sylelix.mp.R

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.c_2
import razerdp.util.animation.e_2
import razerdp.util.animation.i_2

/**
 * Full width with wrapped height, anchored to the bottom by the gravity set in init.
 */
class CalendarPopWindow(context: Context) : BasePopupWindow(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {


    val hostContext: Context = context

    private var callback: DateCallback? = null

    init {
        setContentView(R.layout.j6)
        popupGravity = Gravity.BOTTOM


    }

    interface DateCallback{
        fun onDateSelected(date:String)
    }

    fun setCallback(onCallback: DateCallback) {
        callback = onCallback
    }
    /**
     * Both show and dismiss use e_2.BOTTOM, which matches the bottom gravity.
     */
    override fun onCreateDismissAnimation(): Animation {
        return c_2.a()
            .e(i_2().t(e_2.IDLE).A(e_2.BOTTOM)).f()
    }

    override fun onCreateShowAnimation(): Animation {
        return c_2.a()
            .e(i_2().t(e_2.BOTTOM)).h()
    }


}
