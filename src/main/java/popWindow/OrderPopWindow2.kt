/*
 * Shows a centred confirmation pop-up for an order, with a quantity and an amount. setOrderInfo
 * stores the quantity and price that onConfirm later reports, and until it is called both are
 * zero. A tap on subNum reports onCancel without dismissing, while confirm dismisses first and
 * then reports.
 */
package popWindow

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.sylelix.mp.R
import com.sylelix.mp.databinding.OrderBinding
import razerdp.basepopup.BasePopupWindow
import utils.StockUtils

class OrderPopWindow2(
    val mContext: Context,
    val listener: OnOrderConfirmListener? = null
) : BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT),
    View.OnClickListener {

    private val binding: OrderBinding by lazy {
        DataBindingUtil.inflate<OrderBinding>(
            LayoutInflater.from(mContext),
            R.layout.order,
            null,
            false
        )
    }
    private var quantity: Int = 0
    private var price: Double = 0.0

    init {
        setContentView(binding.root)
        setPopupGravity(Gravity.CENTER)

        binding.subNum.setOnClickListener(this)
        binding.firstButton.setOnClickListener(this)
        binding.secondButton.setOnClickListener(this)
    }

    /**
     * Exposes the quantity view to callers, and this window remains its click listener.
     */
    fun getSubNumView(): TextView = binding.subNum

    @SuppressLint("SetTextI18n")
    fun setOrderInfo(quantity: Int, price: Double, currency: String) {
        this.quantity = quantity
        this.price = price
        // The quantity is followed by a localized suffix string, so 200 is shown as 200 plus that
        // suffix.
        binding.subNum.setText(quantity.toString() + StockUtils.getStringRes(context,R.string.quantity_suffix))
        // Price is formatted to two decimals and the currency text is appended with no separator.
        binding.amountText.setText(StockUtils.formatTwoDecimals(price) + currency)
    }

    override fun onClick(v: View) {
        val id = v.id
        // This branch leaves the window open, unlike the other two.
        if(id == R.id.subNum){
            listener?.onCancel()
            return
        }
        if (id == R.id.btnCancel) {
            dismiss()
            return
        }
        if (id == R.id.btnConfirm) {
            dismiss()
            // Reports the values stored by the last setOrderInfo call, not values read back from
            // the views.
            listener?.onConfirm(quantity, price)
        }
    }

    override fun onCreateShowAnimation(): Animation {
        // Scales from zero to full size about the centre in 300 ms, and dismissal runs the
        // reverse.
        val anim = ScaleAnimation(
            0f,
            1f,
            0f,
            1f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        anim.duration = 300L
        return anim
    }

    override fun onCreateDismissAnimation(): Animation {
        val anim = ScaleAnimation(
            1f,
            0f,
            1f,
            0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        anim.duration = 300L
        return anim
    }


    interface OnOrderConfirmListener {
        fun onConfirm(quantity: Int, price: Double)

        fun onCancel()
    }
}
