/*
 * Shows a centred, masked card asking whether to reset a simulated account. The card comes from
 * createConfirmView, which SimulateDeleteWindow also uses with its own message. Cancel is wired to
 * dismiss the popup. The confirm button, id tv_confirm, gets no listener, so the caller looks it
 * up through contentView and sets its action.
 */
package popWindow

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.sylelix.mp.R
import razerdp.basepopup.BasePopupWindow
import utils.StockUtils

/**
 * 模拟账户一键重置的确认弹窗：取消关闭弹窗，确定（tv_confirm）由调用方设置
 */
class SimulateResetWindow(mContext: Context) :
    BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    init {
        setContentView(createConfirmView(mContext, "Reset this simulated account? Its cash, positions and orders go back to the start.") { dismiss() })
        setOverlayMask(true)
        setPopupGravity(Gravity.CENTER)
    }

    companion object {
        /** 一段提示文字，下面是取消和确定（id tv_confirm）两个按钮 */
        internal fun createConfirmView(context: Context, message: String, onCancel: () -> Unit): View {
            // All sizes are dp converted with the screen density: 20 dp padding, 8 dp corners and
            // a 280 dp width. For example, at density 3 the card is 840 px wide with 60 px
            // padding.
            val density = context.resources.displayMetrics.density
            val pad = (20 * density).toInt()
            return LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                background = GradientDrawable().apply {
                    setColor(StockUtils.getColorCompat(context, R.color.l))
                    cornerRadius = 8 * density
                }
                layoutParams = ViewGroup.LayoutParams((280 * density).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                addView(TextView(context).apply {
                    text = message
                    setTextColor(StockUtils.getColorCompat(context, R.color.U2))
                    setPadding(pad, pad, pad, pad)
                    gravity = Gravity.CENTER
                })
                // The button row keeps the default horizontal orientation. Width 0 with weight 1
                // splits it evenly between cancel and confirm.
                addView(LinearLayout(context).apply {
                    addView(TextView(context).apply {
                        id = R.id.btn_cancel
                        text = context.getString(R.string.cancel)
                        setTextColor(StockUtils.getColorCompat(context, R.color.W4))
                        gravity = Gravity.CENTER
                        setPadding(0, pad / 2, 0, pad / 2)
                        // Cancel runs the caller's onCancel rather than dismissing anything
                        // itself, so the built view holds no reference to a popup.
                        setOnClickListener { onCancel() }
                    }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                    addView(TextView(context).apply {
                        id = R.id.tv_confirm
                        text = context.getString(R.string.confirm)
                        gravity = Gravity.CENTER
                        setTextColor(StockUtils.getColorCompat(context, R.color.V3))
                        setPadding(0, pad / 2, 0, pad / 2)
                    }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                })
            }
        }
    }
}
