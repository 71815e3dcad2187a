package views.imagewatcher

import android.content.Context
import android.view.View
import android.widget.ProgressBar

/**
 * 大图加载中显示转圈
 */
class CustomLoadingUIProvider : ImageWatcher.LoadingUIProvider {
    override fun initialView(context: Context): View = ProgressBar(context).apply { visibility = View.GONE }

    override fun start(loadView: View) {
        loadView.visibility = View.VISIBLE
    }

    override fun stop(loadView: View) {
        loadView.visibility = View.GONE
    }
}
