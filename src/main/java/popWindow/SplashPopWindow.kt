/*
 * Shows a blocking agreement dialog that outside taps and back cannot dismiss, so the user has to
 * pick one of its two buttons. The message joins eight pieces, with the R.string.c text formatted
 * into the first, and three ClickableSpans open WebViewActivity on three pages. Callers set a
 * SplashCallback and pass the version through updateContent before the user confirms. Confirming
 * stores that version with Hawk under "agreementVersion" and then calls back.
 */
package popWindow

import activity.WebViewActivity
import android.content.Context
import android.content.Intent
import android.graphics.Color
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
import com.orhanobut.hawk.Hawk
import com.sylelix.mp.R
import http.ApiClients
import razerdp.basepopup.BasePopupWindow
import utils.StockUtils

class SplashPopWindow(context: Context?) : BasePopupWindow(context, -2, -2) {

    private var callback: SplashCallback? = null

    interface SplashCallback {
        fun confirm()
        fun cancel()
    }

    fun setCallback(onCallback: SplashCallback) {
        this.callback = onCallback
    }

    /**
     * Empty until updateContent runs; while it is empty, confirming stores nothing and only calls
     * back.
     */
    private var agreementVersion = ""

    /**
     * The popup asks for newVersion (oldVersion is the accepted one, blank on first launch); confirming stores it as accepted.
     */
    fun updateContent(oldVersion: String, newVersion: String) {
        agreementVersion = newVersion
    }

    init {
        setContentView(R.layout.g7)
        setPopupGravity(Gravity.CENTER)
        // With both disabled, the dialog stays up until code such as the callback closes it.
        setOutSideDismiss(false)
        setBackPressEnable(false)

        val start = "\n"
        val messageText = StockUtils.getStringFormat(context, R.string.za, StockUtils.getStringRes(
            context,
            R.string.c
        ))
        val termsText = StockUtils.getStringRes(context, R.string.tx)
        val andText = StockUtils.getStringRes(context, R.string.G4)
        val policyText = StockUtils.getStringRes(context, R.string.vy)
        val stopText = StockUtils.getStringRes(context, R.string.L)
        val aboutText = StockUtils.getStringRes(context, R.string.o5)
        // The two trailing newlines pad the end of the text; they come after every span, so they
        // shift no offsets.
        val endText = "${StockUtils.getStringRes(context, R.string.Aa)}\n\n"
        val spanText = SpannableString(start+messageText+termsText+andText+policyText+stopText+aboutText+endText)
        spanText.setSpan(
            SplashTermsSpan(context),
            start.length + messageText.length,
            start.length + messageText.length + termsText.length,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanText.setSpan(
            SplashPolicySpan(context),
            start.length + messageText.length + termsText.length + andText.length,
            start.length + messageText.length + termsText.length + andText.length + policyText.length,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The third range skips both the policy and the stop pieces. With start 1, message 30,
        // terms 6, and 3, policy 8 and stop 12, the about span begins at 60 and ends at 60 plus
        // the about length.
        spanText.setSpan(
            SplashAboutSpan(context),
            start.length + messageText.length + termsText.length + andText.length + policyText.length + stopText.length,
            start.length + messageText.length + termsText.length + andText.length + policyText.length + stopText.length + aboutText.length,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )


        val messageView = findViewById<TextView>(R.id.Rj)
        val cancelBtn = findViewById<TextView>(R.id.t1)
        val confirmBtn = findViewById<TextView>(R.id.M2)
        messageView.text = spanText
        // LinkMovementMethod is needed for the spans to take taps, and the transparent highlight
        // removes the tint a tapped span would show.
        messageView.movementMethod = LinkMovementMethod.getInstance()
        messageView.highlightColor = Color.TRANSPARENT

        confirmBtn.setOnClickListener {
            // The version is saved before the callback runs, so code run from confirm already sees
            // the new version in Hawk. An empty version writes nothing.
            if (agreementVersion.isNotEmpty()) Hawk.put("agreementVersion", agreementVersion)
            callback?.confirm()
        }
        // Cancel stores nothing and, like confirm, leaves dismissal to the callback.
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
     * Opens pageId 9, the same page the PrivatePopWindow terms link opens. The URL is built at tap
     * time with the current language and theme, and a null context makes the tap do nothing.
     */
    private class SplashTermsSpan(private val context: Context?) : ClickableSpan() {
        override fun onClick(widget: View) {
            val bundle = Bundle()
            val url = "${ApiClients.getBaseUrl()}/app_page/#/dashboard/explain?" +
                    "pageId=9&lang=${LanguageConfig.getLanguage()}&type=1&platform=android&bg=${ThemeSettings.getThemeInt()}"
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

    /**
     * Same as the span above except that it uses pageId 10.
     */
    private class SplashPolicySpan(private val context: Context?) : ClickableSpan() {
        override fun onClick(widget: View) {
            val bundle = Bundle()
            val url ="${ApiClients.getBaseUrl()}/app_page/#/dashboard/explain?" +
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

    /**
     * Uses a fixed pageId and sends no language or theme parameters.
     */
    private class SplashAboutSpan(private val context: Context?) : ClickableSpan() {
        /**
         * Builds the URL on each tap and starts WebViewActivity with it under the "url" extra, but
         * only when context is non-null.
         */
        override fun onClick(widget: View) {
            val bundle = Bundle()
            val url = "${ApiClients.getBaseUrl()}/app_page/#/dashboard/explain?pageId=486852271226662913"
            bundle.putString("url", url)
            context?.let {
                val intent = Intent(it, WebViewActivity::class.java)
                intent.putExtras(bundle)
                it.startActivity(intent)
            }
        }

        /**
         * Like the other spans, this applies the V3 color and removes the underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = StockUtils.getColor(context, R.color.V3)
            ds.isUnderlineText = false
        }
    }

}
