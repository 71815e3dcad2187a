/*
 * Shows a centered, masked two-choice popup. Its fixed heading comes from a string resource and
 * its variable title comes from setTitle. The shared layout's extra content and second confirm
 * views are hidden at construction. That leaves two tappable labels routed to onClick, which
 * dismisses and then reports cancel or confirm to the LoginChoiceListener. Outside taps neither
 * pass through nor dismiss, so the popup closes only through those branches or a direct dismiss()
 * call.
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
import com.sylelix.mp.databinding.FourTextBinding
import razerdp.basepopup.BasePopupWindow

class LogoffLoginPopWindow(mContext: Context) :
    BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT), View.OnClickListener {

    private val context: Context = mContext

    private val binding: FourTextBinding by lazy {
        DataBindingUtil.inflate<FourTextBinding>(LayoutInflater.from(context), R.layout.O6, null, false) as FourTextBinding
    }

    /**
     * Stays null until setListener runs. Passing null later clears it, after which taps only
     * dismiss.
     */
    private var listener: LoginChoiceListener? = null

    init {
        setContentView(binding.root)
        setOverlayMask(true)
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        binding.labelOne.setOnClickListener(this)
        binding.labelTwo.setOnClickListener(this)
        // labelFour gets the fixed heading, and labelThree is left for setTitle.
        binding.labelFour.setText(R.string.logoff_login_title)
        // The layout also holds DefPopWindow's content and second confirm, which this popup doesn't use.
        for (id in intArrayOf(R.id.tv_content, R.id.tv_sure)) binding.root.findViewById<View>(id).visibility = View.GONE
    }

    /**
     * Null maps to an empty string, which clears any earlier title.
     */
    fun setTitle(text: String?) {
        binding.labelThree.text = text ?: ""
    }

    fun setListener(onListener: LoginChoiceListener?) {
        listener = onListener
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
     * Each branch runs dismiss() before notifying; t1 maps to cancel and M2 to confirm, and with no
     * listener only dismiss() runs.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.t1 -> {
                dismiss()
                listener?.cancel()
            }

            R.id.M2 -> {
                dismiss()
                listener?.confirm()
            }
        }
    }

    val popContext: Context
        get() = context

    /**
     * Both methods are called after dismiss() has started, so the popup is already closing when
     * they run.
     */
    interface LoginChoiceListener {
        fun confirm()
        fun cancel()
    }
}
