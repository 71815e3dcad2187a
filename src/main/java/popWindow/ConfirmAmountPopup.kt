/*
 * Shows a confirmation popup carrying a currency and an amount, which the caller fills through
 * setCurrencyAndAmount. Construction inflates the layout, adds an overlay mask and turns off
 * outside-tap and back-key dismissal, so here only the confirm view's click listener closes it.
 * Opening and closing are mirrored 300 ms scale animations, and onClick dismisses before it
 * notifies the optional OnConfirmListener.
 */
package popWindow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.databinding.DataBindingUtil
import com.sylelix.mp.R
import com.sylelix.mp.databinding.ThreeTextBinding3
import razerdp.basepopup.BasePopupWindow

class ConfirmAmountPopup(val mContext: Context, val callBack: OnConfirmListener?=null) :
    BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT),View.OnClickListener {

    private val binding: ThreeTextBinding3 by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.e7, null, false)
    }

    init {
        setContentView(binding.root)
        setOverlayMask(true)
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setPopupGravity(17)
        binding.tvConfirm.setOnClickListener(this)
    }
    override fun onCreateShowAnimation(): Animation {
        // Scales both axes from 0 to 1 around the popup's own center, with each pivot at 0.5 of
        // its size; the dismiss animation below is the exact reverse.
        return ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f).apply { duration = 300 }
    }
    override fun onCreateDismissAnimation(): Animation {
        return ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f).apply { duration = 300 }
    }
    override fun onClick(v: View) {
        // dismiss() runs for every click, but the callback only for R.id.M2. Nothing is reported when
        // callBack is null.
        dismiss()
        if (v.id== R.id.M2){
            callBack?.confirm()
        }
    }

    fun setCurrencyAndAmount(currency:String,amount:String){
        binding.tvCurrency.text=currency
        binding.tvAmount.text=amount
    }
    interface OnConfirmListener {
        fun confirm()
    }
}
