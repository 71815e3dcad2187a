/*
 * Shows a tappable image whose background depends on the market; tapping it opens a web page in
 * WebViewActivity.
 */
package views

import activity.WebViewActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.sylelix.mp.R
import http.ApiClients

class HqkView(mContext: Context) : LinearLayout(mContext, null, 0) {

    /**
     * Lazy, so the lookup runs on first use, after init has inflated the layout.
     */
    private val adIv: View by lazy { findViewById<View>(R.id.Ge) }

    init {
        LayoutInflater.from(mContext).inflate(R.layout.g3, this, true)
        findViewById<View>(R.id.Ge).setOnClickListener { openMyMarket(mContext, it) }
    }

    fun setData(market: String) {
        // Only the exact string "HKEX" selects R1; any other value selects X1.
        if ("HKEX" == market) adIv.setBackgroundResource(R.mipmap.R1) else adIv.setBackgroundResource(
            R.mipmap.X1
        )
    }

    companion object {
        /**
         * In the companion, so it can be called without an instance.
         */
        fun openMyMarket(context: Context, view: View) {
            val bundle = Bundle()
            bundle.putString("url", ApiClients.getBaseUrl() + "/app_page/#/dashboard/myMarket")
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
