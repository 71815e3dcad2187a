package views.imagewatcher

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * 全屏看大图：盖在页面上，左右滑动切换，点击关闭，长按回调 OnPictureLongPressListener
 */
class ImageWatcher(context: Context) : FrameLayout(context) {
    private val pager = ViewPager(context)
    private var dataList: List<Any> = emptyList()
    internal var loader: Loader? = null
    internal var errorImageRes = 0
    internal var onPictureLongPressListener: OnPictureLongPressListener? = null
    internal var indexProvider: IndexProvider? = null
    internal var loadingUIProvider: LoadingUIProvider? = null
    private var indexView: View? = null

    init {
        setBackgroundColor(Color.BLACK)
        visibility = GONE
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                indexView?.let { indexProvider?.onPageChanged(this@ImageWatcher, position, dataList) }
            }
        })
    }

    fun show(i: ImageView, imageGroupList: SparseArray<ImageView>?, urlList: List<Any>?) {
        dataList = urlList ?: return
        var position = 0
        imageGroupList?.let {
            for (k in 0 until it.size()) if (it.valueAt(k) === i) position = it.keyAt(k)
        }
        if (indexView == null) {
            indexView = indexProvider?.initialView(context)?.also { addView(it) }
        }
        pager.adapter = ImagePagerAdapter()
        pager.setCurrentItem(position, false)
        indexView?.let { indexProvider?.onPageChanged(this, position, dataList) }
        visibility = VISIBLE
    }

    /** 正在看大图时返回键先关闭大图 */
    fun handleBackPressed(): Boolean {
        if (visibility == VISIBLE) {
            visibility = GONE
            return true
        }
        return false
    }

    private inner class ImagePagerAdapter : PagerAdapter() {
        override fun getCount(): Int = dataList.size

        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = FrameLayout(container.context)
            val imageView = ImageView(container.context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
            page.addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            val loadingView = loadingUIProvider?.initialView(container.context)?.also {
                page.addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
            }
            imageView.setOnClickListener { handleBackPressed() }
            imageView.setOnLongClickListener {
                onPictureLongPressListener?.onPictureLongPress(imageView, dataList[position], position)
                true
            }
            loader?.load(container.context, dataList[position], object : LoadCallback {
                override fun onResourceReady(resource: Drawable) {
                    loadingView?.let { loadingUIProvider?.stop(it) }
                    imageView.setImageDrawable(resource)
                }

                override fun onLoadStarted(placeholder: Drawable?) {
                    loadingView?.let { loadingUIProvider?.start(it) }
                    imageView.setImageDrawable(placeholder)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    loadingView?.let { loadingUIProvider?.stop(it) }
                    if (errorDrawable != null) imageView.setImageDrawable(errorDrawable)
                    else if (errorImageRes != 0) imageView.setImageResource(errorImageRes)
                }
            })
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }

    interface OnPictureLongPressListener {
        fun onPictureLongPress(v: ImageView, data: Any?, position: Int)
    }

    interface Loader {
        fun load(context: Context, uri: Any?, lc: LoadCallback)
    }

    interface LoadCallback {
        fun onResourceReady(resource: Drawable)

        fun onLoadStarted(placeholder: Drawable?)

        fun onLoadFailed(errorDrawable: Drawable?)
    }

    /** 页码指示 */
    interface IndexProvider {
        fun initialView(context: Context): View

        fun onPageChanged(imageWatcher: ImageWatcher, position: Int, dataList: List<Any>)
    }

    /** 加载中的提示 */
    interface LoadingUIProvider {
        fun initialView(context: Context): View

        fun start(loadView: View)

        fun stop(loadView: View)
    }
}
