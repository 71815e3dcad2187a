/*
 * Both texts are set once in initView, and a missing extra shows as empty text. The screen loads
 * no data and ignores network status changes.
 */
package activity

import android.os.Bundle
import base.BaseActivity
import com.sylelix.mp.R
import com.sylelix.mp.databinding.TripleTextBinding

/**
 * 推送消息详情：显示 Bundle 里的 "title" 和 "content"
 */
class PushNewsDetailsActivity(private val layoutRes: Int = R.layout.M8) : BaseActivity<TripleTextBinding>() {
    override fun getLayoutRes(): Int = layoutRes

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.titleText.text = intentExtras.getString("title") ?: ""
        bindingView.subtitleText.text = intentExtras.getString("content") ?: ""
    }

    override fun initData() {
    }

    override fun network(status: Int) {
    }
}
