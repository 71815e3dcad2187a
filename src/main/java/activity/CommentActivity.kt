package activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.alibaba.fastjson.JSONObject
import com.sylelix.mp.R
import com.sylelix.mp.databinding.EditTextBarBinding
import http.ApiClients
import http.callApi
import kotlinx.coroutines.launch

/**
 * Writes a new post in a stock's discussion (opened from the discussion tab and the IPO detail
 * page with the stock's symbol, market and securityType). The bar's right title sends the text;
 * an empty text sends nothing, and the screen closes once the post is accepted.
 */
class CommentActivity(private val layoutRes: Int = R.layout.p0) : BaseActivity<EditTextBarBinding>(), View.OnClickListener {

    override fun getLayoutRes(): Int = layoutRes

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The layout is the nickname screen's too: this screen names itself, its input and its send.
        bindingView.toolbar.title.setText(R.string.comment_post_title)
        bindingView.toolbar.rightTitle.setText(R.string.comment_post)
        bindingView.inputEdit.setHint(R.string.comment_post_hint)
        bindingView.toolbar.rightTitle.setOnClickListener(this)
    }

    override fun network(status: Int) {
        // Status 1 hides the toolbar tip, and any other value shows it.
        if (status == 1) {
            bindingView.toolbar.hideTip()
        } else {
            bindingView.toolbar.showTip()
        }
    }

    override fun onClick(view: View) {
        val content = bindingView.inputEdit.text.toString().trim()
        if (content.isEmpty()) return
        val params = JSONObject()
        params["symbol"] = intentExtras.getString("symbol", "")
        params["market"] = intentExtras.getString("market", "")
        params["securityType"] = intentExtras.getString("securityType", "")
        params["content"] = content
        lifecycleScope.launch {
            // callApi shows the errors and opens the login screens the result code asks for.
            val result = callApi(this@CommentActivity) { ApiClients.getDefaultApi(this@CommentActivity).setComment(params) }
            if (result.code == 1) {
                finish()
            }
        }
    }
}
