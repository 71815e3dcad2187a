/*
 * Shows a paged list of comments for one security, named by the symbol, market and security type
 * arguments, and lets a logged-in user like or reply to a comment. loadComments fetches one page
 * on the IO dispatcher through requestComments, then loadPageSuccess or loadPageFailure updates
 * the adapter on the main thread and reports the outcome to the host context through
 * SwitchCallback. The shared page counter is reset to 1 by onResume, refresh and a sent reply, and
 * moves forward only after a non-empty page arrives. Both network calls pass through checkResult,
 * which turns error codes into messages, login redirects or EventBus events. Tapping a thumbnail
 * opens a full-screen image viewer, and handleBackPressed2 can close it.
 */
package fragment

import activity.CommentActivity
import activity.LoginActivity
import activity.LoginCounterActivity
import adapter.CommentAdapter
import app.AppConstants
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import base.BaseFragment
import bean.CommentBean
import bean.PageListBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylelix.mp.R
import com.sylelix.mp.databinding.RecyclerImageBinding
import com.orhanobut.hawk.Hawk
import com.wx.goodview.GoodView
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils
import java.lang.ref.WeakReference
import views.imagewatcher.CustomDotIndexProvider
import views.imagewatcher.CustomLoadingUIProvider
import views.imagewatcher.GlideSimpleLoader
import views.imagewatcher.ImageWatcher
import views.imagewatcher.ImageWatcherHelper
import views.imagewatcher.MessagePicturesLayout

class CommentFragment(private val layoutRes: Int = R.layout.recycler_image) : BaseFragment<RecyclerImageBinding>(), View.OnClickListener,
    MessagePicturesLayout.Callback,
    ImageWatcher.OnPictureLongPressListener {

    private var symbol = ""
    private var market = ""
    private var securityType: String = ""
    /**
     * Next page number to request; it moves forward only when a page comes back non-empty.
     */
    private var page = 1
    /**
     * The latest load coroutine; it is cancelled only when a page-1 load starts, so a stale
     * request cannot overwrite a fresh list.
     */
    private var loadJob: Job? = null

    private val adapter: CommentAdapter by lazy {
        // Starts with no data, and receives the same CommentDialogFragment instance that handles
        // replies.
        CommentAdapter(R.layout.item_comment, null, childFragmentManager, presenter)
    }
    /**
     * One reply dialog is reused for every comment; onCommentItemChildClick checks isAdded so it
     * is never shown twice at once.
     */
    private val presenter: CommentDialogFragment by lazy { CommentDialogFragment() }
    private val goodView: GoodView by lazy { GoodView(mContext) }
    private val imageWatcherHelper by lazy {
        ImageWatcherHelper.with(activity, GlideSimpleLoader())
            .setTranslucentStatus(0)
            .setErrorImageRes(R.mipmap.ic_image_error)
            .setOnPictureLongPressListener(this)
            .setIndexProvider(CustomDotIndexProvider())
            .setLoadingUIProvider(CustomLoadingUIProvider())
    }

    private val contextRef by lazy { WeakReference<Context>(mContext) }

    /**
     * The host context must implement SwitchCallback; the cast runs on first use, in
     * loadPageSuccess or loadPageFailure.
     */
    val switchCallback by lazy { contextRef.get() as SwitchCallback }

    override fun getLayoutRes(): Int = layoutRes

    override fun initData() {
    }

    override fun initView() {
        val argumentBundle = argumentBundle
        symbol = argumentBundle.getString("symbol") ?: ""
        market = argumentBundle.getString("market") ?: ""
        // securityType falls back to "1" when the argument is missing, while symbol and market
        // fall back to empty strings.
        securityType = argumentBundle.getString("securityType", "1")

        // Only these two child views are routed to onCommentItemChildClick.
        adapter.addChildClickViewIds(R.id.ll_like, R.id.tv_reply)
        adapter.setOnItemChildClickListener { baseAdapter, view, position ->
            onCommentItemChildClick(baseAdapter, view, position)
        }
        adapter.setCallback(this)
        (bindView.recyclerView.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
        bindView.recyclerView.layoutManager = LinearLayoutManager(context)
        bindView.recyclerView.adapter = adapter
        // After a reply is sent, the list reloads from page 1 and is replaced.
        presenter.setOnSendListener(object : CommentDialogFragment.OnSendListener {
            override fun onSend() {
                page = 1
                loadComments()
            }
        })
        // onClick acts only on the R.id.tv_comment id.
        bindView.titleText.setOnClickListener(this)
        // Load-more reuses loadComments with the current page, which is above 1 here, so it never
        // cancels a running refresh.
        adapter.loadMoreModule.setOnLoadMoreListener { loadComments() }
    }

    /**
     * Records the status, and starts the first load only when the fragment is shown, the status is
     * 1 and data has not yet been initiated.
     */
    override fun network(status: Int) {
        mNetworkStatus = status
        if (isShow && status == 1 && !isDataInitiated) {
            loadComments()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_comment -> {
                // Logged-in users open CommentActivity with the same three identifiers; other
                // users are sent to login.
                if (isLogin()) {
                    val bundle = Bundle()
                    bundle.putString("symbol", symbol)
                    bundle.putString("market", market)
                    bundle.putString("securityType", securityType)
                    startActivity(CommentActivity::class.java, bundle)
                } else {
                    startActivity(LoginActivity::class.java)
                }
            }
        }
    }

    /**
     * Every resume reloads from page 1, so the list is replaced rather than appended to.
     */
    override fun onResume() {
        super.onResume()
        page = 1
        loadComments()
    }

    /**
     * Long-press, add and delete picture callbacks are required by the interfaces but do nothing
     * here.
     */
    override fun onPictureLongPress(v: ImageView, data: Any?, position: Int) {}

    override fun addPicture() {}

    override fun delPicture(position: Int) {}

    override fun onThumbPictureClick(imageView: ImageView, imageViews: SparseArray<ImageView>?, list: List<Any>?) {
        imageWatcherHelper.show(imageView, imageViews, list)
    }

    /**
     * Returns true only when the fragment is shown and the image viewer consumed the back press;
     * false leaves back handling to the caller.
     */
    fun handleBackPressed2(): Boolean {
        return isShow && imageWatcherHelper.handleBackPressed()
    }

    /**
     * Does nothing while the fragment is not shown.
     */
    fun refresh() {
        if (isShow) {
            page = 1
            loadComments()
        }
    }

    /**
     * The local like state changes only when the request returns code 1; on failure checkResult
     * handles feedback and the item stays unchanged.
     */
    private fun likeComment(view: View, commentId: Int) {
        lifecycleScope.launch {
            val map = JSONObject()
            map["commentId"] = commentId
            val result = withContext(Dispatchers.IO) {
                requestLike(mContext, true, map)
            }
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    updateLikeState(view, commentId)
                }
            }
        }
    }

    private fun loadComments() {
        // Copying the page into a local value means the coroutine and its handlers all use the
        // number that was requested, even if this.page changes before the response arrives.
        val page = this.page
        // A refresh cancels an unfinished load-more, but a load-more never cancels a refresh.
        if (page == 1) loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            val map = JSONObject()
            map["symbol"] = symbol
            map["market"] = market
            map["securityType"] = securityType
            map["page"] = page
            val result = withContext(Dispatchers.IO) { requestComments(mContext, true, map) }
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    loadPageSuccess(result, page)
                }
            } else {
                withContext(Dispatchers.Main) {
                    loadPageFailure(page)
                }
            }
        }
    }

    /**
     * Example: page 1 returns 20 items, so the list is replaced and page becomes 2. Page 2 then
     * returns an empty list, so loadMoreEnd is called and page stays 2.
     */
    private fun loadPageSuccess(result: bean.HttpResult<PageListBean<CommentBean>>, page: Int) {
        //加载成功后回调给activity
        switchCallback.onLoadStateChanged(true)
        if (page == 1) {
            // An empty first page hides the list and shows the empty view.
            if (result.data?.list.isNullOrEmpty()) {
                bindView.recyclerView.visibility = View.GONE
                bindView.statusView.emptyRoot.visibility = View.VISIBLE
            } else {
                bindView.recyclerView.visibility = View.VISIBLE
                bindView.statusView.emptyRoot.visibility = View.GONE
            }
            adapter.setList(result.data?.list)
        } else {
            if (result.data?.list.isNullOrEmpty()) {
                // An empty later page marks the end of the data, so no further load-more is
                // requested.
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.loadMoreModule.loadMoreComplete()
                result.data?.list?.let { adapter.addData(it) }
            }
        }
        if (!result.data?.list.isNullOrEmpty()) {
            ++this.page
        }
    }

    /**
     * A failed first page leaves the current list and its visibility as they were; only later
     * pages mark load-more as failed.
     */
    private fun loadPageFailure(page: Int) {
        switchCallback.onLoadStateChanged(false)
        if (page > 1) {
            adapter.loadMoreModule.loadMoreFail()
        }
    }

    /**
     * Any thrown error becomes an error HttpResult through ErrorResultFactory, so the caller
     * always gets a result to inspect. The context argument is used for error handling, while the
     * API client uses mContext.
     */
    private suspend fun requestComments(context: Context?, isShowTip: Boolean, param: JSONObject): bean.HttpResult<PageListBean<CommentBean>> {
        val result = try {
            ApiClients.getDefaultApi(mContext).getCommentIndex(param)
        } catch (e: Throwable) {
            val errorResult = HttpErrorHandler.ErrorResultFactory.create<PageListBean<CommentBean>>(context, e)
            LogUtils.logWithTag("ApiCaller", e.message)
            errorResult
        }
        return checkResult(context, result, isShowTip)
    }

    /**
     * Uses the same pattern as requestComments, but for the like endpoint, with an untyped
     * payload.
     */
    private suspend fun requestLike(context: Context?, isShowTip: Boolean, params: JSONObject): bean.HttpResult<Any?> {
        val result = try {
            ApiClients.getDefaultApi(mContext).likeComment(params)
        } catch (e: Throwable) {
            val errorResult = HttpErrorHandler.ErrorResultFactory.create<Any?>(context, e)
            LogUtils.logWithTag("ApiCaller", e.message)
            errorResult
        }
        return checkResult(context, result, isShowTip)
    }

    // 按错误码处理失败结果，结果本身原样返回
    private suspend fun <T> checkResult(context: Context?, result: bean.HttpResult<T>, isShowTip: Boolean): bean.HttpResult<T> {
        // A success code skips all error handling.
        if (result.code == 1) {
            return result
        }
        when (result.code) {
            // Parse errors are only logged and show nothing to the user.
            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.logError("---->\u6570\u636e\u62c9\u53d6\u5931\u8d25")
                return result
            }
            // A 401 always redirects to login. The codes 402, 1110301 and 1100201 open
            // LoginCounterActivity with types 0, 1 and 2, but only when isShowTip is true.
            401 -> withContext(Dispatchers.Main) { redirectToLogin(context, result) }
            402 -> if (isShowTip) withContext(Dispatchers.Main) { redirectToLoginCounter(context, result, 0) }
            500 -> withContext(Dispatchers.Main) { StockUtils.showMessage("server error") }
            400 -> withContext(Dispatchers.Main) { StockUtils.showMessage("param error") }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // Unknown errors show their message only when the stored networkStatus, which
                // defaults to 1, equals 1.
                if (Hawk.get("networkStatus", 1) == 1) withContext(Dispatchers.Main) { StockUtils.showMessage(result.msg) }
            }
            // Timeout, IO and 504 errors are only logged.
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.log("\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
            HttpErrorHandler.CODE_IO -> LogUtils.logError("IO\u5f02\u5e38")
            504 -> LogUtils.log("\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
            1110301 -> if (isShowTip) withContext(Dispatchers.Main) { redirectToLoginCounter(context, result, 1) }
            1100201 -> if (isShowTip) withContext(Dispatchers.Main) { redirectToLoginCounter(context, result, 2) }
            else -> if (!AppConstants.ErrorCodeWhitelist.codes().contains(result.code)) {
                // A code outside the whitelist shows its msg; a null msg shows nothing.
                result.msg?.let {
                    withContext(Dispatchers.Main) {
                        StockUtils.showMessage(it)
                    }
                }
            } else {//全局错误码交由事件总线处理
                EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
            }
        }
        return result
    }

    /**
     * Does nothing when context is null; the error code is passed to the login screen as the
     * "code" extra.
     */
    private fun redirectToLogin(context: Context?, result: bean.HttpResult<*>) {
        context?.let {
            val intent = Intent(it, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }

    /**
     * type tells LoginCounterActivity which error code triggered it: 0, 1 or 2.
     */
    private fun redirectToLoginCounter(context: Context?, result: bean.HttpResult<*>, type: Int) {
        context?.let {
            val intent = Intent(it, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            bundle.putInt("type", type)
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }

    /**
     * Looks the item up by comment id rather than by position, because the list may have been
     * reloaded while the request was running. Example: if isFabulous is 0 and fabulousNum is 5, it
     * becomes 1 and 6 and the "+1" animation plays.
     */
    private fun updateLikeState(view: View, commentId: Int) {
        val list = adapter.data
        val index = list.indexOfFirst { it.id == commentId }
        if (index < 0) return
        val data = list[index]
        if (data.isFabulous == 0) {
            goodView.setTextInfo("+1", mContext.getColor(R.color.like_color), 14)
            goodView.show(view)
            data.isFabulous = 1
            data.fabulousNum = data.fabulousNum + 1
        } else {
            // When unliking, the count is clamped so it never drops below 0.
            val count = if (data.fabulousNum - 1 < 0) 0 else data.fabulousNum - 1
            data.fabulousNum = count
            data.isFabulous = 0
        }
        // Change animations were turned off in initView, so the row rebinds without a change
        // animation.
        adapter.notifyItemChanged(index)
    }

    /**
     * Liking requires login. A reply passes the comment id twice plus the author id, using 0 when
     * userInfo is null, and the hint is the reply string followed by the nickname.
     */
    private fun onCommentItemChildClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position)
        when (view.id) {
            R.id.ll_like -> {
                if (isLogin()) {
                    likeComment(view, item.id)
                } else {
                    startActivity(LoginActivity::class.java)
                }
            }
            R.id.tv_reply -> {
                val id = item.id
                if (!presenter.isAdded) {
                    presenter.setCommentInfo(id, item.userInfo?.id ?: 0, id)
                    presenter.setHint("${StockUtils.getStringRes(context, R.string.reply)} ${item.userInfo?.nickname ?: ""}")
                    presenter.show(childFragmentManager, "CommentFragment")
                }
            }
        }
    }

    /**
     * Receives true after each successful page load and false after each failed one.
     */
    interface SwitchCallback {
        fun onLoadStateChanged(isLoadSuccess: Boolean)
    }
}
