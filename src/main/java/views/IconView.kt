/*
 * A frame that, given a nonzero resId, inflates a layout and shows that image in it.
 */
package views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.sylelix.mp.R

@SuppressLint("InflateParams")
class IconView @JvmOverloads constructor(
    mContext: Context,
    val resId: Int = 0,
    attrs: AttributeSet? = null
) : FrameLayout(mContext, attrs) {
    /**
     * Lets XML inflation pass only a context and attributes; resId is then 0, so init inflates
     * nothing and the frame stays empty.
     */
    constructor(mContext: Context, attrs: AttributeSet?) : this(mContext, 0, attrs)

    init {
        if (resId != 0) {
            val layout = LayoutInflater.from(context).inflate(R.layout.h8, this, true)
            val iconImg = layout.findViewById<ImageView>(R.id.Im)
            iconImg.setImageResource(resId)
        }
    }
}
