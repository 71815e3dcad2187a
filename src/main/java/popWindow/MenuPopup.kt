package popWindow

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.TextView
import com.sylelix.mp.R
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.c_2
import razerdp.util.animation.e_2
import razerdp.util.animation.h_2

class MenuPopup(val mContext: Context, val callBack: OnItemClickListener? = null) :
    BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT),View.OnClickListener {
    /**
     * Looked up on first use, and init first touches them only after N0 has run.
     */
    private val textOne: TextView by lazy { o().findViewById<TextView>(R.id.c0) }
    private val textTwo: TextView by lazy { o().findViewById<TextView>(R.id.G5) }

    init {
        N0(R.layout.B6)
        textOne.setOnClickListener(this)
        textTwo.setOnClickListener(this)
    }

    override fun c0(): Animation {
        return c_2.a()
            .d(h_2().h(200L).t(e_2.BOTTOM).x(e_2.TOP))
            .f()
    }

    /**
     * Uses the same 200 ms as c0, with the two directions swapped.
     */
    override fun g0(): Animation {
        return c_2.a()
            .d(h_2().h(200L).t(e_2.TOP).x(e_2.BOTTOM))
            .h()
    }

    fun setTwoVisible(isVisible: Boolean) {
        textTwo.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onClick(view: View?) {
        k()
        // 未设置 tag 时按 0 处理
        callBack?.onItemClick(view?.tag?.toString()?.toInt() ?: 0)
    }
    interface OnItemClickListener{
        fun onItemClick(index:Int)
    }
}
