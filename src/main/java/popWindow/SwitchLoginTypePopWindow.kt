/*
 * Presents a full-width bottom sheet offering a quicker login method, with a link to an
 * explanation page. refreshTipText chooses the method from whether biometrics are available and
 * sets the tip text. The buttons report the chosen type, or a cancel, to a SwitchLoginListener
 * supplied by the caller. If the no-prompt box is ticked, either button stores a fast-login
 * counter of 2 in UserPrefs. Neither button dismisses the popup; that is left to the listener.
 */
package popWindow

import activity.WebViewActivity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import androidx.databinding.DataBindingUtil
import app.UserPrefs
import com.sylelix.mp.R
import com.sylelix.mp.databinding.PopSwitchLoginTypeBinding
import http.ApiClients
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig
import utils.DeviceInfo
import utils.StockUtils

/**
 * @Desc  选择登陆方式弹窗
 */
class SwitchLoginTypePopWindow(context: Context) : BasePopupWindow(context,-1,-2),
    View.OnClickListener{
    private val binding by lazy{
        DataBindingUtil.inflate<PopSwitchLoginTypeBinding>(LayoutInflater.from(context), R.layout.pop_switch_login_type,null,false)
    }

    private var listener: SwitchLoginListener?=null
    /**
     * A value held for the caller; nothing in this class reads it.
     */
    private var extra:Any?=null
    /**
     * 1 selects the biometric text and 2 the fallback text, as set by refreshTipText; init starts
     * it at 1.
     */
    private var loginType: Int =0

    /**
     * Width -1 and height -2 are the ViewGroup match-parent and wrap-content values, and gravity
     * 80 is Gravity.BOTTOM, so the sheet spans the screen width along the bottom edge.
     */
    init {
        setContentView(binding.root)
        setOverlayMask(true)
        setPopupGravity(80)
        val open = StockUtils.getStringRes(context,R.string.login_explain_prefix)
        val next_s = StockUtils.getStringRes(context,R.string.login_explain_link)
        val span =  SpannableString(open + next_s)
        // The clickable span covers only the link text, from open.length to the end of the joined
        // string.
        span.setSpan(object : ClickableSpan(){
            override fun onClick(widget: View) {
                val baBundle = Bundle()
                // The page address is the API base URL plus a fixed explain path, passed to
                // WebViewActivity under the "url" key.
                baBundle.putString("url",ApiClients.getBaseUrl()+"/app_page/#/dashboard/explain?pageId=461096399421366273")
                context.startActivity(Intent(context, WebViewActivity::class.java).putExtras(baBundle))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The link takes its colour from resources, and the underline is turned off so
                // colour alone marks it.
                ds.color = StockUtils.getColorCompat(context,R.color.link_color)
                ds.isUnderlineText = false
            }
        },open.length,open.length + next_s.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvExplain.text = span
        // LinkMovementMethod is what lets the ClickableSpan receive taps; the transparent
        // highlight removes the pressed background.
        binding.tvExplain.movementMethod = LinkMovementMethod.getInstance()
        binding.tvExplain.highlightColor = Color.TRANSPARENT
        binding.btnCancel.setOnClickListener(this)
        binding.btnConfirm.setOnClickListener(this)
        loginType = 1
    }

    override fun onCreateDismissAnimation(): Animation {
       return AnimationHelper.asAnimation().withTranslation(
           TranslationConfig().from(
               Direction.IDLE)
               .to(Direction.BOTTOM)).toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig().from(
            Direction.BOTTOM))
            .toShow()
    }

    /**
     * Call this before showing, so that loginType matches the device. For example, with no usable
     * biometric it becomes 2 and the explanation link is hidden.
     */
    fun refreshTipText(){
        if (DeviceInfo.checkBiometric(context)){
            loginType = 1
            binding.tvExplain.visibility = View.VISIBLE
            binding.tvTip.text = StockUtils.getStringFormat(context,R.string.switch_login_tip, StockUtils.getStringRes(context,R.string.login_type_biometric))
        }else{
            loginType =2
            binding.tvExplain.visibility = View.GONE
            binding.tvTip.text = StockUtils.getStringFormat(context,R.string.switch_login_tip, StockUtils.getStringRes(context,R.string.login_type_fallback))
        }
    }

    interface SwitchLoginListener{
        fun confirm(loginType: Int)
        fun cancel()
    }

    fun setListener(listener: SwitchLoginListener?){
        this.listener = listener
    }

    fun getListener(): SwitchLoginListener? = listener

    fun setExtra(extra: Any?){
        this.extra = extra
    }

    fun getExtra(): Any? = extra

    override fun onClick(view: View?) {
        when(view?.id){
            // The listener is told first; the no-prompt preference is saved after it returns.
            R.id.btn_cancel->{
                listener?.cancel()
                if (binding.cbNoPrompt.isChecked){
                    UserPrefs.saveFastLoginCounter(2)
                    return
                }
            }

            R.id.btn_confirm->{
                listener?.confirm(loginType)
                if (binding.cbNoPrompt.isChecked){
                    UserPrefs.saveFastLoginCounter(2)
                }
            }
        }
    }
}
