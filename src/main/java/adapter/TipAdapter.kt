/*
 * Lists tip strings; an item containing the text #333FAD is rendered as HTML, any other as plain
 * text. Tapping the row at position 0 opens LoginActivity when no token is stored, otherwise
 * WebViewActivity at the API base URL plus the myMarket page path. Taps on other rows do nothing.
 * Each bind also asks the text view for focus one second later.
 */
package adapter

import activity.LoginActivity
import activity.WebViewActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.UserPrefs
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import http.ApiClients

class TipAdapter(private val mContext: Context, data: MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.S3, data) {

    /**
     * The position is read at tap time, so it reflects where the row is now. TextUtils.isEmpty
     * treats a null token as empty.
     */
    private fun onTipClick(holder: BaseViewHolder, tipAdapter: TipAdapter, view: View) {
        if (holder.layoutPosition == 0){
            if (TextUtils.isEmpty(UserPrefs.getToken())) {
                val intent = Intent(tipAdapter.mContext, LoginActivity::class.java)
                tipAdapter.mContext.startActivity(intent)
            } else {
                val b = Bundle()
                b.putString("url", ApiClients.getBaseUrl() + "/app_page/#/dashboard/myMarket")
                tipAdapter.mContext.startActivity(Intent(tipAdapter.mContext, WebViewActivity::class.java).putExtras(b))
            }
        }
    }
    private fun focusView(textView: TextView){
        textView.requestFocus()
    }
    override fun convert(holder: BaseViewHolder, item: String) {
        val text = holder.getView<TextView>(R.id.Rj)
        val holder_layout = holder.getView<LinearLayout>(R.id.q9)


        if (item.contains("#333FAD")) {
            // Flag 0 is Html.FROM_HTML_MODE_LEGACY.
            text.text = Html.fromHtml(item,0)
        } else {
            text.text = item
        }
        // Set on every bind, so the listener replaces the one left by the row's previous item.
        holder_layout.setOnClickListener { onTipClick(holder, this, it) }
        // The request is posted, so it runs 1000 ms after the bind on the view's message queue
        // rather than during the bind.
        text.postDelayed({focusView(text)}, 1000)
    }
}
