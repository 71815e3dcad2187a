/*
 * Shows a centered, wrap-content message popup over a mask. Outside touches don't pass through and
 * a tap outside doesn't dismiss it, so it stays up until code calls dismiss(). setContent writes
 * the text shown in the binding's message view, and each call overwrites the previous text.
 */
package popWindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.sylelix.mp.R
import com.sylelix.mp.databinding.LoadingLabelBinding
import razerdp.basepopup.BasePopupWindow

class ExitAllAccountPopWindow(mContext: Context) :
    BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
    private val context: Context = mContext

    private val binding: LoadingLabelBinding by lazy {
        DataBindingUtil.inflate<LoadingLabelBinding>(LayoutInflater.from(context), R.layout.q6, null, false) as LoadingLabelBinding
    }

    init {
        setContentView(binding.root)
        setPopupGravity(Gravity.CENTER)
        setOverlayMask(true)
        setOutSideTouchable(false)
        setOutSideDismiss(false)
    }

    val popContext: Context
        get() = context

    fun setContent(text: String) {
        binding.messageText.text = text
    }
}
