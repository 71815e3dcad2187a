/*
 * Shows a centred pop-up holding a single OTP input view, with a mask and a scale animation. The
 * completion listener passed in goes straight to the input in init, so completed codes reach the
 * caller without passing through this class. clearOtp empties the input and moves the cursor back
 * to the start.
 */
package popWindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.databinding.DataBindingUtil
import com.sylelix.mp.R
import com.sylelix.mp.databinding.OtpBinding2
import razerdp.basepopup.BasePopupWindow
import views.skinView.SkinOtpView

class OtpPopWindow(
    val mContext: Context,
    callBack: SkinOtpView.OnOtpCompletionListener
) : BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    private val binding: OtpBinding2 by lazy {
        DataBindingUtil.inflate<OtpBinding2>(
            LayoutInflater.from(mContext),
            R.layout.otp,
            null,
            false
        )
    }

    init {
        // 1. 设置布局
        setContentView(binding.root)

        // 2. 基础设置
        setOverlayMask(true)
        setPopupGravity(Gravity.CENTER)
        // callBack is a plain constructor parameter, used only here and not kept as a property.
        binding.otpInput.setOtpCompletionListener(callBack)
    }

    // 3. 动画：简单的缩放效果
    override fun onCreateShowAnimation(): Animation {
        val anim = ScaleAnimation(0f, 1f, 0f, 1f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f)
        anim.duration = 300
        return anim
    }

    override fun onCreateDismissAnimation(): Animation {
        val anim = ScaleAnimation(1f, 0f, 1f, 0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f)
        anim.duration = 300
        return anim
    }

    fun clearOtp() {
        binding.otpInput.setText("")          // 清空内容
        // Moves the cursor to the start after the text is emptied, since position 0 is then the
        // only valid one.
        binding.otpInput.setSelection(0)

    }
}
