/*
 * Screen with two clickable rows that open NodeListActivity with a "type" extra of 0 or 1, and two
 * labels refreshed from AppConfig node settings on every resume.
 */
package activity

import android.os.Bundle
import android.view.View
import app.AppConfig
import app.LanguageConfig
import base.BaseActivity
import com.sylelix.mp.R
import com.sylelix.mp.databinding.TitleBarBinding
import utils.StockUtils

/**
 * Every constructor parameter has a default, so Kotlin generates the no-argument constructor that
 * Android needs to create the activity.
 */
class SetNodeActivity(private val layoutRes: Int = R.layout.B0) : BaseActivity<TitleBarBinding>(),
    View.OnClickListener {
    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initData() {
    }

    /**
     * Both layouts report to onClick through this activity.
     */
    override fun initView(bundle: Bundle?) {
        bindingView.rightLayout.setOnClickListener(this)
        bindingView.leftLayout.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Clicks on any other view id are ignored.
        when (v.id) {
            R.id.Fe -> {
                val bundle = Bundle()
                bundle.putInt("type", 0)
                baseStartActivity(NodeListActivity::class.java, bundle, false)
            }

            R.id.Yb -> {
                val bundle = Bundle()
                bundle.putInt("type", 1)
                baseStartActivity(NodeListActivity::class.java, bundle, false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // When automatic selection is on, a fixed string resource is shown; otherwise the host
        // name is localized to the current language. Running this in onResume shows changes made
        // on another screen once this one comes back to the front.
        bindingView.titleText.text = if (AppConfig.isAutomaticNodeQuotes) StockUtils.getStringRes(this, R.string.aA) else StockUtils.getTransLocalized(AppConfig.hostQuotesName, LanguageConfig.language)
        bindingView.actionText.text = if (AppConfig.isAutomaticNodeNews) StockUtils.getStringRes(this, R.string.aA) else StockUtils.getTransLocalized(AppConfig.hostNewSname, LanguageConfig.language)
    }

    override fun network(status: Int) {
    }
}
