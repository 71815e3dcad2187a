/*
 * Shows a bottom-anchored pattern-lock popup that checks a drawn pattern against a stored digest
 * and counts down remaining attempts in UserPrefs. showPopupWindow resets the view and reloads the
 * counter, and onComplete judges each finished pattern. When no attempts are left, a lazily built
 * AuthCounterPasswordPopWindow takes over. Its PasswordCheckListener compares the typed password
 * with an RSA-decrypted stored value and on a match restores the counter to 5. Callers learn the
 * outcome through ResultListener, which must be set before showing for success or forget-password
 * to reach them.
 */
package popWindow

import android.content.Context
import android.view.LayoutInflater
import android.view.animation.Animation
import androidx.databinding.DataBindingUtil
import app.UserPrefs
import com.github.ihsg.patternlocker.OnPatternChangeListener
import com.github.ihsg.patternlocker.PatternLockerView
import com.sylelix.mp.R
import com.sylelix.mp.databinding.PopPatternLockBinding
import java.security.PrivateKey
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig
import utils.DigestHelper
import utils.JsonUtils2
import utils.RsaUtils
import utils.StockUtils
import utils.ToastUtils
import utils.ToastUtils2

/**
 * mode selects the forget-password label: 1 picks R.string.Bf, any other value picks R.string.Ts.
 */
class PatternLockPopWindow(val mContext: Context, val mode: Int = 0) : BasePopupWindow(mContext, -1, -1), OnPatternChangeListener {

    private val binding by lazy { inflateBinding() }

    var listener: ResultListener? = null

    var tag: Any? = null

    private var passwordInput: String

    /**
     * Remaining pattern attempts, mirrored from UserPrefs.getFingerPasswordWrongCount and written
     * back on each wrong pattern.
     */
    private var i: Int

    // 弹出密码框
    private val passwordWindow by lazy { createPasswordWindow() }

    init {
        setContentView(binding.root)
        setOverlayMask(true)
        setPopupGravity(80)
        binding.forgetPassword.setOnClickListener {
            listener?.forgetPassword()
        }
        binding.toolBarGesture.back.setBackClickRun {
            dismiss()
        }

        passwordInput = ""

        i = UserPrefs.getFingerPasswordWrongCount()

    }


    private fun inflateBinding(): PopPatternLockBinding {
        return DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.F, null, false)
    }

    private fun createPasswordWindow(): AuthCounterPasswordPopWindow {
        val passwordWindow = AuthCounterPasswordPopWindow(mContext)
        passwordWindow.setCallback(PasswordCheckListener(passwordWindow, this))
        return passwordWindow
    }

    internal fun showPasswordWindow() {
        passwordWindow.showPopupWindow()
    }

    // 重置手势密码界面
    override fun showPopupWindow() {
        super.showPopupWindow()
        passwordInput = ""
        // Re-read on every show because PasswordCheckListener or an earlier pass may have saved a
        // new count since the last show.
        i = UserPrefs.getFingerPasswordWrongCount()
        if (mode == 1) {
            binding.forgetPassword.text = StockUtils.getStringRes(context, R.string.Bf)
        } else {
            binding.forgetPassword.text = StockUtils.getStringRes(context, R.string.Ts)
        }
        binding.patternLockView.clearHitState()
        binding.patternLockView.setOnPatternChangedListener(this)
        // With attempts left, the normal prompt is shown; at zero the pattern is bypassed and the
        // password window opens 200 ms later, posted through the title view.
        if (i > 0) {
            binding.tvTitle.setTextColor(StockUtils.getColorCompat(mContext, R.color.V3))
            val text = StockUtils.getStringRes(mContext, R.string.Ia)
            binding.tvTitle.text = text
        } else {
            binding.tvTitle.setTextColor(StockUtils.getColorCompat(mContext, R.color.q9))
            val text = StockUtils.getStringFormat(mContext, R.string.zf, i)
            binding.tvTitle.text = text
            binding.tvTitle.postDelayed({
                showPasswordWindow()
            }, 200)
        }
    }

    override fun onStart(view: PatternLockerView) {
    }

    override fun onChange(view: PatternLockerView, hitIndexList: List<Int>) {
    }

    // 校验手势密码
    override fun onComplete(view: PatternLockerView, hitIndexList: List<Int>) {
        // Patterns of fewer than 4 points are marked as errors without touching the attempt
        // counter.
        if (hitIndexList.size < 4) {
            binding.patternLockView.updateStatus(true)
            binding.patternLockView.isInError = true
            binding.tvTitle.text = StockUtils.getStringRes(mContext, R.string.lC)
            binding.tvTitle.setTextColor(StockUtils.getColor(mContext, R.color.q9))
        } else {
            // This gate reads the persisted count rather than i, so a count of 0 in UserPrefs
            // sends even a correct pattern to the password window.
            if (UserPrefs.getFingerPasswordWrongCount() > 0) {
                // The hit indices are serialized with Gson and hashed, so [0,1,2,5] becomes
                // "[0,1,2,5]" before hashing; order matters, and the result must equal the stored
                // digest.
                val digest = DigestHelper.hash(JsonUtils2.gson.toJson(hitIndexList))
                if (digest == UserPrefs.getFingerPassword()) {
                    binding.patternLockView.updateStatus(false)
                    binding.patternLockView.isInError = false
                    binding.tvTitle.setTextColor(StockUtils.getColorCompat(mContext, R.color.V3))
                    binding.tvTitle.text = StockUtils.getStringRes(mContext, R.string.cz)
                    // Dismissed before onSuccess, so the listener runs with this popup already
                    // closing.
                    dismiss()
                    listener?.onSuccess()
                } else {
                    binding.patternLockView.updateStatus(true)
                    // Example: with i = 3 a wrong pattern saves 2 and the title formats
                    // R.string.zf with 2; the next wrong pattern at i = 0 opens the password
                    // window instead.
                    if (i > 0) {
                        i -= 1
                        UserPrefs.saveFingerPasswordWrongCount(i)
                        binding.patternLockView.isInError = true
                        val stringFormat = StockUtils.getStringFormat(mContext, R.string.zf, i)
                        binding.tvTitle.text = stringFormat
                        binding.tvTitle.setTextColor(StockUtils.getColor(mContext, R.color.q9))
                    } else {
                        passwordWindow.showPopupWindow()
                    }
                }
            } else {
                passwordWindow.showPopupWindow()
            }
        }

    }

    /**
     * Re-enables the lock view each time the drawn pattern is cleared.
     */
    override fun onClear(view: PatternLockerView) {
        view.isEnabled = true
    }

    // 关闭时向底部滑出动画
    override fun onCreateDismissAnimation(): Animation =
            AnimationHelper.asAnimation()
                    .withTranslation(TranslationConfig().from(Direction.IDLE).to(Direction.BOTTOM))
                    .toDismiss()

    override fun setOnPopupWindowShowListener(showListener: BasePopupWindow.OnPopupWindowShowListener?): BasePopupWindow {
        return super.setOnPopupWindowShowListener(showListener)
    }

    /**
     * Handles the password popup's callbacks; it holds the pattern popup so it can close both
     * windows and reset the shared counter.
     */
    private class PasswordCheckListener(private val window: AuthCounterPasswordPopWindow, private val popWindow: PatternLockPopWindow) : AuthCounterPasswordPopWindow.PasswordCallback {
        override fun cancel() {
            window.dismiss()
        }

        override fun onConfirm(password: String) {
            // A blank entry only shows a toast and leaves both windows open.
            if (password.isBlank()) {
                ToastUtils2.show(StockUtils.getStringRes(popWindow.mContext, R.string.zj))
                return
            }
            var tmpPrivateKey: PrivateKey? = null
            val privateKey = "RSA_PRIVATE_KEY_PLACEHOLDER"

            tmpPrivateKey = RsaUtils.parsePrivateKey(privateKey)
            // If the key cannot be parsed, onConfirm returns with no feedback and both windows
            // stay open.
            if (tmpPrivateKey != null) {
                // The stored counter value is decrypted with the private key; a match needs a
                // non-blank result equal to the typed text.
                val text = RsaUtils.decryptByPrivateKey(UserPrefs.getCounterValue(), tmpPrivateKey)
                if (text.isNotBlank() && text == password) {
                    window.dismiss()
                    popWindow.dismiss()
                    popWindow.listener?.onSuccess()
                    // Restores 5 attempts both in memory and in UserPrefs, so the next
                    // showPopupWindow starts from 5.
                    popWindow.i = 5
                    UserPrefs.saveFingerPasswordWrongCount(5)
                    popWindow.binding.patternLockView.isInError = false
                    popWindow.binding.tvTitle.setTextColor(StockUtils.getColorCompat(popWindow.mContext, R.color.V3))
                    popWindow.binding.tvTitle.text = StockUtils.getStringRes(popWindow.mContext, R.string.cz)
                }else{
                    ToastUtils.show(StockUtils.getStringRes(popWindow.mContext, R.string.Af))
                }

            }



        }
    }

    /**
     * Implemented by the caller; onSuccess fires after a correct pattern or password, and
     * forgetPassword fires from the forget-password link.
     */
    interface ResultListener {
        // 密码输入成功回调
        fun onSuccess()

        // 忘记密码回调方法
        fun forgetPassword()
    }
}
