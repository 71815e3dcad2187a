/*
 * Shows a centered, masked confirmation popup with two tappable text views. Outside touches
 * neither pass through nor dismiss it, so it closes only through those views. Both views share
 * onClick, which dismisses for both handled ids. For M2 only, it also calls
 * ExitConfirmListener.confirm on the listener set through setListener.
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
import com.sylelix.mp.databinding.FourLabelItemBinding
import razerdp.basepopup.BasePopupWindow

class LogoffExitPopWindow(mContext: Context) :
    BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT), View.OnClickListener {

    private val context: Context = mContext

    private val binding: FourLabelItemBinding by lazy {
        DataBindingUtil.inflate<FourLabelItemBinding>(LayoutInflater.from(context), R.layout.N6, null, false) as FourLabelItemBinding
    }

    /**
     * Null until setListener is called. It is read at click time, so it may be set after the popup
     * is shown.
     */
    private var listener: ExitConfirmListener? = null

    init {
        setContentView(binding.root)
        setOverlayMask(true)
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        binding.firstText.setOnClickListener(this)
        binding.secondText.setOnClickListener(this)
    }

    /**
     * Passing null clears the listener, so later taps only run dismiss().
     */
    fun setListener(onListener: ExitConfirmListener?) {
        listener = onListener
    }

    /**
     * The show and dismiss animations mirror each other: the view scales between 0 and 1 about its
     * center over 300 ms.
     */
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
            R.id.t1 -> dismiss()
            // dismiss() runs first, then confirm; the t1 branch runs dismiss() alone and notifies nothing.
            R.id.M2 -> {
                dismiss()
                listener?.confirm()
            }
        }
    }

    val popContext: Context
        get() = context

    /**
     * Callers implement this to act once the popup has begun dismissing.
     */
    interface ExitConfirmListener {
        fun confirm()
    }
}
