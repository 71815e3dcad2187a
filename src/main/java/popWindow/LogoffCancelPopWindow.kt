/*
 * Shows a centered, masked popup with a subtitle message; setContent sets that message. Outside
 * touches don't pass through, but a tap outside dismisses it. Clicks on the title view go to
 * onClick, which dismisses only for the t1 id. Show and dismiss scale from the center over 300 ms.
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
import com.sylelix.mp.databinding.FakeBoldTextBinding
import razerdp.basepopup.BasePopupWindow

class LogoffCancelPopWindow(mContext: Context) :
    BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT), View.OnClickListener {

    private val context: Context = mContext

    private val binding: FakeBoldTextBinding by lazy {
        DataBindingUtil.inflate<FakeBoldTextBinding>(LayoutInflater.from(context), R.layout.M6, null, false) as FakeBoldTextBinding
    }

    init {
        setContentView(binding.root)
        setOverlayMask(true)
        setOutSideTouchable(false)
        setOutSideDismiss(true)
        setPopupGravity(Gravity.CENTER)
        binding.titleText.setOnClickListener(this)
    }

    /**
     * Null becomes an empty string, so the previous message is cleared rather than kept.
     */
    fun setContent(msg: String?) {
        binding.subtitleText.text = msg ?: ""
    }

    override fun onCreateDismissAnimation(): Animation {
        val set = ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        set.duration = 300
        return set
    }

    override fun onCreateShowAnimation(): Animation {
        val set = ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        set.duration = 300
        return set
    }

    /**
     * Any id other than t1 falls through the when and leaves the popup open.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.t1 -> dismiss()
        }
    }

    val popContext: Context
        get() = context
}
