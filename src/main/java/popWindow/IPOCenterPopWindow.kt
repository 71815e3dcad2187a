/*
 * Shows a centered, masked popup with a tip text, a check area and a close button. Outside touches
 * are ignored, so it stays up until a click branch calls dismiss(). One click handler serves both
 * registered views and branches on view id. One branch flips a Boolean stored in Hawk under
 * "checkIPO" and swaps the checkbox image to match; the others dismiss. The stored flag outlives
 * the popup, so later instances read the last value written.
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
import com.sylelix.mp.databinding.IPOCenterBinding
import com.orhanobut.hawk.Hawk
import razerdp.basepopup.BasePopupWindow

class IPOCenterPopWindow(mContext: Context) :
    BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT), View.OnClickListener {

    private val context: Context = mContext

    private val binding: IPOCenterBinding by lazy {
        DataBindingUtil.inflate<IPOCenterBinding>(LayoutInflater.from(context), R.layout.C6, null, false) as IPOCenterBinding
    }

    init {
        setContentView(binding.root)
        setOverlayMask(true)
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        binding.checkArea.setOnClickListener(this)
        binding.closeButton.setOnClickListener(this)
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

    override fun onClick(v: View) {
        when (v.id) {
            // toggles the stored "checkIPO" flag and its checkbox image
            R.id.e1 -> {
                // A missing key reads as false, so the first tap stores true and shows the xe
                // drawable.
                val check = Hawk.get("checkIPO", false)
                if (!check) {
                    Hawk.put("checkIPO", true)
                    binding.checkImage.setBackgroundResource(R.drawable.xe)
                } else {
                    Hawk.put("checkIPO", false)
                    binding.checkImage.setBackgroundResource(R.drawable.ye)
                }
            }

            R.id.M2 -> {
                dismiss()
            }

            R.id.t1 -> {
                dismiss()
            }
        }
    }

    val popContext: Context
        get() = context

    /**
     * Null or blank input returns early and leaves the current tip text unchanged.
     */
    fun setTip(content: String?) {
        if (content.isNullOrBlank()) return
        binding.tipText.text = content
    }
}
