/*
 * Builds a centred, masked card in code, 280 dp wide with 8 dp rounded corners. It holds a centred
 * message view with id R2 and, below it, a row of two equal-width buttons: t1 with the cancel text
 * and Ff with the confirm text. Nothing here sets the message text or any click listener. Whoever
 * shows the popup finds R2, t1 and Ff through contentView by those ids, fills in the message and
 * wires both buttons.
 */
package popWindow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.sylelix.mp.R
import razerdp.basepopup.BasePopupWindow
import androidx.core.content.ContextCompat

/**
 * 委托价格不符合最小变动单位时的提示：R2 是说明，t1 关闭，Ff 仍然下单；按钮的响应由调用方设置
 */
class JyPricePopWindow(mContext: Context) :
    BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    init {
        val density = mContext.resources.displayMetrics.density
        // This is 20 dp in pixels. The message uses it on every side, and the buttons use half of
        // it above and below.
        val pad = (20 * density).toInt()
        setContentView(LinearLayout(mContext).apply {
            orientation = LinearLayout.VERTICAL
            background = GradientDrawable().apply {
                setColor(ContextCompat.getColor(mContext, R.color.l))
                cornerRadius = 8 * density
            }
            layoutParams = ViewGroup.LayoutParams((280 * density).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(TextView(mContext).apply {
                id = R.id.R2
                setPadding(pad, pad, pad, pad)
                gravity = Gravity.CENTER
            })
            // The row keeps LinearLayout's default horizontal orientation. Each button's zero
            // width and weight of 1 split the row evenly in half.
            addView(LinearLayout(mContext).apply {
                addView(TextView(mContext).apply {
                    id = R.id.t1
                    text = mContext.getString(R.string.cancel)
                    gravity = Gravity.CENTER
                    setPadding(0, pad / 2, 0, pad / 2)
                }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                addView(TextView(mContext).apply {
                    id = R.id.Ff
                    text = mContext.getString(R.string.confirm)
                    gravity = Gravity.CENTER
                    setTextColor(Color.parseColor("#333FAD"))
                    setPadding(0, pad / 2, 0, pad / 2)
                }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            })
        })
        setOverlayMask(true)
        setPopupGravity(Gravity.CENTER)
    }
}
