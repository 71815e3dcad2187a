/*
 * A centered confirmation popup for one subscription record that scales in and out about its own
 * center. The data binding is inflated lazily on first use in init, which sets it as the content
 * and routes firstText and secondText clicks to onClick. bindRecord fills four text views from a
 * SubscribeRecordBean. onClick dispatches on the view id, and outside taps neither pass through
 * nor close the popup.
 */
package popWindow

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.databinding.DataBindingUtil
import bean.SubscribeRecordBean
import com.sylelix.mp.databinding.SixTextBinding
import razerdp.basepopup.BasePopupWindow
import utils.StockUtils

// Both dimensions are wrap_content (-2)
class SubscribeRecordPopup(mContext: Context, val callBack: SubscribeConfirmListener) :
    BasePopupWindow(mContext, -2, -2), View.OnClickListener {

    private val context = mContext
    private val binding: SixTextBinding by lazy {
        createBinding()
    }

     init {
        setContentView(binding.getRoot())
        setOverlayMask(true)
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        binding.firstText.setOnClickListener(this)
        binding.secondText.setOnClickListener(this)
    }


    private fun createBinding(): SixTextBinding {


        // Inflated with a null parent and attachToParent false, so the unattached root is returned
        // and handed to setContentView.
        return DataBindingUtil.inflate<SixTextBinding>(
            LayoutInflater.from(context),
            com.sylelix.mp.R.layout.y6,
            null,
            false
        )
    }

    override fun onCreateDismissAnimation(): Animation {
        // Scales x and y from 1 to 0, pivoting at 0.5 of its own width and height, so the popup
        // shrinks into its center over 300 ms.
        val animation = ScaleAnimation(
            1f,
            0f,
            1f,
            0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        animation.duration = 300L
        return animation
    }
    /**
     * Silences the lint warning about concatenated strings passed to text.
     */
    @SuppressLint("SetTextI18n")
    fun bindRecord(it: SubscribeRecordBean) {
        binding.apply {

            // applyType 2 picks string kn, and any other value picks qv.
            fourthText.text = StockUtils.getStringRes(
                context,
                if (it.applyType == 2) com.sylelix.mp.R.string.kn else com.sylelix.mp.R.string.qv
            )
            // The integer-formatted applyNum is followed directly by string Z6.
            firstDinText.text =
                StockUtils.formatInteger(it.applyNum)+ StockUtils.getStringRes(context, com.sylelix.mp.R.string.Z6)
            // Shows the sum of amount and fare: applyAmount 1000.0 and applyFare 5.5 give 1005.5,
            // which goes through formatTwoDecimals and is followed by currency with no separator.
            secondDinText.text =
                StockUtils.formatTwoDecimals(it.applyAmount + it.applyFare) + it.currency
            thirdText.text = StockUtils.getStringRes(context, com.sylelix.mp.R.string.Cu)
        }

    }

    override fun onCreateShowAnimation(): Animation {
        // Mirror of the dismiss animation: it grows from 0 to full size about the center over 300
        // ms.
        val animation = ScaleAnimation(
            0f,
            1f,
            0f,
            1f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        animation.duration = 300L
        return animation
    }

    override fun onClick(view: View) {

        if (view.id == com.sylelix.mp.R.id.t1) {
            // t1 only closes the popup and does not notify the callback.
            dismiss()
        } else if (view.id == com.sylelix.mp.R.id.M2) {
            // dismiss() runs before confirm(). Views with any other id are ignored.
            dismiss()
            callBack.confirm()

        }


    }


    interface SubscribeConfirmListener {
        fun confirm()
    }


}
