/*
 * Lets the user pick automatic language or one of three fixed languages from a radio group, and
 * restarts the app on MainActivity after a pick. initView first checks the button that matches the
 * stored LanguageConfig state. It then attaches the change listener, which writes the language
 * code and auto flag to LanguageConfig before navigating. network toggles a tip on the base bar
 * from a connectivity state value.
 */
package activity

import android.content.Intent
import android.os.Bundle

import app.LanguageConfig

import base.BaseActivity

import com.sylelix.mp.R
import com.sylelix.mp.databinding.FragmentRadioBinding

import utils.AppLanguage
import utils.StockUtils

class LanguageActivity(inRes: Int = R.layout.fragment_radio) :
    BaseActivity<FragmentRadioBinding>() {

    private val layoutId: Int = inRes

    override fun getLayoutRes() = layoutId

    override fun initView(savedInstanceState: Bundle?) {
        // If the stored code matches none of the three languages, no button is checked.
        if (LanguageConfig.isAutoLanguage) {
            bindingView.firstRadioButton.isChecked = true
        } else {
            val current = LanguageConfig.language
            when (current) {
                AppLanguage.CHINESE.resolveCode() -> {
                    bindingView.thirdRadioButton.isChecked = true
                }

                AppLanguage.ENGLISH.resolveCode() -> {
                    bindingView.secondRadioButton.isChecked = true
                }

                AppLanguage.TC.resolveCode() -> {
                    bindingView.fourthRadioButton.isChecked = true
                }
            }
        }
        // The buttons are checked before this listener is attached, so restoring the saved choice
        // does not apply it again or restart.
        val language = this
        bindingView.radioGroup.setOnCheckedChangeListener { _, id ->
            when (id) {
                // Only the default choice sets the auto flag to true; the three fixed languages
                // clear it.
                R.id.W -> language.applyLanguage(
                    AppLanguage.DEFAULT.resolveCode(),
                    true,
                )

                R.id.Y4 -> language.applyLanguage(
                    AppLanguage.CHINESE.resolveCode(),
                    false,
                )

                R.id.Cp -> language.applyLanguage(
                    AppLanguage.ENGLISH.resolveCode(),
                    false,
                )

                R.id.Dp -> language.applyLanguage(
                    AppLanguage.TC.resolveCode(),
                    false,
                )
            }
        }
    }

    private fun navigateToMain() {
        startActivity(Intent(this, MainActivity::class.java).apply {
            // CLEAR_TASK with NEW_TASK finishes every activity in the current task, so
            // MainActivity starts as the new root and the "isSkip" extra goes with it.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("isSkip", true)
        })
        window.navigationBarColor = StockUtils.getColor(this, R.color.c0)
        finish()
    }

    /**
     * Both settings are stored before navigating, so MainActivity reads the new values when it
     * starts.
     */
    private fun applyLanguage(code: String, autoLanguage: Boolean) {
        LanguageConfig.language = code
        LanguageConfig.isAutoLanguage = autoLanguage
        navigateToMain()
    }

    override fun initData() {
    }

    /**
     * Only state 1 hides the tip; any other value shows it.
     */
    override fun network(state: Int) {
        if (state == 1) {
            bindingView.baseBar.hideTip()
        } else {
            bindingView.baseBar.showTip()
        }
    }
}
