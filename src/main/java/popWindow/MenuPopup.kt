/*
 * Shows a two-entry menu, and each entry reports its view tag as an index to the optional
 * OnItemClickListener. setTwoVisible can hide the second entry. On show the popup scales from the
 * top edge toward the bottom, and on dismiss it scales back, both over 200 ms.
 */
package popWindow

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.TextView
import com.sylelix.mp.R
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.ScaleConfig

class MenuPopup(val mContext: Context, val callBack: OnItemClickListener? = null) :
    BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT),View.OnClickListener {
    /**
     * Both views are looked up lazily in contentView, so the first access must come after
     * setContentView, as it does in the init block.
     */
    private val textOne: TextView by lazy { contentView.findViewById<TextView>(R.id.c0) }
    private val textTwo: TextView by lazy { contentView.findViewById<TextView>(R.id.G5) }

    init {
        setContentView(R.layout.B6)
        textOne.setOnClickListener(this)
        textTwo.setOnClickListener(this)
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withScale(ScaleConfig().duration(200L).from(Direction.BOTTOM).to(Direction.TOP))
            .toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withScale(ScaleConfig().duration(200L).from(Direction.TOP).to(Direction.BOTTOM))
            .toShow()
    }

    fun setTwoVisible(isVisible: Boolean) {
        // GONE also removes the entry's space from the layout, unlike INVISIBLE.
        textTwo.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onClick(view: View?) {
        // After dismissing, the tag is converted with toString().toInt(); a tag that is set but is
        // not a whole number makes toInt() throw NumberFormatException.
        dismiss()
        // 未设置 tag 时按 0 处理
        callBack?.onItemClick(view?.tag?.toString()?.toInt() ?: 0)
    }
    interface OnItemClickListener{
        fun onItemClick(index:Int)
    }
}
