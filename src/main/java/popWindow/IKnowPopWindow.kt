/*
 * Shows a centered, masked information popup with a title, a body and a label that dismisses it,
 * scaling in and out from its center over 300 ms. setContent fills the title and body. When extra
 * text is given, it is appended to the body as a tappable span that copies that text to the
 * clipboard, logs a message and draws in a set color without underline. The nested span class
 * holds the text to copy and the context it needs for the clipboard service and resources.
 */
package popWindow

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.databinding.DataBindingUtil
import com.sylelix.mp.R
import com.sylelix.mp.databinding.ThreeTextBinding
import razerdp.basepopup.BasePopupWindow
import utils.StockUtils

class IKnowPopWindow(private val context: Context) :
    BasePopupWindow(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    private val binding: ThreeTextBinding by lazy {
        DataBindingUtil.inflate<ThreeTextBinding>(LayoutInflater.from(context), R.layout.x6, null, false) as ThreeTextBinding
    }

    init {
        setContentView(binding.root)
        setOverlayMask(true)
        setPopupGravity(Gravity.CENTER)
        binding.labelOne.setOnClickListener { dismiss() }
    }

    /**
     * other defaults to empty. A blank value, whether empty or whitespace-only, leaves the body as
     * plain content with no span and no change to the movement method.
     */
    fun setContent(title: String, content: String, other: String = "") {
        binding.labelThree.text = title
        if (other.isBlank()) {
            binding.labelTwo.text = content
            return
        }
        // the appended text is clickable and copies itself to the clipboard
        val value = SpannableStringBuilder(content).apply {
            append(other)
        }
        // The span covers exactly the appended part. For content of length 5 and other of length
        // 11 it runs from 5 to 16, and EXCLUSIVE_EXCLUSIVE keeps it from growing when text is
        // inserted at either edge.
        value.setSpan(CopyMobileSpan(context, other), content.length, (content + other).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        value.setSpan(CopyMobileSpan(context, other), content.length, (content + other).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A TextView needs LinkMovementMethod before ClickableSpan.onClick can receive taps.
        binding.labelTwo.movementMethod = LinkMovementMethod.getInstance()
        binding.labelTwo.text = value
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

    private class CopyMobileSpan(val context: Context, val mobile: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText(null, mobile)
            cmb.setPrimaryClip(clipData)
            StockUtils.logMessage(StockUtils.getStringRes(context, R.string.Tw))
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = StockUtils.getColorCompat(context, R.color.V3)
            ds.isUnderlineText = false
        }
    }
}
