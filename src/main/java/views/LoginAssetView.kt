/*
 * Shows the asset-account login panel, picking between a password layout, a face layout and a
 * gesture-pattern layout from stored preferences, and reporting user actions to a host through
 * OnCallback. The data binding is built lazily, and the init block forces it, so every view
 * reference exists before any other method runs. refreshLoginType must be called to choose the
 * visible layout and, for the pattern mode, to reset the attempt counter and register this view as
 * the pattern listener. onComplete then checks each drawn pattern against the stored digest,
 * decrements the remaining-attempt count in both this field and UserPrefs, and reports success
 * through certifySuccess.
 */
package views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import app.AppConfig
import app.AssetStorage
import app.LanguageConfig
import app.UserPrefs

import com.github.ihsg.patternlocker.OnPatternChangeListener
import com.github.ihsg.patternlocker.PatternLockerView
import com.sylelix.mp.R
import com.sylelix.mp.databinding.LoginAssetBinding

import event.LoginTypeEvent

import utils.DeviceInfo
import utils.DigestHelper
import utils.JsonUtils2
import utils.StockUtils

/**
 * 资产账号 登录类型视图页
 */
class LoginAssetView @JvmOverloads constructor(private val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(mContext, attrs, defStyleAttr), View.OnClickListener, OnPatternChangeListener {

    /**
     * Inflates the layout attached to this FrameLayout on first access and fills the static texts;
     * the market hint needs the enabled-market flags from AppConfig at that moment and is not
     * rebuilt later.
     */
    private val bindView: LoginAssetBinding by lazy {
        val binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout. L7, this, true) as LoginAssetBinding
        // With all three markets enabled, one fixed string is used; otherwise the enabled market
        // names are joined and inserted into a format string.
        if (AppConfig.hasHkMarket() && AppConfig.hasUsMarket() && AppConfig.hasCnMarket()){
            binding.hintText.text = StockUtils.getStringRes(mContext,R.string.Ci)
        }else{
            val sbs = StringBuffer()
            val isEn = LanguageConfig.language == "en"
            // For example, with Hong Kong and A-share markets enabled in English the joined text
            // is the HK name, a comma, then the CN name; other languages use the ideographic
            // enumeration comma.
            val sep = if (isEn) "," else "、"
            if (AppConfig.hasHkMarket()) {
                sbs.append(StockUtils.getStringRes(context, R.string.y9))
            }
            if (AppConfig.hasUsMarket()) {
                // The isNotBlank check puts a separator only between names, never before the
                // first; with no market enabled the format string receives an empty string.
                if (sbs.isNotBlank()) sbs.append(sep)
                sbs.append(StockUtils.getStringRes(context, R.string.ts))
            }
            if (AppConfig.hasCnMarket()) {
                if (sbs.isNotBlank()) sbs.append(sep)
                sbs.append(StockUtils.getStringRes(context, R.string.la))
            }
            binding.hintText.text = StockUtils.getStringFormat(mContext,R.string.Bi,sbs.toString())
        }
        binding.passwordLabel.text = StockUtils.getStringRes(mContext, R.string.E4)
        binding.forgetPasswordLink.text = StockUtils.getStringRes(mContext, R.string.ld)
        binding.openAccountLink.text = StockUtils.getStringRes(mContext, R.string.D4)
        binding.statusText.text = StockUtils.getStringRes(mContext, R.string.E4)
        binding.forgetPasswordLink.setOnClickListener(this)
        binding.openAccountLink.setOnClickListener(this)
        binding
    }

    private var mFirstHit: String

    /**
     * 剩余的手势密码验证次数
     */
    private var mAuthFingerCount: Int

    /**
     * Touching bindView here triggers the lazy inflation, so the layout exists from construction
     * on.
     */
    init {
        bindView.openAccountLink.setOnClickListener(this)
        bindView.forgetPasswordLink.setOnClickListener(this)
        bindView.passwordLoginLink.setOnClickListener(this)
        bindView.faceLoginLink.setOnClickListener(this)
        bindView.faceLayout.setOnClickListener(this)

        mFirstHit = ""
        // Keeps a local copy of the stored remaining pattern attempts; onComplete writes it back
        // after each decrement so both stay equal.
        mAuthFingerCount = UserPrefs.fingerPasswordWrongCount
    }

    /**
     * 点击回调事件处理
     */
    override fun onClick(view: View?) {
        // The first branch compares against the binding's view id, the others against fixed ids;
        // ids that match no branch are ignored, and every branch does nothing while onCallback is
        // null.
        when (view?.id) {
            bindView.forgetPasswordLink.id ->{
                onCallback?.forgetPassword()
            }
            R.id.fa, R.id.mb,R.id.nb,R.id.ob ->{
                onCallback?.passwordLogin()
            }
            R.id.Cc ->{
                onCallback?.openAccount()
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
     * 手势清除回调
     */
    override fun onClear(view: PatternLockerView) {
    }

    /**
     * 点按结束，判断是否符合手势密码
     * @param hitIndexList 选中的索引位
     */
    override fun onComplete(view: PatternLockerView, hitIndexList: List<Int>) {
        // A pattern with fewer than 4 points is rejected without consuming an attempt.
        if (hitIndexList.size < 4) {
            bindView.patternView.isInError = true
            bindView.statusText.text = StockUtils.getStringRes(mContext, R.string.lC)
            bindView.statusText.setTextColor(StockUtils.getColor(mContext, R.color.q9))
            return
        }
        // The gate reads the stored count, so once it reaches 0 every further pattern goes
        // straight to the locked message below.
        if (UserPrefs.fingerPasswordWrongCount > 0) {
            // The hit list is serialized to JSON by Gson, e.g. [0, 1, 2, 5] becomes "[0,1,2,5]",
            // then digested and compared with the stored value, so the order of the points matters
            // as well as which ones were hit.
            if (DigestHelper.digest(JsonUtils2.gson.toJson(hitIndexList)) == UserPrefs.fingerPassword) { // 与之前设置的手势密码相同
                bindView.patternView.isInError = false
                bindView.statusText.setTextColor(StockUtils.getColorCompat(mContext,R.color.V3))
                bindView.statusText.text = StockUtils.getStringRes(mContext, R.string.cz)
                // Success leaves the remaining-attempt count as it was.
                onCallback?.certifySuccess(2)
            } else {
                // 手势密码不正确，将错误次数减少1次
                mAuthFingerCount--
                UserPrefs.saveFingerPasswordWrongCount(mAuthFingerCount)
                // Example: with 2 attempts left, a wrong pattern stores 1 and shows the formatted
                // count; a second wrong one stores 0 and shows the locked message, after which the
                // branch at the outer else applies.
                if (mAuthFingerCount > 0) {
                    bindView.patternView.isInError = true
                    bindView.statusText.text = StockUtils.getStringFormat(mContext, R.string.zf, mAuthFingerCount)
                    bindView.statusText.setTextColor(StockUtils.getColor(mContext, R.color.q9))
                } else {
                    bindView.patternView.isInError = true
                    bindView.statusText.setTextColor(StockUtils.getColorCompat(mContext,R.color.q9))
                    bindView.statusText.text = StockUtils.getStringRes(mContext, R.string.Nw)
                }
            }
        }else{
            // Locked state: the stored count is 0 or less, so no comparison is made.
            bindView.patternView.isInError = true
            bindView.statusText.setTextColor(StockUtils.getColorCompat(mContext,R.color.q9))
            bindView.statusText.text = StockUtils.getStringRes(mContext, R.string.Nw)
        }
    }

    /**
     * 刷新登录方式， 手势密码、指纹、面部
     */
    fun refreshLoginType(){
        val counterType = UserPrefs.loginCounterType
        // Without a positive counter type, a funds id or an asset, only the password layout is
        // shown; the early return also skips the event post at the end.
        if (counterType <=0 || AssetStorage.getFundsId().isBlank() || AssetStorage.getAsset().isBlank()){
            bindView.fingerprintLayout.visibility = View.GONE
            bindView.faceLayout.visibility = View.GONE
            bindView.passwordLayout.visibility = View.VISIBLE
            return
        }
        // Type 1 and any other positive type behave alike: face layout when the biometric check
        // passes, else password layout.
        when (counterType) {
            1 -> {
                if (DeviceInfo.checkBiometric(mContext)) {
                    bindView.fingerprintLayout.visibility = View.GONE
                    bindView.faceLayout.visibility = View.VISIBLE
                    bindView.passwordLayout.visibility = View.GONE
                } else {
                    bindView.fingerprintLayout.visibility = View.GONE
                    bindView.faceLayout.visibility = View.GONE
                    bindView.passwordLayout.visibility = View.VISIBLE
                }
            }

            // Pattern mode re-reads the stored count so the status text reflects attempts used in
            // earlier sessions.
            2 -> {
                bindView.fingerprintLayout.visibility = View.VISIBLE
                bindView.faceLayout.visibility = View.GONE
                bindView.passwordLayout.visibility = View.GONE

                mFirstHit = ""
                // 重新读取剩余的手势密码验证次数
                mAuthFingerCount = UserPrefs.fingerPasswordWrongCount

                if (mAuthFingerCount > 0) {
                    bindView.patternView.isInError = false
                    bindView.statusText.setTextColor(StockUtils.getColorCompat(mContext, R.color.V3))
                    bindView.statusText.text = StockUtils.getStringRes(mContext, R.string.E4)
                } else {
                    bindView.patternView.isInError = true
                    bindView.statusText.setTextColor(StockUtils.getColorCompat(mContext, R.color.q9))
                    bindView.statusText.text = StockUtils.getStringRes(mContext, R.string.Nw)
                }
                // Clears any previous drawing and registers this view as listener, so onComplete
                // is only called after this branch has run.
                bindView.patternView.clearHitState()
                bindView.patternView.setOnPatternChangedListener(this)
                bindView.patternView.setEnabled(true)
            }

            else -> {
                if (DeviceInfo.checkBiometric(mContext)) {
                    bindView.fingerprintLayout.visibility = View.GONE
                    bindView.faceLayout.visibility = View.VISIBLE
                    bindView.passwordLayout.visibility = View.GONE
                } else {
                    bindView.fingerprintLayout.visibility = View.GONE
                    bindView.faceLayout.visibility = View.GONE
                    bindView.passwordLayout.visibility = View.VISIBLE
                }
            }

        }
        // Posted with "0" after every path that passes the initial guard.
        org.greenrobot.eventbus.EventBus.getDefault().post(LoginTypeEvent("0"))
    }

    /**
     * Set by the host; while null, clicks and a successful pattern have no effect.
     */
    var onCallback: OnCallback? = null

    /**
     * certifySuccess receives 2 from the pattern check in this view.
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
         * 开户
         */
        fun openAccount()

        /**
         * 密码登录
         */
        fun passwordLogin()

        /**
         * 面容登录
         */
        fun faceLogin()

    }
}
