/*
 * Shows a centered, masked confirm popup with two text views. Any click on either one dismisses
 * it, and the M2 id also calls LogoutConfirmListener.confirm. No outside-touch settings are
 * changed here, so the base class defaults apply. popListener gives back whatever setListener last
 * stored, or null.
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
import com.sylelix.mp.databinding.TwoTextBinding3
import razerdp.basepopup.BasePopupWindow

class LogoutPopWindow(mContext: Context) :
    BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT), View.OnClickListener {

    private val context: Context = mContext

    private val binding: TwoTextBinding3 by lazy {
        DataBindingUtil.inflate<TwoTextBinding3>(LayoutInflater.from(context), R.layout.I6, null, false) as TwoTextBinding3
    }

    /**
     * Null until setListener runs, and each later call replaces or clears it.
     */
    private var listener: LogoutConfirmListener? = null

    init {
        setContentView(binding.root)
        setOverlayMask(true)
        setPopupGravity(Gravity.CENTER)
        binding.textOne.setOnClickListener(this)
        binding.textTwo.setOnClickListener(this)
    }

    fun setListener(onListener: LogoutConfirmListener?) {
        listener = onListener
    }

    /**
     * Dismiss shrinks the view from full size to zero about its center over 300 ms, and show
     * reverses this.
     */
    override fun onCreateDismissAnimation(): Animation {
        val set =
            ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        set.duration = 300
        return set
    }

    override fun onCreateShowAnimation(): Animation {
        val set = ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        set.duration = 300
        return set
    }

    override fun onClick(v: View) {
        // dismiss() runs for every click before the id check, so taps on both text views reach it; only
        // M2 also calls confirm.
        dismiss()
        when (v.id) {
            R.id.M2 -> {
                listener?.confirm()
            }
        }
    }

    val popContext: Context
        get() = context

    /**
     * Reads the same field that setListener writes.
     */
    val popListener: LogoutConfirmListener?
        get() = listener

    interface LogoutConfirmListener {
        fun confirm()
    }
}
