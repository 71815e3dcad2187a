/*
 * Shows a centered popup holding a phone number and two buttons. The caller fills in the number
 * with setContent. The call button reads the number back from the bound text view and opens the
 * system dialer, while the cancel button or a touch outside dismisses the popup. The binding is
 * first read in init, so the layout is inflated by the end of construction.
 */
package popWindow

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.databinding.DataBindingUtil
import com.sylelix.mp.R
import com.sylelix.mp.databinding.ManagerPhoneBinding
import razerdp.basepopup.BasePopupWindow
import utils.StockUtils
import utils.ToastUtils

class ManagerPhonePopWindow(private val mContext: Context) :
    BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    /**
     * Inflated on first access, which happens in init, so every later method works on the same
     * bound views.
     */
    private val binding by lazy { createBinding(this) }

    init {
        contentView = binding.root
        isOutSideDismiss = true
        popupGravity = Gravity.CENTER

        // 设置点击事件
        binding.run {
            callButton.setOnClickListener { view -> onCallClick(view) }
            cancelButton.setOnClickListener { view -> onCancelClick(view) }
        }
    }

    private fun onCallClick(view: View) {
        dialPhoneNumber()
    }

    private fun onCancelClick(view: View) {
        this.dismiss()
    }

    private fun createBinding(window: ManagerPhonePopWindow): ManagerPhoneBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(window.mContext),
            R.layout.F6,
            null, false
        )
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; it does not place the call. A
     * blank or whitespace-only number shows a toast instead.
     */
    private fun dialPhoneNumber() {
        // 从 binding 中获取电话号
        val phoneNumber = binding.phoneText.text.toString()

        if (phoneNumber.isNotBlank()) {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$phoneNumber")
            context.startActivity(intent)
        } else {
            ToastUtils.show(StockUtils.getStringRes(context, R.string.pE))
        }
    }

    /**
     * Shrinks both axes from 1 to 0 around the view's midpoint (pivot 0.5 of its own size) over
     * 300 ms; the show animation runs the same scale in reverse.
     */
    override fun onCreateDismissAnimation(): Animation {
        return ScaleAnimation(
            1.0f, 0.0f, 1.0f, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 300
        }
    }

    override fun onCreateShowAnimation(): Animation {
        return ScaleAnimation(
            0.0f, 1.0f, 0.0f, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 300
        }
    }

    /**
     * This string is what dialPhoneNumber later dials, so it must be set before the call button is
     * tapped.
     */
    fun setContent(content: String) {
        binding.phoneText.text = content
    }
}
