/*
 * Shows a centred, masked popup with an amount and a currency name, and reports the user's
 * confirmation to the caller through ConfirmCallback. The binding is first accessed in init, so it
 * is inflated and set as the content view during construction. After that, showAmount can fill the
 * texts at any time. The show and dismiss animations both scale about the centre over 300 ms.
 */
package popWindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.databinding.DataBindingUtil
import com.sylelix.mp.R
import com.sylelix.mp.databinding.FourTextAltBinding
import razerdp.basepopup.BasePopupWindow
import utils.StockUtils

/**
 * R.layout.k7
 */
class AmountConfirmPopupWindow(
    mContext: Context,
    val callBack: ConfirmCallback,
) : BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT), View.OnClickListener {
    /**
     * Called on the confirm click. The popup does not dismiss itself on that path, so the
     * implementer decides when to close it.
     */
    interface ConfirmCallback {
        fun confirm()
    }

    val mContext: Context = mContext

    private val binding: FourTextAltBinding by lazy {
        createBinding()
    }

    private fun createBinding() =
        DataBindingUtil.inflate<FourTextAltBinding>(LayoutInflater.from(mContext), R.layout.k7, null, false)

    init {
        contentView = binding.root
        setOverlayMask(true)
        setPopupGravity(Gravity.CENTER)
        binding.labelTwo.setOnClickListener(this)
        binding.labelThree.setOnClickListener(this)
    }

    override fun onCreateDismissAnimation(): Animation {
        return ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply { duration = 300 }
    }

    /**
     * 显示交易的金额和货币
     */
    fun showAmount(currency: String, amount: String) {
        // The raw currency code is turned into a display name by StockUtils, using this popup's
        // context.
        binding.labelFour.text = StockUtils.getCurrencyName(mContext, currency)
        binding.labelOne.text = amount
    }

    override fun onCreateShowAnimation(): Animation {
        return ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply { duration = 300 }
    }

    override fun onClick(v: View) {
        // Clicks are dispatched by view id, and a click from any other id does nothing.
        when (v.id) {
            R.id.M2 -> {   // "确定"
                callBack.confirm()
            }
            R.id.t1 -> {   // "取消"
                dismiss()
            }
        }
    }
}
