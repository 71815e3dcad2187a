/*
 * Shows a centred password dialog that scales in and out over 300 ms and reports the entered text
 * through PasswordCallback. The binding is inflated when init first reads it. Taps on textOne and
 * textTwo go to onClick, which hides the soft keyboard and then dispatches on the view id.
 * Dismissing clears the input so each showing starts empty. The tag is only stored and returned
 * here, for callers to attach their own context.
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
import com.sylelix.mp.databinding.PasswordBinding2

import razerdp.basepopup.BasePopupWindow

import utils.KeyboardUtils

class AuthCounterPasswordPopWindow(mContext: Context) :
    BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT),
    View.OnClickListener {

    private val context = mContext
    /**
     * Inflated with a null parent and not attached; init hands the root to the popup as its
     * content view.
     */
    private val bindingLazy = lazy { createBinding(LayoutInflater.from(context)) }
    private val binding by bindingLazy

    private var callback: PasswordCallback? = null
    private var tag:Any? =null
    init {
        contentView = binding.root
        isOutSideDismiss = true
        // Taps outside close the popup but are not passed through to the views underneath.
        isOutSideTouchable = false
        popupGravity = Gravity.CENTER
        binding.textOne.setOnClickListener(this)
        binding.textTwo.setOnClickListener(this)
    }
    interface PasswordCallback{
        fun onConfirm(password:String)
        fun cancel()
    }

    fun setCallback(onCallback: PasswordCallback?) {
        callback = onCallback
    }
    fun getCallback(): PasswordCallback? {
        return callback
    }
    fun setTag(dt: Any?){
        tag = dt
    }
    fun getTag():Any? {
        return tag
    }
    private fun createBinding(from: LayoutInflater): PasswordBinding2 {
        return DataBindingUtil.inflate(from, R.layout.h6, null, false)
    }

    override fun onCreateDismissAnimation(): Animation {
        return ScaleAnimation(
            1f, 0f,
            1f, 0f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 300
        }
    }

    override fun onCreateShowAnimation(): Animation {
        return ScaleAnimation(
            0f, 1f,
            0f, 1f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 300
        }
    }

    /**
     * Clearing after super.onDismiss means a password typed for one request never remains when the
     * popup is shown again.
     */
    override fun onDismiss() {
        super.onDismiss()
        binding.passwordInput.setText("")
    }
    override fun onClick(v: View) {
        // The keyboard is hidden on every click, whatever view id it carries, before any callback
        // runs.
        KeyboardUtils.hideKeyboard(context, binding.passwordInput.getEtPassword())
        when (v.id) {
            // With no callback set, a tap only hides the keyboard; this method never dismisses the
            // popup.
            R.id.cancel_button -> {
                callback?.cancel()
            }
            R.id.confirm_button -> {
                callback?.onConfirm(binding.passwordInput.text)
            }
        }
    }

}
