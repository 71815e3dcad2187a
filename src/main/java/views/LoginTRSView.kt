/*
 * Shows a login-method panel with a gesture-pattern, face or password layout, chosen from the
 * stored counter type, and forwards user actions to a host through OnCallback. The layout is
 * inflated lazily and forced in init so all views exist at construction. refreshLoginType rebuilds
 * the enabled-market hint and selects the layout; for the pattern mode it reloads the remaining
 * attempts and registers this view as the pattern listener. onComplete compares each drawn
 * pattern's digest with the stored one and keeps the attempt counter in this field and in
 * UserPrefs in step.
 */
package views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import app.AppConfig
import app.LanguageConfig
import app.UserPrefs

import com.github.ihsg.patternlocker.OnPatternChangeListener
import com.github.ihsg.patternlocker.PatternLockerView
import com.sylelix.mp.R
import com.sylelix.mp.databinding.PatternLockBinding

import utils.DeviceInfo
import utils.DigestHelper
import utils.JsonUtils2
import utils.StockUtils

/**
 * 登录方式视图：手势密码、面容或密码登录
 */
class LoginTRSView @JvmOverloads constructor(private val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(mContext, attrs, defStyleAttr), View.OnClickListener, OnPatternChangeListener {

    /**
     * Inflates the layout attached to this FrameLayout on first access; no texts are set here, so
     * refreshLoginType fills them.
     */
    private val bindView: PatternLockBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout. m8, this, true)
    }

    private var mFirstHit: String
    /**剩余的手势密码验证次数**/
    private var mAuthFingerCount: Int

    /**
     * Accessing bindView here forces inflation before any callback can run.
     */
    init {
        bindView.loginOptionText.setOnClickListener(this)
        bindView.textTwo.setOnClickListener(this)
        bindView.textThree.setOnClickListener(this)
        bindView.layoutOne.setOnClickListener(this)

        mFirstHit = ""
        // Local copy of the stored remaining pattern attempts, written back by onComplete after
        // each decrement.
        mAuthFingerCount = UserPrefs.fingerPasswordWrongCount
    }

    /**
     * 点击回调事件处理
     */
    override fun onClick(view: View?) {
        // Only these ids produce callbacks; clicks on other views are ignored, as is any click
        // while onCallback is null.
        when(view?.id){
            R.id.mb,R.id.nb,R.id.ob ->{
                onCallback?.passwordLogin()
            }
            R.id.r5 ->{
                onCallback?.faceLogin()
            }
        }
    }

    /**
     * 开始点按手势密码
     */
    override fun onStart(view: PatternLockerView) {
    }

    /**
     * 手势密码改变事件，index位置每变化一次就会回调一次
     *
     * @param hitIndexList 选中的索引位
     */
    override fun onChange(view: PatternLockerView, hitIndexList: List<Int>) {
    }

    /**
     * 手势清除后重新启用手势视图
     */
    override fun onClear(view: PatternLockerView) {
        // Re-enables the pattern view once its drawing is cleared so a new attempt can be drawn.
        view.setEnabled(true)
    }

    /**
     * 点按结束，判断是否符合手势密码
     * @param hitIndexList 选中的索引位
     */
    override fun onComplete(view: PatternLockerView, hitIndexList: List<Int>) {
        // Patterns under 4 points are rejected without using an attempt.
        if (hitIndexList.size < 4) {
            bindView.patternView.isInError = true
            bindView.textFour.text = StockUtils.getStringRes(mContext, R.string.lC)
            bindView.textFour.setTextColor(StockUtils.getColor(mContext, R.color.q9))
            return
        }
        // Uses the stored count, so at 0 the view stays locked whatever is drawn.
        if (UserPrefs.fingerPasswordWrongCount > 0) {

            // Gson turns the ordered hit list into JSON such as "[0,1,2,5]" before digesting, so
            // point order affects the match.
            if (DigestHelper.digest(JsonUtils2.gson.toJson(hitIndexList)) == UserPrefs.fingerPassword) { // 与之前设置的手势密码相同
                bindView.patternView.isInError = false
                bindView.textFour.setTextColor(StockUtils.getColorCompat(mContext,R.color.V3))
                bindView.textFour.text = StockUtils.getStringRes(mContext, R.string.cz)
                onCallback?.certifySuccess(2)
                // Clears the drawn pattern right after success is reported.
                bindView.patternView.clearHitState()
            } else {
                // 手势密码不正确，将错误次数减少1次
                mAuthFingerCount--
                UserPrefs.saveFingerPasswordWrongCount(mAuthFingerCount)
                // Example: 3 left, wrong pattern, 2 stored and shown; at 1 left, a wrong pattern
                // stores 0 and shows the locked text.
                if (mAuthFingerCount > 0) {
                    bindView.patternView.isInError = true
                    bindView.textFour.text = StockUtils.getStringFormat(mContext, R.string.zf, mAuthFingerCount)
                    bindView.textFour.setTextColor(StockUtils.getColor(mContext, R.color.q9))
                } else {
                    bindView.patternView.isInError = true
                    bindView.textFour.setTextColor(StockUtils.getColorCompat(mContext,R.color.q9))
                    bindView.textFour.text = StockUtils.getStringRes(mContext, R.string.Nw)
                }
            }
        }else{
            // Stored count is 0 or less: the pattern is marked as an error with no comparison.
            bindView.patternView.isInError = true
            bindView.textFour.setTextColor(StockUtils.getColorCompat(mContext,R.color.q9))
            bindView.textFour.text = StockUtils.getStringRes(mContext, R.string.Nw)
        }
    }

    /**
     * Rebuilds the market hint on each call, then shows exactly one of the three layouts according
     * to the counter type.
     */
    fun refreshLoginType(){
        /**
         * 显示市场开通的名称
         */
        val sbs = StringBuffer()
        val isEn = LanguageConfig.language == "en"
        val sep = if (isEn) "," else "、"
        // Names are joined with a comma in English or the ideographic comma otherwise, e.g. two
        // enabled markets give "name1,name2"; none enabled gives an empty argument.
        if (AppConfig.hasHkMarket()) {
            sbs.append(StockUtils.getStringRes(context, R.string.y9))
        }
        if (AppConfig.hasUsMarket()) {
            if (sbs.isNotBlank()) sbs.append(sep)
            sbs.append(StockUtils.getStringRes(context, R.string.ts))
        }
        if (AppConfig.hasCnMarket()) {
            if (sbs.isNotBlank()) sbs.append(sep)
            sbs.append(StockUtils.getStringRes(context, R.string.la))
        }
        bindView.textOne.text = StockUtils.getStringFormat(context,R.string. o8,sbs)
        // Type 1 shows the face layout only when the biometric check passes; type 2 shows the
        // pattern; any other value shows the password layout.
        when (UserPrefs.loginCounterType) {
            1 -> {
                if (DeviceInfo.checkBiometric(mContext)) {
                    bindView.layoutTwo.visibility = View.GONE
                    bindView.layoutOne.visibility = View.VISIBLE
                    bindView.layoutThree.visibility = View.GONE
                } else {
                    bindView.layoutTwo.visibility = View.GONE
                    bindView.layoutOne.visibility = View.GONE
                    bindView.layoutThree.visibility = View.VISIBLE
                }
            }

            // Pattern mode reloads the stored count so the status reflects earlier failed
            // attempts.
            2 -> {
                bindView.layoutTwo.visibility = View.VISIBLE
                bindView.layoutOne.visibility = View.GONE
                bindView.layoutThree.visibility = View.GONE

                mFirstHit = ""
                /**重新读取剩余的手势密码验证次数**/
                mAuthFingerCount = UserPrefs.fingerPasswordWrongCount

                if (mAuthFingerCount > 0) {
                    bindView.patternView.isInError = false
                    bindView.textFour.setTextColor(StockUtils.getColorCompat(mContext,R.color.V3))
                    bindView.textFour.text = StockUtils.getStringRes(mContext, R.string.Ia)
                } else {
                    bindView.patternView.isInError = true
                    bindView.textFour.setTextColor(StockUtils.getColorCompat(mContext,R.color.q9))
                    bindView.textFour.text = StockUtils.getStringRes(mContext, R.string.Nw)
                }
                // Clears old hits and registers this listener so onComplete and onClear reach this
                // view.
                bindView.patternView.clearHitState()
                bindView.patternView.setOnPatternChangedListener(this)
                bindView.patternView.setEnabled(true)
            }

            else -> {
                // Covers 0, negative and unknown types with the password layout.
                bindView.layoutTwo.visibility = View.GONE
                bindView.layoutOne.visibility = View.GONE
                bindView.layoutThree.visibility = View.VISIBLE
            }

        }
    }

    /**
     * Set by the host; null silences all callbacks.
     */
    var onCallback: OnCallback? = null

    /**
     * certifySuccess is called with 2 from the pattern check in this view.
     */
    interface OnCallback {
        /**
         * 忘记密码
         */
        fun forgetPassword()

        /**
         * 验证成功回调
         */
        fun certifySuccess(checkType: Int)

        /**
         * 密码登录
         */
        fun passwordLogin()

        /**
         * 面容登录
         */
        fun faceLogin()

        /**
         * 开户
         */
        fun openAccount()

        fun onTipClick()

        fun onHelpClick()
    }
}
