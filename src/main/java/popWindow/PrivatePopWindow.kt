/*
 * Shows a centered consent dialog whose message embeds two tappable links. Each link opens
 * WebViewActivity on a page chosen by pageId and tagged with the current language and theme. The
 * init block joins four strings, attaches a span to the terms and policy pieces by character
 * offset, and wires the two buttons to a PrivatePopCallback set through setCallback. Tapping
 * outside or pressing back dismisses it, and both show and dismiss scale from the center over 300
 * ms.
 */
package popWindow

import activity.WebViewActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.TextView
import app.LanguageConfig
import app.ThemeSettings
import com.sylelix.mp.R
import http.ApiClients
import razerdp.basepopup.BasePopupWindow
import utils.StockUtils

/**
 * The -2, -2 sizes make the window wrap its content in both directions.
 */
class PrivatePopWindow(context: Context?) : BasePopupWindow(context, -2, -2) {

    private var callback: PrivatePopCallback? = null

    interface PrivatePopCallback {
        fun confirm()
        fun cancel()
    }

    fun setCallback(onCallback: PrivatePopCallback) {
        this.callback = onCallback
    }

    init {
        setContentView(R.layout.Y6)
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(true)
        setBackPressEnable(true)

        // The leading newline pushes the message down one line and shifts every span offset by its
        // length.
        val start = "\n"
        val messageText = StockUtils.getStringRes(context, R.string.ol)
        val termsText = StockUtils.getStringRes(context, R.string.tx)
        val andText = StockUtils.getStringRes(context, R.string.X3)
        val policyText = StockUtils.getStringRes(context, R.string.vy)
        val spanText = SpannableString("$start$messageText$termsText$andText$policyText")
        // Offsets are running sums of the piece lengths in the order they are joined above. With a
        // 1-char start, a 20-char message and a 6-char terms text, the terms span covers [21, 27),
        // and the policy span starts after the and text. Reordering or adding pieces means
        // recomputing both ranges.
        spanText.setSpan(PrivateTermsSpan(context), start.length + messageText.length, start.length + messageText.length + termsText.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        spanText.setSpan(PrivatePolicySpan(context), start.length + messageText.length + termsText.length + andText.length, start.length + messageText.length + termsText.length + andText.length + policyText.length, SPAN_EXCLUSIVE_EXCLUSIVE)

        val messageView = findViewById<TextView>(R.id.Rj)
        val cancelBtn = findViewById<TextView>(R.id.t1)
        val confirmBtn = findViewById<TextView>(R.id.M2)
        cancelBtn.text = StockUtils.getStringRes(context, R.string.Ak)
        messageView.text = spanText
        // Without LinkMovementMethod the ClickableSpans would draw but never receive taps; the
        // transparent highlight hides the tint a tapped span would show.
        messageView.movementMethod = LinkMovementMethod.getInstance()
        messageView.highlightColor = android.graphics.Color.TRANSPARENT

        // Neither listener dismisses the popup: both only forward to the callback, and they do
        // nothing while it is null.
        confirmBtn.setOnClickListener { callback?.confirm() }
        cancelBtn.setOnClickListener { callback?.cancel() }
    }

    override fun onCreateDismissAnimation(): Animation {
        val animation = ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        animation.duration = 300
        return animation
    }

    override fun onCreateShowAnimation(): Animation {
        val animation = ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        animation.duration = 300
        return animation
    }

    /**
     * A null context makes the tap do nothing. The URL is built on each tap, so it carries the
     * language and theme current at that moment, and it reaches WebViewActivity as the "url"
     * extra.
     */
    private class PrivateTermsSpan(private val context: Context?) : ClickableSpan() {
        override fun onClick(widget: View) {
            val bundle = Bundle()
            bundle.putString("url",
                "${ApiClients.getBaseUrl()}/app_page/#/dashboard/explain?" +
                "pageId=9&lang=${LanguageConfig.getLanguage()}&type=1&platform=android&bg=${ThemeSettings.getThemeInt()}")
            context?.let {
                val intent = Intent(it, WebViewActivity::class.java)
                intent.putExtras(bundle)
                it.startActivity(intent)
            }
        }

        /**
         * After the parent applies link styling, this recolors the text with V3 and turns off the
         * underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = StockUtils.getColor(context, R.color.V3)
            ds.isUnderlineText = false
        }
    }

    private class PrivatePolicySpan(private val context: Context?) : ClickableSpan() {
        override fun onClick(widget: View) {
            val bundle = Bundle()
            // Like the terms link, this URL carries language and theme in the query.
            val url = "${ApiClients.getBaseUrl()}/app_page/#/dashboard/explain?" +
                    "pageId=10&lang=${LanguageConfig.getLanguage()}&type=1&platform=android&bg=${ThemeSettings.getThemeInt()}"
            bundle.putString("url", url)
            context?.let {
                val intent = Intent(it, WebViewActivity::class.java)
                intent.putExtras(bundle)
                it.startActivity(intent)
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = StockUtils.getColor(context, R.color.V3)
            ds.isUnderlineText = false
        }
    }
}
