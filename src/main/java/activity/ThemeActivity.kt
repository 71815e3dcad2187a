/*
 * Screen where the user picks a light or dark skin by tapping one of two layouts, and on Android
 * 10 or later can also toggle a follow-system switch. Choices are stored in ThemeSettings, where
 * theme int 0 means dark and 1 means light, and are then applied with setLight or setDark.
 * onResume re-syncs the switch and the two labels' icons and colors from the stored setting.
 * themeSuccess, an EventBus subscriber on the main thread, repeats that styling and reconfigures
 * the status bar when a ThemeSuccess event arrives.
 */
package activity

import android.os.Build
import android.os.Bundle
import android.view.View
import app.ThemeSettings
import base.BaseActivity
import com.sylelix.mp.R
import com.sylelix.mp.databinding.SkinSwitchBinding
import event.ThemeSuccess
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.StockUtils

/**
 * 皮肤切换
 */
class ThemeActivity @JvmOverloads constructor(
    private val layoutRes: Int = R.layout.O0
) : BaseActivity<SkinSwitchBinding>(),
    View.OnClickListener {

    /**
     * Android 10 is API level 29 (Q). Below it the follow-system row is hidden and onResume never
     * syncs the switch.
     */
    private val isAndroid10OrLater: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.bottomLayout.setOnClickListener(this)
        bindingView.topLayout.setOnClickListener(this)

        // 仅在 Android 10 及以上显示跟随系统开关
        if (isAndroid10OrLater) {
            bindingView.frameLayout.visibility = View.VISIBLE
        } else {
            bindingView.frameLayout.visibility = View.GONE
        }

        // Turning the switch on stores the auto flag first and then applies the theme matching
        // systemThemeMode, where 0 selects dark. Passing fromAuto=true stops the apply methods
        // from unchecking the switch that was just turned on.
        bindingView.switchButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                ThemeSettings.setThemeAuto(true) // 用来识别是否需要跟随系统切换皮肤
                if (ThemeSettings.getInstance().systemThemeMode == 0) {
                    // 系统是深色模式
                    applyDarkTheme(true)
                } else {
                    // 系统是浅色模式
                    applyLightTheme(true)
                }
            } else {
                // Turning it off keeps the current theme and only recolors the switch background:
                // H0 when the stored theme is 0 (dark), K4 otherwise.
                ThemeSettings.setThemeAuto(false)
                // 同步开关背景颜色
                if (ThemeSettings.getThemeInt() == 0) {
                    bindingView.switchButton.backColor = getColorStateList(R.color.H0)
                } else {
                    bindingView.switchButton.backColor = getColorStateList(R.color.K4)
                }
            }
        }
    }

    override fun initData() {}

    /**
     * State 1 hides the base bar's tip, and any other value shows it.
     */
    override fun network(state: Int) {
        if (state == 1) {
            bindingView.baseBar.hideTip()
        } else {
            bindingView.baseBar.showTip()
        }
    }

    /**
     * 浅色
     * @param fromAuto 是否自动切换皮肤（系统模式）
     */
    private fun applyLightTheme(fromAuto: Boolean) {
        // Acts only when the stored theme is dark (0), so choosing light while already light does
        // nothing. A manual choice (fromAuto false) unchecks the follow-system switch before the
        // theme int is set to 1 and setLight runs.
        if (ThemeSettings.getThemeInt() == 0) {
            if (bindingView.switchButton.isChecked && !fromAuto) {
                bindingView.switchButton.isChecked = false
            }
            ThemeSettings.setThemeInt(1)
            setLight()
        }
    }

    /**
     * 深色
     * @param fromAuto 是否自动切换皮肤（系统模式）
     */
    private fun applyDarkTheme(fromAuto: Boolean) {
        // Mirrors applyLightTheme. For example, with stored theme 1 and a tap on fc: the switch is
        // unchecked if it was on, the theme int becomes 0, and setDark is called. With stored
        // theme 0 nothing happens.
        if (ThemeSettings.getThemeInt() == 1) {
            if (bindingView.switchButton.isChecked && !fromAuto) {
                bindingView.switchButton.isChecked = false
            }
            ThemeSettings.setThemeInt(0)
            setDark()
        }
    }

    /**
     * Id zn selects light and fc selects dark. Taps on any other view are ignored.
     */
    override fun onClick(view: View) {
        // 浅色
        if (view.id == R.id.zn) {
            applyLightTheme(false)
            return
        }
        // 深色
        if (view.id == R.id.fc) {
            applyDarkTheme(false)
        }
    }

    /**
     * Runs on every return to the screen, so changes made elsewhere to the auto flag or the theme
     * int show up here. The switch is synced only on Android 10+, where it is visible.
     */
    override fun onResume() {
        super.onResume()
        // 仅 Android 10+ 同步“跟随系统”开关
        if (isAndroid10OrLater) {
            bindingView.switchButton.isChecked = ThemeSettings.isThemeAuto()
        }

        // Theme 0 (dark) loads drawables xe/ye and colors V3/W4 through StockUtils helpers. Any
        // other value sets drawables Be/ze by resource id and uses colors X3/Y4.
        if (ThemeSettings.getThemeInt() == 0) {
            // 深色
            bindingView.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                StockUtils.getDrawable2(
                    this@ThemeActivity,
                    R.drawable.xe
                ), null, null, null
            )
            bindingView.titleText.setTextColor(
                StockUtils.getColorCompat(
                    this@ThemeActivity,
                    R.color.V3
                )
            )
            bindingView.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                StockUtils.getDrawable2(
                    this@ThemeActivity,
                    R.drawable.ye
                ), null, null, null
            )
            bindingView.textView.setTextColor(
                StockUtils.getColor(
                    this@ThemeActivity,
                    R.color.W4
                )
            )
        } else {
            // 浅色
            bindingView.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.Be,
                0,
                0,
                0
            )
            bindingView.textView.setTextColor(
                StockUtils.getColor(
                    this@ThemeActivity,
                    R.color.X3
                )
            )
            bindingView.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ze, 0, 0, 0
            )
            bindingView.titleText.setTextColor(
                StockUtils.getColor(
                    this@ThemeActivity,
                    R.color.Y4
                )
            )
        }
    }

    /**
     * 皮肤转换成功状态接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun themeSuccess(themeSuccess: ThemeSuccess?) {
        // A null event changes nothing. Theme 1 applies the light label styling with dark
        // status-bar font, and any other value applies the dark styling with light font. In both
        // branches init() comes last so that the font and transparency settings are applied
        // together.
        if (themeSuccess != null) {
            if (ThemeSettings.getThemeInt() == 1) {
                bindingView.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.Be,
                    0,
                    0,
                    0
                )
                bindingView.textView.setTextColor(StockUtils.getColor(this@ThemeActivity, R.color.X3))
                bindingView.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ze,
                    0,
                    0,
                    0
                )
                bindingView.titleText.setTextColor(StockUtils.getColor(this@ThemeActivity, R.color.Y4))
                mImmersionBar.statusBarDarkFont(true)
                mImmersionBar.transparentStatusBar()
                mImmersionBar.init()
            } else {
                bindingView.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.xe,
                    0,
                    0,
                    0
                )
                bindingView.titleText.setTextColor(StockUtils.getColor(this@ThemeActivity, R.color.V3))
                bindingView.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ye,
                    0,
                    0,
                    0
                )
                bindingView.textView.setTextColor(StockUtils.getColor(this@ThemeActivity, R.color.W4))
                mImmersionBar.statusBarDarkFont(false)
                mImmersionBar.transparentStatusBar()
                mImmersionBar.init()
            }
        }
    }
}
