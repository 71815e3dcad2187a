/*
 * Lets the user pick one of two up/down settings with radio buttons and stores the choice in
 * UpDownSettings. Each change loads a skin chosen from both that choice and the current theme,
 * then posts SwitchSuccess on EventBus.
 */
package activity

import android.os.Bundle
import app.ThemeSettings
import app.UpDownSettings
import base.BaseActivity
import com.sylelix.mp.R
import com.sylelix.mp.databinding.RadioGroupBinding
import event.SwitchSuccess
import org.greenrobot.eventbus.EventBus
import skin.support.SkinCompatManager

class SetUpDownActivity(private val layoutRes: Int = R.layout.b1) : BaseActivity<RadioGroupBinding>() {
    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initData() {
    }

    override fun initView(bundle: Bundle?) {
        // A stored value of 1 checks secondRadioButton, and any other value checks radioButton.
        if (UpDownSettings.getUpDown() == 1) {
            bindingView.secondRadioButton.isChecked = true
        } else {
            bindingView.radioButton.isChecked = true
        }
        // The listener is attached after the initial check, so setting the initial state neither
        // reloads a skin nor posts an event.
        bindingView.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.sa) {
                if (ThemeSettings.getThemeInt() == 0) {
                    SkinCompatManager.getInstance().loadSkin("lzhd", 1)
                } else {
                    SkinCompatManager.getInstance().loadSkin("whitelzhd", 1)
                }
                UpDownSettings
                    .setUpDown(1)
                // SwitchSuccess is posted last in both branches, after the setting is stored and
                // the skin load is started.
                EventBus.getDefault()
                    .post(SwitchSuccess())
            } else {
                UpDownSettings.setUpDown(0)
                if (ThemeSettings.getThemeInt() == 0) {
                    SkinCompatManager.getInstance().restoreDefaultTheme()
                } else {
                    SkinCompatManager.getInstance().loadSkin("white", 1)
                }
                EventBus.getDefault()
                    .post(SwitchSuccess())
            }
        }
    }

    override fun network(status: Int) {
        // Only status 1 hides the tip. Every other status shows it.
        if (status == 1) {
            bindingView.baseBar.hideTip()
        } else {
            bindingView.baseBar.showTip()
        }
    }
}
