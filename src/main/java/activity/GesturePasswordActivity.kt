/*
 * Drives an Android screen where the user sets or changes a lock pattern drawn on a
 * PatternLockerView, with the mode read from the "type" intent extra. Each finished drawing
 * arrives in onComplete, which branches on type and step. Setting asks for the pattern twice and
 * stores an MD5 of its JSON form. Changing first checks the drawing against the stored hash and
 * then switches into the setting flow. A wrong-attempt counter kept in AppDefaults drops on each
 * miss and, once used up, forces a password dialog whose success unlocks setting.
 */
package activity

import android.os.Bundle
import android.view.View

import app.AppDefaults

import base.BaseActivity

import com.github.ihsg.patternlocker.OnPatternChangeListener
import com.github.ihsg.patternlocker.PatternLockerView
import com.sylelix.mp.R
import com.sylelix.mp.databinding.FragmentPatternLockBinding

import event.ThemeSuccess

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import popWindow.AuthCounterPasswordPopWindow
import popWindow.ConfirmPopWindow

import utils.DigestHelper
import utils.JsonUtils2
import utils.RsaUtils
import utils.StockUtils
import utils.ToastUtils
import utils.ToastUtils2

/**
 * The layout id is a constructor parameter with a default and reaches BaseActivity only through
 * the getLayoutRes override; the class is its own pattern listener and click listener.
 */
class GesturePasswordActivity(private val layoutRes: Int = R.layout.E) : BaseActivity<FragmentPatternLockBinding>(), OnPatternChangeListener, View.OnClickListener {
    /**
     * 1 means set a new pattern and 2 means change the existing one, per the branch comments; 0,
     * the default when the intent lacks the extra, leaves resetPattern and onComplete with nothing
     * to do beyond the length check.
     */
    private var type: Int = 0
    /**
     * Counts drawings accepted in the current mode: 0 waits for the first drawing, and a higher
     * value treats the next drawing as the confirmation.
     */
    private var step: Int = 0
    /**
     * JSON of the first drawing while waiting for confirmation; a non-blank value means setup is
     * half done, which onBackPressed checks before leaving.
     */
    private var firstPattern: String = ""
    /**
     * Remaining wrong attempts, read from AppDefaults once when the activity object is built and
     * written back on each change so the count outlives this screen.
     */
    private var counter: Int = AppDefaults.fingerPasswordWrongCount

    /**
     * Used when attempts run out: the typed password is compared with AppDefaults.counterValue
     * after RSA decryption, and a match moves the screen into set mode with a fresh count of 5.
     */
    private val authPopWindow by lazy { AuthCounterPasswordPopWindow(this@GesturePasswordActivity).apply {
        setCallback(object : AuthCounterPasswordPopWindow.PasswordCallback{
            override fun onConfirm(password: String) {
                if (password.isBlank()){
                    ToastUtils2.show(StockUtils.getStringRes(this@GesturePasswordActivity, R.string.zj))
                }else{
                    // If parsePrivateKey returns null, the confirm tap does nothing: no toast is
                    // shown and the dialog stays open.
                    val privateKey = RsaUtils.parsePrivateKey("YOUR_RSA_PRIVATE_KEY")
                    if (privateKey != null) {
                        val psw = RsaUtils.decryptByPrivateKey(AppDefaults.counterValue, privateKey)
                        if(psw.isNotBlank() && psw == password){
                            // Order matters here: type becomes 1 before resetPattern so the reset
                            // applies the set-mode titles, and the counter is reset both in memory
                            // and in storage.
                            dismiss()
                            type = 1
                            counter = 5
                            AppDefaults.saveFingerPasswordWrongCount(5)
                            resetPattern()
                        }else{
                            ToastUtils.show(StockUtils.getStringRes(this@GesturePasswordActivity, R.string.Af))
                        }
                    }
                }
            }

            override fun cancel() {
                dismiss()
            }
        })
    } }

    /**
     * Guards leaving mid-setup; confirming discards the recorded first drawing and closes the
     * screen, while cancelling keeps the user where they are.
     */
    private val confirmPopWindow by lazy { ConfirmPopWindow(this).apply {
        showMessage("", StockUtils.getStringRes(this@GesturePasswordActivity, R.string.n6))
        setCallback(object : ConfirmPopWindow.ConfirmCallback{
            override fun confirm() {
                dismiss()
                firstPattern = ""
                finish()
            }

            override fun cancel() {
                dismiss()
            }
        })
    } }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back asks for confirmation only after a first drawing has been recorded; otherwise the
        // default back handling runs.
        if(firstPattern.isNotBlank()){
            confirmPopWindow.showPopupWindow()
        }else{
            super.onBackPressed()
        }
    }

    override fun onChange(view: PatternLockerView, hitIndexList: List<Int>) { bindingView.indicatorView.updateState(hitIndexList, false) }
    override fun onClear(view: PatternLockerView) { bindingView.indicatorView.updateState(arrayListOf(), false) }
    override fun onStart(view: PatternLockerView) {}
    /**
     * initView gives the top-bar right title the id kf, so tapping it restarts the current mode; a
     * view with id Cn opens the password dialog.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.Cn -> authPopWindow.showPopupWindow()
            R.id.kf -> {
                bindingView.baseBar.rightTitle.visibility = View.GONE
                resetPattern()
            }
        }
    }

    /**
     * Returns the flow to its first step for the current type and restores a freeze duration of
     * 300, undoing the 1000 set after mismatches.
     */
    private fun resetPattern(){
        firstPattern = ""
        step = 0
        bindingView.lockerView.freezeDuration = 300
        when(type){
            //设置手势密码
            1 -> {
                bindingView.lockerView.isInError = false
                bindingView.baseBar.title.text = StockUtils.getStringRes(this, R.string.Gq)
                bindingView.titleView.setTextColor(StockUtils.getColorCompat(this, R.color.V3))
                bindingView.titleView.text = StockUtils.getStringRes(this, R.string.Ia)
                bindingView.subtitleView.visibility = View.GONE
            }
            //修改手势密码
            2 -> {
                bindingView.lockerView.isInError = false
                bindingView.baseBar.title.text = StockUtils.getStringRes(this, R.string.Eu)
                bindingView.titleView.setTextColor(StockUtils.getColorCompat(this, R.color.V3))
                bindingView.titleView.text = StockUtils.getStringRes(this, R.string.fk)
                bindingView.subtitleView.visibility = View.VISIBLE
            }
        }
        // This is the only place the class registers itself as the pattern listener; initView
        // reaches it through resetPattern.
        bindingView.lockerView.setOnPatternChangedListener(this)
    }

    override fun getLayoutRes() = layoutRes

    /**
     * Handles opening the screen with no attempts left: the pattern is shown in error, the title
     * shows the count, and the password dialog opens at once.
     */
    override fun initData() {
        if(counter <= 0){
            bindingView.lockerView.isInError = true
            bindingView.titleView.text = StockUtils.getStringFormat(this@GesturePasswordActivity, R.string.zf, counter)
            bindingView.titleView.setTextColor(StockUtils.getColor(this@GesturePasswordActivity, R.color.q9))
            authPopWindow.showPopupWindow();
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must be read before resetPattern, which picks titles by type.
        type = intentExtras.getInt("type", 0)
        resetPattern()
        bindingView.subtitleView.setOnClickListener(this)
        bindingView.baseBar.rightTitle.setOnClickListener(this)
        bindingView.baseBar.rightTitle.id = R.id.kf
        bindingView.baseBar.back.setBackClickRun { onBackPressed() }
    }

    /**
     * A drawing shorter than four dots is rejected in red without touching step, firstPattern or
     * counter, so it never costs an attempt.
     */
    override fun onComplete(view: PatternLockerView, hitIndexList: List<Int>) {
        if (hitIndexList.size < 4) {
            bindingView.lockerView.isInError = true
            bindingView.indicatorView.updateState(hitIndexList, true)
            bindingView.titleView.text = StockUtils.getStringRes(this, R.string.lC)
            bindingView.titleView.setTextColor(StockUtils.getColor(this, R.color.q9))
            return
        }
        when(type){
            //设置手势密码
            1 -> {
                bindingView.baseBar.title.text = StockUtils.getStringRes(this, R.string.Gq)
                when(step){
                    0 -> {
                        // Records the first drawing as Gson JSON of the dot indices in drawing
                        // order, e.g. dots 0, 1, 2, 5 give "[0,1,2,5]"; the same dots drawn
                        // backwards give "[5,2,1,0]" and will not match.
                        step ++
                        firstPattern = JsonUtils2.gson.toJson(hitIndexList)
                        bindingView.lockerView.isInError = false
                        bindingView.indicatorView.updateState(hitIndexList, false)
                        bindingView.titleView.text = StockUtils.getStringRes(this, R.string.sl)
                        bindingView.titleView.setTextColor(StockUtils.getColorCompat(this, R.color.V3))
                        bindingView.baseBar.rightTitle.text = StockUtils.getStringRes(this, R.string.N2)
                        bindingView.baseBar.rightTitle.visibility = View.VISIBLE
                    }

                    else -> {
                        val pattern = JsonUtils2.gson.toJson(hitIndexList)
                        if(pattern == firstPattern){
                            // On a match, the MD5 of the JSON string is stored, the login type is
                            // saved as 2 and the attempt count is reset to 5 before the screen
                            // closes.
                            step ++
                            val encryptedStr = DigestHelper.getMD5(pattern)
                            AppDefaults.saveFingerPassword(encryptedStr)
                            AppDefaults.saveLoginCounterType(2)
                            AppDefaults.saveFingerPasswordWrongCount(5)
                            ToastUtils.showToastWithIcon(StockUtils.getStringRes(this, R.string.Fd), true, R.mipmap.c1)
                            firstPattern = ""
                            finish()
                        }else {
                            // A mismatch keeps step and firstPattern, so the next drawing is again
                            // a confirmation; the top-bar action stays visible as a way to start
                            // over.
                            bindingView.baseBar.rightTitle.text = StockUtils.getStringRes(this, R.string.N2)
                            bindingView.baseBar.rightTitle.visibility = View.VISIBLE
                            bindingView.lockerView.isInError = true
                            bindingView.indicatorView.updateState(hitIndexList, true)
                            bindingView.titleView.text = StockUtils.getStringRes(this, R.string.ky)
                            bindingView.titleView.setTextColor(StockUtils.getColor(this, R.color.q9))
                        }
                    }
                }
            }

            //修改手势密码
            2 -> {
                bindingView.baseBar.title.text = StockUtils.getStringRes(this, R.string.Eu)
                // With no attempts left, every drawing goes to the outer else branch instead of
                // being checked.
                if(counter > 0){
                    when(step){
                        //验证旧的手势密码阶段
                        0 -> {
                            val pattern = JsonUtils2.gson.toJson(hitIndexList)
                            val patternEncrypt = DigestHelper.getMD5(pattern)
                            // The old pattern is checked by hashing the new drawing the same way
                            // it was stored and comparing the result with
                            // AppDefaults.fingerPassword.
                            if(patternEncrypt == AppDefaults.fingerPassword){
                                // Passing switches type to 1 rather than advancing step, so later
                                // drawings follow the set-mode branch from its first step.
                                type = 1
                                counter = 5
                                AppDefaults.saveFingerPasswordWrongCount(5)
                                resetPattern()
                                bindingView.indicatorView.updateState(hitIndexList, false)
                                //验证通过, 变为设置步骤
                                bindingView.titleView.setTextColor(StockUtils.getColorCompat(this, R.color.V3))
                                bindingView.titleView.text = StockUtils.getStringRes(this, R.string.Ia)
                            }else{
                                if(counter > 0) {
                                    // Each miss costs one attempt and is saved at once; with 1
                                    // left, a miss drops counter to 0 and shows that number, and
                                    // the dialog opens on the next drawing through the outer else
                                    // branch.
                                    counter--
                                    AppDefaults.saveFingerPasswordWrongCount(counter)
                                    bindingView.lockerView.isInError = true
                                    // The longer freeze keeps the red error state on screen after
                                    // a miss.
                                    bindingView.lockerView.freezeDuration = 1000
                                    bindingView.indicatorView.updateState(hitIndexList, true)
                                    bindingView.titleView.text = StockUtils.getStringFormat(this, R.string.zf, counter)
                                    bindingView.titleView.setTextColor(StockUtils.getColor(this, R.color.q9))
                                }else{
                                    authPopWindow.showPopupWindow();
                                }
                            }
                        }

                        //设置手势密码阶段
                        1 -> {
                            step ++
                            firstPattern = JsonUtils2.gson.toJson(hitIndexList)
                            bindingView.lockerView.isInError = false
                            bindingView.lockerView.freezeDuration = 300
                            bindingView.titleView.text = StockUtils.getStringRes(this, R.string.sl)
                            bindingView.titleView.setTextColor(StockUtils.getColorCompat(this, R.color.V3))
                            bindingView.baseBar.rightTitle.text = StockUtils.getStringRes(this, R.string.N2)
                            bindingView.baseBar.rightTitle.visibility = View.VISIBLE
                        }

                        //确认手势密码阶段
                        else -> {
                            val pattern = JsonUtils2.gson.toJson(hitIndexList)
                            if(pattern == firstPattern){
                                val encryptedStr = DigestHelper.getMD5(pattern)
                                AppDefaults.saveFingerPassword(encryptedStr)
                                AppDefaults.saveLoginCounterType(2)
                                AppDefaults.saveFingerPasswordWrongCount(5)
                                ToastUtils.showToastWithIcon(StockUtils.getStringRes(this, R.string.nu), true, R.mipmap.c1)
                                firstPattern = ""
                                finish()
                            }else {
                                bindingView.lockerView.isInError = true
                                bindingView.lockerView.freezeDuration = 1000
                                bindingView.indicatorView.updateState(hitIndexList, true)
                                bindingView.titleView.text = StockUtils.getStringRes(this, R.string.ky)
                                bindingView.titleView.setTextColor(StockUtils.getColor(this, R.color.q9))
                            }
                        }
                    }
                }else{
                    // While no attempts remain, each finished drawing shows the count in error and
                    // reopens the password dialog.
                    bindingView.lockerView.isInError = true
                    bindingView.lockerView.freezeDuration = 1000
                    bindingView.indicatorView.updateState(hitIndexList, true)
                    bindingView.titleView.text = StockUtils.getStringFormat(this, R.string.zf, counter)
                    bindingView.titleView.setTextColor(StockUtils.getColor(this, R.color.q9))
                    authPopWindow.showPopupWindow();
                }
            }
        }

        return
    }

    /**
     * EventBus handler run on the main thread: after a theme change it reapplies the normal title
     * colour, but skips this while the pattern is in error so the red colour stays.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun themeChange(success: ThemeSuccess?){
        if (success != null && !bindingView.lockerView.isInError){
            bindingView.titleView.setTextColor(StockUtils.getColorCompat(this, R.color.V3))
        }
    }

    /**
     * Network status changes have no effect on this screen.
     */
    override fun network(status: Int) {}
}
