package views.imagewatcher

import android.app.Activity
import android.view.ViewGroup
import android.widget.ImageView
import android.util.SparseArray

/**
 * 把 ImageWatcher 挂到页面的内容层上，第一次 show 时才创建
 */
class ImageWatcherHelper private constructor(private val activity: Activity, private val loader: ImageWatcher.Loader) {
    private var translucentStatus = 0
    private var errorImageRes = 0
    private var onPictureLongPressListener: ImageWatcher.OnPictureLongPressListener? = null
    private var indexProvider: ImageWatcher.IndexProvider? = null
    private var loadingUIProvider: ImageWatcher.LoadingUIProvider? = null
    private var imageWatcher: ImageWatcher? = null

    fun setTranslucentStatus(statusBarHeight: Int): ImageWatcherHelper {
        translucentStatus = statusBarHeight
        return this
    }

    fun setErrorImageRes(resId: Int): ImageWatcherHelper {
        errorImageRes = resId
        return this
    }

    fun setOnPictureLongPressListener(listener: ImageWatcher.OnPictureLongPressListener): ImageWatcherHelper {
        onPictureLongPressListener = listener
        return this
    }

    fun setIndexProvider(provider: ImageWatcher.IndexProvider): ImageWatcherHelper {
        indexProvider = provider
        return this
    }

    fun setLoadingUIProvider(provider: ImageWatcher.LoadingUIProvider): ImageWatcherHelper {
        loadingUIProvider = provider
        return this
    }

    fun show(i: ImageView, imageGroupList: SparseArray<ImageView>?, urlList: List<Any>?) {
        val watcher = imageWatcher ?: ImageWatcher(activity).also {
            it.loader = loader
            it.errorImageRes = errorImageRes
            it.onPictureLongPressListener = onPictureLongPressListener
            it.indexProvider = indexProvider
            it.loadingUIProvider = loadingUIProvider
            it.setPadding(0, translucentStatus, 0, 0)
            activity.findViewById<ViewGroup>(android.R.id.content).addView(
                it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            imageWatcher = it
        }
        watcher.show(i, imageGroupList, urlList)
    }

    fun handleBackPressed(): Boolean = imageWatcher?.handleBackPressed() ?: false

    companion object {
        @JvmStatic
        fun with(activity: Activity?, loader: ImageWatcher.Loader): ImageWatcherHelper {
            return ImageWatcherHelper(activity ?: throw NullPointerException("activity == null"), loader)
        }
    }
}
