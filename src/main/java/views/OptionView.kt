/*
 * Renders a watchlist of quotes in a RecyclerView under a header of sortable columns, or a
 * two-column recommend grid, and keeps the header and the rows' scrollable columns at the same
 * horizontal offset. Touches are taken over once a drag is clearly horizontal. A drag sets
 * mMoveOffsetX directly, and a fast release starts a fling that a WeakHandler steps every 10 ms
 * with decaying speed. Sort field, sort direction and the change-or-gain display field live in
 * UserPrefs. Header clicks cycle the direction DESC, ASC, none, save it, redraw the arrows and ask
 * onCallback to sort, while applySkin rebuilds the header for the current optionStyle from the
 * stored values. initOption or initRecommend attaches the adapter, and until initOption has run a
 * drag moves only the header.
 */
package views

import activity.StockDetailLandActivity
import activity.StockDetailsActivity
import adapter.OptionalsAdapter2
import adapter.OptionalsAdapter3
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.UserPrefs
import bean.OptionalsBean
import bean.SelectBean
import com.sylelix.mp.R
import com.sylelix.mp.databinding.ContentLayoutBinding
import popWindow.OptionEditPopWindow
import popWindow.OptionStylePopWindow
import razerdp.basepopup.BasePopupWindow
import skin.support.widget.SkinCompatRelativeLayout
import utils.StockUtils
import utils.WeakHandler
import views.decoration.OptionRecommendDecoration
import kotlin.math.abs

/**
 * A RelativeLayout that takes part in skin switching and handles its own clicks through onClick.
 * The layout attributes read in init fix which header set it uses and which detail screen a row
 * opens.
 */
class OptionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SkinCompatRelativeLayout(context, attrs, 0), View.OnClickListener {

    /**
     * View-local X of the last ACTION_DOWN seen by onInterceptTouchEvent. Both the intercept test
     * and the drag test in dispatchTouchEvent measure horizontal distance from it.
     */
    private var mStartX = 0
    /**
     * View-local Y of the same down event, used only to tell a horizontal drag from a vertical
     * one.
     */
    private var mStartY = 0
    /**
     * Screen X recorded on ACTION_DOWN in dispatchTouchEvent. It is the drag origin, the input to
     * the fixed-column test, and the point onTitleClick matches against the header columns.
     */
    private var mRawX = 0
    /**
     * Screen Y of the last down, used with mRawX by isTouchPointInView.
     */
    private var mRawY = 0
    /**
     * Offset committed when a drag is released or a fling tick runs. A drag computes its new
     * offset relative to this value, so a second drag continues from where the first stopped
     * instead of jumping back to zero.
     */
    private var mFixX = 0

    /**
     * Wall-clock time of the last down. On release, the drag distance is divided by the time since
     * then to get the fling speed in px per ms.
     */
    private var downTime: Long = 0

    /**
     * Set only once a move passes the 30 px horizontal test, and only a gesture with it set can
     * start a fling on release.
     */
    private var hadMove = false//是否移动过

    /**
     * True when the down landed to the right of changeLayout's width. Otherwise moves do not
     * scroll, so a touch on the fixed first column never starts a horizontal drag.
     */
    private var isEnableMoveX = false//是否可以控制移动 滚动位置是否改变

    /**
     * Set from the showRecommend attribute in init.
     */
    var isShowRecommend = false

    /**
     * Set from the showAddButton attribute in init.
     */
    var isShowAddButton = false

    /**
     * Header variant: 1 shows the card tabs, 2 the list header, 3 and 4 the scrollable column
     * headers, and any other value the default footer. It is seeded from the optionStyle
     * attribute. applySkin overwrites it from UserPrefs when the switch button is shown, and the
     * row child-click handler branches on it.
     */
    var optionStyle = 0

    /**
     * When true, row taps open StockDetailsActivity and the back button is shown. When false, they
     * open StockDetailLandActivity with from=true.
     */
    private var isShowLandButton = false//是否显示全屏按钮

    /**
     * Chooses between the two header sets. It picks mIcons, mLayouts, the title layout that
     * scrolls (emptyLayout or actionLayout), the scroll provider, and whether optionStyle follows
     * UserPrefs.
     */
    private var isShowSwitchButton = false

    /**
     * Gates the long-press edit popup and decides whether the long press is consumed.
     */
    private var isSupportEdit = false//是否支持编辑自选股

    /**
     * Sort arrows of the scrollable header, in column order. The list is chosen once, on first
     * access, after init has read isShowSwitchButton. Each icon's tag is compared with the saved
     * sort field. Index i must pair with index i of mLayouts, which is why the touch code and
     * styles 3 and 4 check that both lists have the same size.
     */
    private val mIcons: List<ImageView> by lazy {
        if (isShowSwitchButton) {
            arrayListOf(
                bindView.leftIcon,
                bindView.checkIcon,
                bindView.warnIcon,
                bindView.infoIcon,
                bindView.upIcon,
                bindView.downIcon,
                bindView.flagIcon
            )
        } else {
            arrayListOf(
                bindView.rightIcon,
                bindView.arrowIcon,
                bindView.statusIcon,
                bindView.sortIcon,
                bindView.refreshIcon,
                bindView.shareIcon,
                bindView.favIcon
            )
        }
    }

    /**
     * Header column containers, paired by index with mIcons. The sum of their widths gives
     * maxWidth, and onTitleClick reports the index of the one under the touch point.
     */
    private val mLayouts: List<View> by lazy {
        if (isShowSwitchButton) {
            arrayListOf<View>(
                bindView.headerLayout,
                bindView.amountLayout,
                bindView.turnoverLayout,
                bindView.highLayout,
                bindView.lowLayout,
                bindView.openLayout,
                bindView.closeLayout
            )
        } else {
            arrayListOf<View>(
                bindView.titleLayout,
                bindView.searchLayout,
                bindView.filterLayout,
                bindView.sortLayout,
                bindView.priceLayout,
                bindView.volumeLayout,
                bindView.rateLayout
            )
        }
    }

    /**
     * Long-press menu for a row, created on the first long press. Its click listeners point at
     * this view's onClick, where the edit branches dismiss it and forward its text, which holds
     * the row id set just before it is shown.
     */
    private val mEditPopWindow: OptionEditPopWindow by lazy {
        OptionEditPopWindow(context).also { editWindow ->
            editWindow.binding.headerLayout.setOnClickListener(this)
            editWindow.binding.searchLayout.setOnClickListener(this)
            editWindow.binding.backButton.setOnClickListener(this)
            editWindow.binding.titleLayout.setOnClickListener(this)
        }
    }

    /**
     * Style picker opened from onClick. A chosen style goes straight to
     * onCallback.switchOptionStyle; this view does not change optionStyle itself.
     */
    private val mOptionStylePopWindow: OptionStylePopWindow by lazy {
        OptionStylePopWindow(context).also {
            it.setStyleSwitchListener { style -> onCallback?.switchOptionStyle(style) }
        }
    }

    /**
     * Inflates content_layout and attaches it to this view, so the first access both builds and
     * adds the children. init touches it first, so every later access sees the same binding.
     */
    internal val bindView by lazy {
        DataBindingUtil.inflate<ContentLayoutBinding>(
            LayoutInflater.from(context), R.layout.content_layout, this, true
        )
    }

    /**
     * Spacing for the recommend grid; the last argument 2 matches the two spans set in
     * initRecommend. initRecommend adds it and initOption removes it, so switching back and forth
     * does not stack the spacing.
     */
    private val mOptionRecommendDecoration: OptionRecommendDecoration by lazy {
        OptionRecommendDecoration(
            context.resources.getDimension(com.github.chart.R.dimen.chart_recommend_spacing),
            context.resources.getDimension(com.github.chart.R.dimen.chart_recommend_edge),
            2
        )
    }

    /**
     * Adapter for the recommend grid, created empty. A tap opens StockDetailsActivity for that
     * item, and a tap on the Cg child flips the item's isSelect.
     */
    val optionRecommendAdapter by lazy {
        OptionalsAdapter3(null).also { adapter ->
            adapter.setOnItemClickListener { _, _, position ->
                val dataBean = adapter.getItem(position)
                val mBundle = Bundle()
                mBundle.putString("symbol", dataBean.symbol)
                mBundle.putString("market", dataBean.market)
                // A missing security type falls back to "1" and a missing grey flag to 3, the same
                // defaults every detail launch in this class uses.
                mBundle.putString("securityType", dataBean.securityType ?: "1")
                mBundle.putInt("greyFlag", dataBean.greyFlag ?: 3)
                context.startActivity(
                    Intent(
                        context, StockDetailsActivity::class.java
                    ).putExtras(mBundle)
                )
            }
            // Child clicks fire only for registered ids, so this registration is what lets the
            // listener below see Cg taps.
            adapter.addChildClickViewIds(R.id.Cg)
            adapter.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.Cg) {
                    val data: OptionalsBean = adapter.getItem(position)
                    data.isSelect = !data.isSelect
                    // The payload R.id.Cg lets a payload-aware bind refresh only the check state of
                    // that row.
                    adapter.notifyItemChanged(position, R.id.Cg)
                }
            }
        }
    }

    val optionAdapter by lazy {
        // Adapter for the watchlist rows. Its scroll providers supply the row views that scroll
        // sideways and take the current offset through setScrollX. Drags and flings in this view
        // feed both.
        OptionalsAdapter2().also { adapter ->
            adapter.addChildClickViewIds(R.id.item_change)
            adapter.setOnItemClickListener { _, _, position ->
                //点击进入详情
                val dataBean = adapter.getItem(position) as OptionalsBean
                // The detail screen opens only when StockUtils.isSupported returns false for the
                // row's market; otherwise the tap does nothing here.
                if (!StockUtils.isSupported(context, dataBean.market)) {
                    val mBundle = Bundle()
                    mBundle.putString("symbol", dataBean.symbol)
                    mBundle.putString("market", dataBean.market)
                    mBundle.putString("securityType", dataBean.securityType ?: "1")
                    mBundle.putInt("greyFlag", dataBean.greyFlag ?: 3)
                    // With the landscape button shown, the portrait detail screen opens. Otherwise
                    // the landscape one opens with from=true.
                    if (isShowLandButton) {
                        context.startActivity(
                            Intent(
                                context, StockDetailsActivity::class.java
                            ).putExtras(mBundle)
                        )
                    } else {
                        mBundle.putBoolean("from", true)
                        context.startActivity(
                            Intent(
                                context, StockDetailLandActivity::class.java
                            ).putExtras(mBundle)
                        )
                    }
                }
            }
            // In styles 0 and 1, a click on the item_change child toggles the change column
            // between gain and chg. In every other style, any registered child click behaves like
            // a row tap.
            adapter.setOnItemChildClickListener { _, view, position ->
                when (optionStyle) {
                    0, 1 -> {
                        if (view.id == R.id.item_change) {
                            // Worked case: show field "chg" and sort field "chg" give finalChg
                            // "gain" and curSort "gain". Because the sort field now differs from
                            // the saved one, it is saved and sortOption runs, and the show field
                            // is not written in this pass.
                            val curChg = UserPrefs.getOptionShowField()
                            var curSort = UserPrefs.getOptionSortField()
                            var finalChg = "gain"
                            if (curChg != "gain") {
                                // A sort on the column being toggled follows it to the new
                                // meaning. A sort on latestPrice, or no sort at all, stays as it
                                // is.
                                if (curSort.isNotBlank() && curSort == "chg") {
                                    curSort = "gain"
                                }
                                // Style 1 labels the column with changeText, and the default style
                                // labels it with priceText.
                                if (optionStyle == 1) {
                                    bindView.changeText.text =
                                        StockUtils.getStringRes(context, R.string.price_gain)
                                } else {
                                    bindView.priceText.text =
                                        StockUtils.getStringRes(context, R.string.price_gain)
                                }
                            } else {
                                if (curSort.isNotBlank() && curSort == "gain") {
                                    curSort = "chg"
                                }
                                if (optionStyle == 1) {
                                    bindView.changeText.text =
                                        StockUtils.getStringRes(context, R.string.price_change)
                                } else {
                                    bindView.priceText.text =
                                        StockUtils.getStringRes(context, R.string.price_change)
                                }
                                finalChg = "chg"
                            }
                            // Only one of the two branches runs. A changed sort field wins and
                            // triggers a re-sort; otherwise a changed show field is saved and
                            // reported through switchChg.
                            if (curSort.isNotBlank() && curSort != UserPrefs.getOptionSortField()) {
                                UserPrefs.saveOptionSortField(curSort)
                                onCallback?.sortOption()
                            } else if (finalChg != UserPrefs.getOptionShowField()) {//没有排序条件再修改涨幅
                                UserPrefs.saveOptionShowField(finalChg)
                                onCallback?.switchChg(finalChg)
                            }
                        }
                    }

                    else -> {
                        //点击进入详情
                        val dataBean = adapter.getItem(position) as OptionalsBean
                        // Same launch rule as the row tap above: nothing happens when the market
                        // is supported.
                        if (!StockUtils.isSupported(context, dataBean.market)) {
                            val mBundle = Bundle()
                            mBundle.putString("symbol", dataBean.symbol)
                            mBundle.putString("market", dataBean.market)
                            mBundle.putString("securityType", dataBean.securityType ?: "1")
                            mBundle.putInt("greyFlag", dataBean.greyFlag ?: 3)
                            if (isShowLandButton) {
                                context.startActivity(
                                    Intent(
                                        context, StockDetailsActivity::class.java
                                    ).putExtras(mBundle)
                                )
                            } else {
                                mBundle.putBoolean("from", true)
                                context.startActivity(
                                    Intent(
                                        context, StockDetailLandActivity::class.java
                                    ).putExtras(mBundle)
                                )
                            }
                        }
                    }
                }
            }
            // A long press opens the edit popup next to the row's item_anchor view and returns
            // isSupportEdit, so with editing off the press is not consumed.
            adapter.setOnItemLongClickListener { _, _, position ->
                //长按弹出编辑窗口
                if (isSupportEdit) {
                    val dataBean = adapter.getItem(position) as OptionalsBean
                    val view = adapter.getViewByPosition(position, R.id.item_anchor)
                    // Region codes decide whether the row is the last of its group. Example: with
                    // regions A, A, B, pressing position 1 compares A with B and passes true,
                    // pressing position 0 passes false, and the final row always passes true.
                    val curRegion = StockUtils.toRegionCode(dataBean.market)
                    val nextRegion = if (position < adapter.data.lastIndex) {
                        val dataBean2 = adapter.data[position + 1] as OptionalsBean
                        StockUtils.toRegionCode(dataBean2.market)
                    } else ""
                    mEditPopWindow.setOptionState(
                        dataBean.putSort,
                        adapter.data.size == 1 || position == adapter.data.lastIndex || curRegion != nextRegion
                    )
                    // The id stored here is what onClick later sends to deleteOption, pinOption,
                    // moveToEnd and editOption.
                    mEditPopWindow.text = dataBean.id
                    mEditPopWindow.linkTo(view)
                        .setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.END or Gravity.CENTER_VERTICAL)
                        .showPopupWindow(view)
                }
                isSupportEdit
            }
        }
    }

    /**
     * Receives every user action this view reports. While it is null, every report made through
     * the ?. calls is dropped.
     */
    var onCallback: OnCallback? = null

    /**
     * Show field last written into the rows. applySkin compares against it so that rows are
     * re-notified only when the field changes. It is left unchanged while the list is empty, so
     * the update is pushed once data exists.
     */
    private var mShowField = ""

    init {
        mShowField = UserPrefs.getOptionShowField()
        if (attrs != null) {
            // Attributes are read only when the view is inflated with an attribute set. A view
            // built in code keeps every flag false and style 0.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.OptionView)
            try {
                isShowLandButton = typedArray.getBoolean(R.styleable.OptionView_showLandButton, false)
                isShowSwitchButton = typedArray.getBoolean(R.styleable.OptionView_showSwitchButton, false)
                isShowRecommend = typedArray.getBoolean(R.styleable.OptionView_showRecommend, false)
                isShowAddButton = typedArray.getBoolean(R.styleable.OptionView_showAddButton, false)
                isSupportEdit = typedArray.getBoolean(R.styleable.OptionView_supportEdit, false)
                optionStyle = typedArray.getInt(R.styleable.OptionView_optionStyle, 0)
            } finally {
                // Recycled in finally, so the TypedArray is returned even if a read throws.
                typedArray.recycle()
            }
        }
        when {
            // With either button shown, the title text is hidden. Otherwise changeLayout gets a
            // start margin from StockUtils, applied only when its params are LinearLayout params.
            isShowLandButton || isShowSwitchButton -> bindView.titleText.visibility = GONE
            else -> {
                bindView.titleText.visibility = VISIBLE
                if (bindView.changeLayout.layoutParams is LinearLayout.LayoutParams) {
                    (bindView.changeLayout.layoutParams as LinearLayout.LayoutParams).let {
                        it.marginStart = StockUtils.measureMarginStart(context)
                        // Assigning layoutParams again makes the view request a new layout with
                        // the changed margin.
                        bindView.changeLayout.layoutParams = it
                    }
                }
            }
        }
        bindView.backButton.visibility = if (isShowLandButton) VISIBLE else GONE
        bindView.closeButton.visibility = if (isShowSwitchButton) VISIBLE else GONE
        // Fixed size tells RecyclerView that item changes do not alter its own size, so adapter
        // updates do not force the list itself to be remeasured.
        bindView.recyclerView.setHasFixedSize(true)
        // The cache of 11 views and the zero add and change durations make rebinds immediate,
        // while moves and removals keep a 200 ms animation.
        bindView.recyclerView.setItemViewCacheSize(11)
        bindView.recyclerView.itemAnimator?.addDuration = 0
        bindView.recyclerView.itemAnimator?.changeDuration = 0
        bindView.recyclerView.itemAnimator?.moveDuration = 200//item移动时候的动画持续时间
        bindView.recyclerView.itemAnimator?.removeDuration = 200//item删除时候的动画持续时间
        (bindView.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false//关闭item的刷新动画
        // Back and close buttons route into onClick, and only the ids listed there have any
        // effect.
        bindView.backButton.setOnClickListener(this)
        bindView.closeButton.setOnClickListener(this)

        // Taps on either scrollable header resolve the column from the last down point through
        // onTitleClick, so they depend on dispatchTouchEvent having recorded that point.
        bindView.emptyLayout.setOnClickListener { onTitleClick() }
        bindView.actionLayout.setOnClickListener { onTitleClick() }

        // Builds the header state for the current style at construction. This also creates
        // optionAdapter, since applySkin reads its data.
        applySkin()

        // These containers also route into onClick, which acts only on the ids it lists.
        bindView.contentBox.setOnClickListener(this)
        bindView.itemLayout.setOnClickListener(this)
        bindView.bodyLayout.setOnClickListener(this)
        bindView.groupLayout.setOnClickListener(this)
        bindView.tailLayout.setOnClickListener(this)
        bindView.dataLayout.setOnClickListener(this)
        bindView.extraLayout.setOnClickListener(this)
    }

    /**
     * Decay factor of the fling. It is set to 1 on release and multiplied by 0.96 on each tick,
     * which scales both the step size and the speed.
     */
    private var mFlingS = 0.98f//缓冲

    /**
     * Remaining fling budget in ms. It is set to speed × 1000 on release and cut by 10 per tick,
     * and the fling stops once it is 10 or less.
     */
    private var mFlingTime = 0L//时间

    /**
     * Tick interval of the fling in ms, and also the base of each step's size.
     */
    private val mRefreshTime = 10L//时间

    /**
     * Current horizontal offset of the header and rows, kept between 0 and the scroll range.
     */
    private var mMoveOffsetX = 0//标题滑动距离

    /**
     * Signed drag distance at release, mRawX minus the up X. A positive value means the finger
     * moved left, and the fling then increases the offset.
     */
    private var mFlingX = 0f//缓冲

    /**
     * Release speed in px per ms; a fling starts only above 0.5.
     */
    private var mFlingRate = 0f//缓冲

    /**
     * Largest fling offset: the column widths minus the width of the visible scrolling title.
     * Because it is lazy, it is fixed at the first fling tick and the fling never sees later width
     * changes, while drags read maxWidth afresh on each move.
     */
    private val mMaxX: Int by lazy { maxWidth - (if (isShowSwitchButton) bindView.emptyLayout.width else bindView.actionLayout.width) }

    /**
     * Fling stepper bound to the creating thread's looper, or to the main one. Message 1 moves the
     * offset by ±10 × (1 + s) × (rate × s). Example: at rate 2 px/ms the first tick has s = 0.96,
     * giving 10 × 1.96 × 1.92 ≈ 37 px, and steps shrink as s decays. After clamping, it scrolls
     * rows and header, commits mFixX, passes the offset to the provider and schedules the next
     * tick.
     */
    private var weakHandler: WeakHandler? =
        WeakHandler(Looper.myLooper() ?: Looper.getMainLooper()) { msg ->
            when (msg.what) {
                1 -> {
                    when {
                        mFlingX != 0f -> {
                            mFlingS *= 0.96f//逐渐减速
                            mFlingTime -= mRefreshTime
                            mMoveOffsetX += ((if (mFlingX > 0f) {
                                mRefreshTime
                            } else {
                                -mRefreshTime
                            }) * (1f + mFlingS) * (mFlingRate * mFlingS)).toInt()
                            // Clamping to the range here, together with the interior check in
                            // scrollFling, ends the fling at either edge.
                            if (mMoveOffsetX > mMaxX) {
                                mMoveOffsetX = mMaxX
                            }
                            if (mMoveOffsetX < 0) {
                                mMoveOffsetX = 0
                            }
                            mMoveViewList?.forEach {
                                it.scrollTo(mMoveOffsetX, 0)
                            }
                            val titleLayout =
                                if (isShowSwitchButton) bindView.emptyLayout else bindView.actionLayout
                            titleLayout.scrollTo(mMoveOffsetX, 0)
                            // Committing on each tick lets a drag that starts mid-fling continue
                            // from the visible offset.
                            mFixX = mMoveOffsetX
                            if (isShowSwitchButton) {
                                // The provider gets the same offset so that its rows match the
                                // header.
                                optionAdapter.scrollQuoteProvider.setScrollX(mFixX)
                            } else {
                                optionAdapter.scrollOptionalProvider.setScrollX(mFixX)
                            }
                            scrollFling()
                        }
                    }
                }
            }
            false
        }//用弱引用防止内存泄露

    /**
     * Row views that scroll sideways, taken from the provider in initOption. It is null before
     * that, so drags and flings move only the header.
     */
    private var mMoveViewList: List<View>? = null

    /**
     * Kept so that initOption can remove the old listener before adding a new one.
     */
    private var mScrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Kept for the same reason, so repeated initOption calls do not pile up layout listeners.
     */
    private var mGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * 获取滚动的总距离
     */
    private val maxWidth: Int
        get() {
            // Total width of all header columns. It is 0 before layout, and drags clamp the offset
            // to it minus the visible title width.
            return mLayouts.sumOf { it.width }
        }

    /**
     * 判断当前触摸点是否在视图内部
     *
     * @param view 当前需判断的视图
     * @return true:在视图内部, false:不在视图内部
     */
    private fun isTouchPointInView(view: View): Boolean {
        // Uses screen position and measured size so the bounds can be compared directly with the
        // raw down point. Bounds are inclusive, so a pixel shared by two adjacent columns matches
        // the first one.
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight
        return mRawY in top..bottom && mRawX in left..right
    }

    /**
     * indexOfFirst gives -1 when no column is under the point, and the range check below then
     * drops the click.
     */
    private fun onTitleClick() {
        val position = mLayouts.indexOfFirst { layout ->
            isTouchPointInView(layout)
        }
        if (position in 0 until mLayouts.size) {
            onCallback?.onClick(mLayouts[position], position)
        }
    }

    fun setOnCallBack(onCallback: OnCallback) {
        this.onCallback = onCallback
    }

    /**
     * Cycles the sort on the header column at position. Tapping a column other than the saved
     * field saves that column's tag as the field and clears the direction, so the first tap yields
     * DESC, and further taps go to ASC, then none. All other icons turn neutral. Positions at or
     * past mIcons.size are ignored. Only prefs and icons change; onCallback is not notified here.
     */
    fun initCurrent(position: Int) {
        if (position < mIcons.size) {
            for (index in mIcons.indices) {
                if (position != index) {
                    mIcons[index].background =
                        StockUtils.getDrawable2(context, R.drawable.ic_angle_2)
                } else {
                    if (UserPrefs.getOptionSortField() != mIcons[index].tag) {
                        // A null tag is saved as an empty field.
                        UserPrefs.saveOptionSortField(mIcons[index].tag?.toString().orEmpty())
                        UserPrefs.saveOptionSort("")
                    }
                    when (UserPrefs.getOptionSort()) {
                        "DESC" -> {//降序=>升序
                            UserPrefs.saveOptionSort("ASC")
                            mIcons[index].background =
                                StockUtils.getDrawable2(context, R.drawable.ic_triangle_up)
                        }

                        "ASC" -> {//升序=>正常
                            UserPrefs.saveOptionSort("")
                            mIcons[index].background =
                                StockUtils.getDrawable2(context, R.drawable.ic_angle_2)
                        }

                        else -> {//正常=>降序
                            UserPrefs.saveOptionSort("DESC")
                            mIcons[index].background =
                                StockUtils.getDrawable2(context, R.drawable.ic_triangle_down)
                        }
                    }
                }
            }
        }
    }

    /**
     * Repaints the icons from the saved direction without changing prefs. A selectPosition of -1,
     * meaning no tag matched, paints every icon neutral.
     */
    private fun refreshIcons(selectPosition: Int) {
        if (selectPosition < mIcons.size) {
            for (position in mIcons.indices) {
                if (selectPosition != position) {
                    mIcons[position].background =
                        StockUtils.getDrawable2(context, R.drawable.ic_angle_2)
                } else {
                    when (UserPrefs.getOptionSort()) {
                        "DESC" -> {
                            mIcons[position].background =
                                StockUtils.getDrawable2(context, R.drawable.ic_triangle_down)//设置下拉的箭头
                        }

                        "ASC" -> {
                            mIcons[position].background =
                                StockUtils.getDrawable2(context, R.drawable.ic_triangle_up)//设置上拉的箭头
                        }

                        else -> {
                            mIcons[position].background =
                                StockUtils.getDrawable2(context, R.drawable.ic_angle_2)//设置占位的箭头
                        }
                    }
                }
            }
        }
    }

    private fun scrollFling() {
        // Clearing first keeps at most one tick pending, so repeated calls never run two flings at
        // once.
        weakHandler?.removeCallbacksAndMessages(null)
        // Schedules the next tick only while time remains and the offset is strictly inside the
        // range. Example: rate 0.8 sets an 800 ms budget, so the fling ends after about 79 ticks
        // unless it hits an edge first.
        if (mFlingS > 0 && mFlingTime > mRefreshTime && 1 <= mMoveOffsetX && mMoveOffsetX < mMaxX) {
            weakHandler?.sendEmptyMessageDelayed(1, mRefreshTime)
        }
    }

    /**
     * Sees every touch before the children do, so horizontal drags work even over rows. It acts
     * only when the scrolling header is shown and both header lists have the same size, and it
     * always passes the event on to super.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        val titleLayout = if (isShowSwitchButton) bindView.emptyLayout else bindView.actionLayout
        if (event != null && titleLayout.isShown && mLayouts.size == mIcons.size) {
            val x = event.x
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    hadMove = false
                    mFlingTime = 0
                    downTime = System.currentTimeMillis()
                    mRawX = event.rawX.toInt()
                    mRawY = event.rawY.toInt()
                    // Compares screen X with changeLayout's width. Past it, the parent is told not
                    // to intercept, so a vertically scrolling parent cannot take the gesture
                    // before it is classified.
                    if (mRawX > bindView.changeLayout.width) {
                        isEnableMoveX = true
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        isEnableMoveX = false
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // Example: a 300 px drag over 200 ms gives 1.5 px/ms, which is above 0.5, so a
                    // fling with a 1500 ms budget starts.
                    val duration = System.currentTimeMillis() - downTime
                    if (hadMove) {
                        mFlingX = mRawX - event.x
                        // The offset reached by the drag is committed even when no fling follows.
                        mFixX = mMoveOffsetX
                        if (isShowSwitchButton) {
                            optionAdapter.scrollQuoteProvider.setScrollX(mFixX)
                        } else {
                            optionAdapter.scrollOptionalProvider.setScrollX(mFixX)
                        }
                        val absFlingX = abs(mFlingX)
                        mFlingRate = absFlingX / duration.toFloat()
                        if (mFlingRate > 0.5f) {
                            mFlingS = 1f
                            mFlingTime = (mFlingRate * 1000).toLong()
                            scrollFling()
                        }
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    if (isEnableMoveX) {
                        //计算横竖方向距离；
                        val endX = event.x
                        val endY = event.y
                        val disX = abs(endX - mStartX).toInt()
                        val disY = abs(endY - mStartY).toInt()
                        // Same test as in onInterceptTouchEvent (over 30 px, and more horizontal
                        // than vertical), measured from its mStartX and mStartY.
                        if (disX > 30 && disX > disY) {
                            if (mRawX - x > 30f) {//向左滑动<<<<
                                // Dragging left at the right end, or right at the left end, lets
                                // the parent intercept again, so an outer scroller can take over.
                                if (mMoveOffsetX >= maxWidth - titleLayout.width) {
                                    parent.requestDisallowInterceptTouchEvent(false)
                                }
                            } else if (x - mRawX > 30f) {//向右滑动>>>>
                                if (mMoveOffsetX <= 0) {
                                    parent.requestDisallowInterceptTouchEvent(false)
                                }
                            }
                            hadMove = true
                            // Example: mRawX 500, x 420 and mFixX 100 give 180, which is then
                            // clamped to the range from 0 to maxWidth minus the title width.
                            mMoveOffsetX = (mRawX - x + mFixX).toInt()//当前的位置
                            if (mMoveOffsetX < 0) {//滑到最左侧
                                mMoveOffsetX = 0
                            }
                            if (mMoveOffsetX + titleLayout.width > maxWidth) {
                                mMoveOffsetX = maxWidth - titleLayout.width
                            }
                            titleLayout.scrollTo(mMoveOffsetX, 0)
                            mMoveViewList?.forEach { it.scrollTo(mMoveOffsetX, 0) }
                        }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /*
     * 滑动冲突
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {//拦截动作
        // Never intercepts while the scrolling header is hidden, so the rows then get every touch.
        val titleLayout = if (isShowSwitchButton) bindView.emptyLayout else bindView.actionLayout
        if (!titleLayout.isShown) {
            return false
        }
        when (ev.action) {//返回true可以中断
            MotionEvent.ACTION_DOWN -> {
                // A new touch stops any running fling at once.
                weakHandler?.removeCallbacksAndMessages(null)
                mStartX = ev.x.toInt()
                mStartY = ev.y.toInt()
            }

            MotionEvent.ACTION_MOVE -> {
                //计算横竖方向距离；
                val endX = ev.x
                val endY = ev.y
                val disX = abs(endX - mStartX).toInt()
                val disY = abs(endY - mStartY).toInt()
                // Returning true once the drag is over 30 px and more horizontal than vertical
                // sends the rest of the gesture to this view, so row taps and long presses do not
                // fire for it.
                return disX > 30 && disX > disY
            }
        }
        return super.onInterceptTouchEvent(ev)
    }


    /**
     * Rebuilds the header from UserPrefs: the visible header container, the close icon, the arrow
     * for each sorted column and the change label. It is called from init and on skin changes. In
     * every style, a sort arrow shows down for DESC, up for ASC, and neutral otherwise.
     */
    override fun applySkin() {
        super.applySkin()
        // With the switch button shown, the stored style overrides the attribute.
        if (isShowSwitchButton) {
            val showMode = UserPrefs.getOptionShowStyle()
            if (optionStyle != showMode) {
                optionStyle = showMode
            }
        }
        when (optionStyle) {
            1 -> {
                bindView.closeButton.setImageResource(R.drawable.ic_menu)
                bindView.footerLayout.visibility = GONE
                bindView.tabLayout.visibility = VISIBLE
                bindView.listLayout.visibility = GONE
                bindView.emptyLayout.visibility = GONE
                bindView.actionLayout.visibility = GONE
                // Style 1: chartIcon carries a chg or gain sort, and markIcon carries a
                // latestPrice sort.
                when (val sortField = UserPrefs.getOptionSortField()) {
                    "chg", "gain" -> {
                        bindView.chartIcon.background =
                            StockUtils.getDrawable2(context, when (UserPrefs.getOptionSort()) {
                                "DESC" -> R.drawable.ic_triangle_down
                                "ASC" -> R.drawable.ic_triangle_up
                                else -> R.drawable.ic_angle_2
                            })
                        bindView.markIcon.background =
                            StockUtils.getDrawable2(context, R.drawable.ic_angle_2)
                        if (sortField == "chg") {
                            bindView.changeText.text =
                                StockUtils.getStringRes(context, R.string.price_change)
                        } else {
                            bindView.changeText.text =
                                StockUtils.getStringRes(context, R.string.price_gain)
                        }
                        // While sorting on chg or gain, the displayed field is forced to the
                        // sorted one.
                        UserPrefs.saveOptionShowField(sortField)
                        // Rows get the new field with the payload item_change, so only that cell
                        // is rebound.
                        if (optionAdapter.data.isNotEmpty() && mShowField != sortField) {
                            mShowField = sortField
                            for (position in optionAdapter.data.indices) {
                                val data = (optionAdapter.data[position] as OptionalsBean)
                                data.showField = mShowField
                                optionAdapter.notifyItemChanged(position, R.id.item_change)
                            }
                        }
                    }

                    "latestPrice" -> {
                        bindView.markIcon.background = StockUtils.getDrawable2(
                            context,
                            when (UserPrefs.getOptionSort()) {
                                "DESC" -> R.drawable.ic_triangle_down
                                "ASC" -> R.drawable.ic_triangle_up
                                else -> R.drawable.ic_angle_2
                            }
                        )
                        bindView.chartIcon.background =
                            StockUtils.getDrawable2(context, R.drawable.ic_angle_2)
                        val curShow = UserPrefs.getOptionShowField()
                        if (curShow == "chg") {
                            bindView.changeText.text =
                                StockUtils.getStringRes(context, R.string.price_change)
                        } else {
                            bindView.changeText.text =
                                StockUtils.getStringRes(context, R.string.price_gain)
                        }
                        if (optionAdapter.data.isNotEmpty() && mShowField != curShow) {
                            mShowField = curShow
                            for (position in optionAdapter.data.indices) {
                                val data = (optionAdapter.data[position] as OptionalsBean)
                                data.showField = mShowField
                                optionAdapter.notifyItemChanged(position, R.id.item_change)
                            }
                        }
                    }

                    else -> {
                        bindView.markIcon.background =
                            StockUtils.getDrawable2(context, R.drawable.ic_angle_2)
                        bindView.chartIcon.background =
                            StockUtils.getDrawable2(context, R.drawable.ic_angle_2)
                        val curShow = UserPrefs.getOptionShowField()
                        when (curShow) {
                            "chg" -> {
                                bindView.changeText.text =
                                    StockUtils.getStringRes(context, R.string.price_change)
                            }

                            else -> {
                                bindView.changeText.text =
                                    StockUtils.getStringRes(context, R.string.price_gain)
                            }
                        }
                        if (optionAdapter.data.isNotEmpty() && mShowField != curShow) {
                            mShowField = curShow
                            for (position in optionAdapter.data.indices) {
                                val data = (optionAdapter.data[position] as OptionalsBean)
                                data.showField = mShowField
                                optionAdapter.notifyItemChanged(position, R.id.item_change)
                            }
                        }
                    }
                }
            }

            2 -> {
                bindView.closeButton.setImageResource(R.drawable.ic_menu_2)
                bindView.footerLayout.visibility = GONE
                bindView.tabLayout.visibility = GONE
                bindView.listLayout.visibility = VISIBLE
                bindView.emptyLayout.visibility = GONE
                bindView.actionLayout.visibility = GONE
                // Style 2 has one arrow per field: logoIcon for chg, moreIcon for gain and tipIcon
                // for latestPrice. With any other sort field, the arrows are left as they were.
                when (UserPrefs.getOptionSortField()) {
                    "chg" -> {
                        bindView.logoIcon.background =
                            StockUtils.getDrawable2(context, when (UserPrefs.getOptionSort()) {
                                "DESC" -> R.drawable.ic_triangle_down
                                "ASC" -> R.drawable.ic_triangle_up
                                else -> R.drawable.ic_angle_2
                            })
                        bindView.tipIcon.background =
                            StockUtils.getDrawable2(context, R.drawable.ic_angle_2)
                        bindView.moreIcon.background =
                            StockUtils.getDrawable2(context, R.drawable.ic_angle_2)
                    }

                    "gain" -> {
                        bindView.moreIcon.background = StockUtils.getDrawable2(
                            context,
                            when (UserPrefs.getOptionSort()) {
                                "DESC" -> R.drawable.ic_triangle_down
                                "ASC" -> R.drawable.ic_triangle_up
                                else -> R.drawable.ic_angle_2
                            }
                        )
                        bindView.tipIcon.background =
                            StockUtils.getDrawable2(context, R.drawable.ic_angle_2)
                        bindView.logoIcon.background =
                            StockUtils.getDrawable2(context, R.drawable.ic_angle_2)
                    }

                    "latestPrice" -> {
                        bindView.tipIcon.background = StockUtils.getDrawable2(
                            context,
                            when (UserPrefs.getOptionSort()) {
                                "DESC" -> R.drawable.ic_triangle_down
                                "ASC" -> R.drawable.ic_triangle_up
                                else -> R.drawable.ic_angle_2
                            }
                        )
                        bindView.logoIcon.background =
                            StockUtils.getDrawable2(context, R.drawable.ic_angle_2)
                        bindView.moreIcon.background =
                            StockUtils.getDrawable2(context, R.drawable.ic_angle_2)
                    }
                }
            }

            3 -> {
                bindView.closeButton.setImageResource(R.drawable.ic_menu_30)
                bindView.footerLayout.visibility = GONE
                bindView.tabLayout.visibility = GONE
                bindView.listLayout.visibility = GONE
                bindView.emptyLayout.visibility = VISIBLE
                bindView.actionLayout.visibility = GONE
                // Styles 3 and 4 need paired lists. On a size mismatch, the header is still shown
                // but its arrows are not refreshed.
                if (mLayouts.size != mIcons.size) {
                    return
                }
                val type = UserPrefs.getOptionSortField()
                // The column whose tag equals the saved field gets the arrow, and the index is -1
                // if none matches.
                val selectPosition = mIcons.indexOfFirst { it.tag == type }
                refreshIcons(selectPosition)
            }

            4 -> {
                bindView.closeButton.setImageResource(R.drawable.ic_menu_30)
                bindView.footerLayout.visibility = GONE
                bindView.tabLayout.visibility = GONE
                bindView.listLayout.visibility = GONE
                bindView.emptyLayout.visibility = GONE
                bindView.actionLayout.visibility = VISIBLE
                if (mLayouts.size != mIcons.size) {
                    return
                }
                val type = UserPrefs.getOptionSortField()
                val selectPosition = mIcons.indexOfFirst { it.tag == type }
                refreshIcons(selectPosition)
            }

            else -> {
                bindView.closeButton.setImageResource(R.drawable.ic_menu_default)
                bindView.footerLayout.visibility = VISIBLE
                bindView.tabLayout.visibility = GONE
                bindView.listLayout.visibility = GONE
                bindView.emptyLayout.visibility = GONE
                bindView.actionLayout.visibility = GONE
                // Default style: badgeIcon carries a chg or gain sort, indicatorIcon carries
                // latestPrice, and priceText shows the change label.
                when (val sortField = UserPrefs.getOptionSortField()) {
                    "chg", "gain" -> {
                        bindView.badgeIcon.background =
                            StockUtils.getDrawable2(context, when (UserPrefs.getOptionSort()) {
                                "DESC" -> R.drawable.ic_triangle_down
                                "ASC" -> R.drawable.ic_triangle_up
                                else -> R.drawable.ic_angle_2
                            })
                        bindView.indicatorIcon.background =
                            StockUtils.getDrawable2(context, R.drawable.ic_angle_2)
                        if (sortField == "chg") {
                            bindView.priceText.text =
                                StockUtils.getStringRes(context, R.string.price_change)
                        } else {
                            bindView.priceText.text =
                                StockUtils.getStringRes(context, R.string.price_gain)
                        }
                        UserPrefs.saveOptionShowField(sortField)
                        if (optionAdapter.data.isNotEmpty() && mShowField != sortField) {
                            mShowField = sortField
                            for (position in optionAdapter.data.indices) {
                                val data = (optionAdapter.data[position] as OptionalsBean)
                                data.showField = mShowField
                                optionAdapter.notifyItemChanged(position, R.id.item_change)
                            }
                        }
                    }

                    "latestPrice" -> {
                        bindView.indicatorIcon.background = StockUtils.getDrawable2(
                            context,
                            when (UserPrefs.getOptionSort()) {
                                "DESC" -> R.drawable.ic_triangle_down
                                "ASC" -> R.drawable.ic_triangle_up
                                else -> R.drawable.ic_angle_2
                            }
                        )
                        bindView.badgeIcon.background =
                            StockUtils.getDrawable2(context, R.drawable.ic_angle_2)
                        val curShow = UserPrefs.getOptionShowField()
                        if (curShow == "chg") {
                            bindView.priceText.text =
                                StockUtils.getStringRes(context, R.string.price_change)
                        } else {
                            bindView.priceText.text =
                                StockUtils.getStringRes(context, R.string.price_gain)
                        }
                        if (optionAdapter.data.isNotEmpty() && mShowField != curShow) {
                            mShowField = curShow
                            for (position in optionAdapter.data.indices) {
                                val data = (optionAdapter.data[position] as OptionalsBean)
                                data.showField = mShowField
                                optionAdapter.notifyItemChanged(position, R.id.item_change)
                            }
                        }
                    }

                    else -> {
                        bindView.indicatorIcon.background =
                            StockUtils.getDrawable2(context, R.drawable.ic_angle_2)
                        bindView.badgeIcon.background =
                            StockUtils.getDrawable2(context, R.drawable.ic_angle_2)
                        val curShow = UserPrefs.getOptionShowField()
                        if (curShow == "chg") {
                            bindView.priceText.text =
                                StockUtils.getStringRes(context, R.string.price_change)
                        } else {
                            bindView.priceText.text =
                                StockUtils.getStringRes(context, R.string.price_gain)
                        }
                        if (optionAdapter.data.isNotEmpty() && mShowField != curShow) {
                            mShowField = curShow
                            for (position in optionAdapter.data.indices) {
                                val data = (optionAdapter.data[position] as OptionalsBean)
                                data.showField = mShowField
                                optionAdapter.notifyItemChanged(position, R.id.item_change)
                            }
                        }
                    }
                }
            }
        }
    }

    fun initOption() {
        // When the list is already showing, only the bottom bar is shown again, so the listeners
        // and layout manager are not rebuilt.
        if (bindView.recyclerView.adapter is OptionalsAdapter2) {
            bindView.bottomLayout.visibility = VISIBLE
            return
        }
        val linearLayoutManager = LinearLayoutManager(context)
        // Drops the grid spacing left by initRecommend.
        bindView.recyclerView.removeItemDecoration(mOptionRecommendDecoration)
        bindView.recyclerView.layoutManager = linearLayoutManager
        bindView.recyclerView.adapter = optionAdapter
        // The row scroll views come from the provider that matches the header set.
        mMoveViewList = if (isShowSwitchButton) {
            optionAdapter.scrollQuoteProvider.scrollViewList()
        } else {
            optionAdapter.scrollOptionalProvider.scrollViewList()
        }
        mScrollListener?.let { bindView.recyclerView.removeOnScrollListener(it) }
        mScrollListener = object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The scroll state is passed on unchanged.
                onCallback?.returnScrollState(newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Reports the visible range on every scroll; each position is -1 when nothing is
                // visible.
                onCallback?.returnFirstAndLastPosition(
                    linearLayoutManager.findFirstVisibleItemPosition(),
                    linearLayoutManager.findLastVisibleItemPosition()
                )
            }
        }.also { bindView.recyclerView.addOnScrollListener(it) }
        mGlobalLayoutListener?.let { bindView.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        mGlobalLayoutListener = object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // While the last item is fully visible the whole list fits on screen, so load-more
                // is ended with its view gone, and the listener stays to repeat this on each
                // layout. Once the list is longer than the screen, the listener removes itself.
                val lastPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                if (lastPosition >= optionAdapter.itemCount - 1) {//最后一个
                    optionAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    bindView.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        }.also { bindView.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(it) }
        bindView.bottomLayout.visibility = VISIBLE
    }

    fun initRecommend() {
        // When the grid is already showing, only the bottom bar is hidden, which also keeps the
        // decoration from being added twice.
        if (bindView.recyclerView.adapter is OptionalsAdapter3) {
            bindView.bottomLayout.visibility = GONE
            return
        }
        // Two columns, matching the decoration's span count.
        val gridLayoutManager = GridLayoutManager(context, 2)
        bindView.recyclerView.layoutManager = gridLayoutManager
        bindView.recyclerView.addItemDecoration(mOptionRecommendDecoration)
        bindView.recyclerView.adapter = optionRecommendAdapter
        bindView.bottomLayout.visibility = GONE
    }

    /**
     * Handles clicks from the header, the buttons and both popups. Each sort id updates one arrow,
     * cycles the saved direction DESC, ASC, none, and then calls sortOption. The direction read is
     * the saved one even if it belonged to another field: with chg sorted DESC, a tap on latest
     * price gives latestPrice ASC.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.switch_land -> onCallback?.switchLand()//切换全屏/半屏
            R.id.option_style -> {
                // The style popup is anchored below changeLayout, and its images are updated after
                // it is shown.
                mOptionStylePopWindow.linkTo(bindView.changeLayout)
                mOptionStylePopWindow.setPopupGravity(
                    BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR,
                    Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                )
                mOptionStylePopWindow.showPopupWindow(bindView.changeLayout)
                mOptionStylePopWindow.updateStyleImages()
            }
            R.id.delete_option -> {//删除自选
                // Edit actions dismiss the popup first, then pass on the id stored at the long
                // press.
                mEditPopWindow.dismiss()
                onCallback?.deleteOption(mEditPopWindow.text)
            }
            R.id.pin_option -> {//取消置顶/置顶
                mEditPopWindow.dismiss()
                onCallback?.pinOption(mEditPopWindow.text)
            }
            R.id.move_to_end -> {//移至尾部
                mEditPopWindow.dismiss()
                onCallback?.moveToEnd(mEditPopWindow.text)
            }
            R.id.edit_option -> {//编辑自选
                mEditPopWindow.dismiss()
                onCallback?.editOption(mEditPopWindow.text)
            }
            R.id.sort_latest_price -> {//最新价
                // When the sort was on another field, the other arrow of the default header is
                // reset.
                if (UserPrefs.getOptionSortField() != "latestPrice") {
                    bindView.badgeIcon.background =
                        StockUtils.getDrawable2(context, R.drawable.ic_angle_2)
                }
                when (UserPrefs.getOptionSort()) {
                    "DESC" -> {//降序=>升序
                        UserPrefs.saveOptionSort("ASC")
                        UserPrefs.saveOptionSortField("latestPrice")
                        bindView.indicatorIcon.background =
                            StockUtils.getDrawable2(context, R.drawable.ic_triangle_up)
                    }

                    "ASC" -> {//升序=>正常
                        // Going to none also clears the field, so no column is marked as sorted.
                        UserPrefs.saveOptionSort("")
                        UserPrefs.saveOptionSortField("")
                        bindView.indicatorIcon.background =
                            StockUtils.getDrawable2(context, R.drawable.ic_angle_2)
                    }

                    else -> {//正常=>降序
                        UserPrefs.saveOptionSort("DESC")
                        UserPrefs.saveOptionSortField("latestPrice")
                        bindView.indicatorIcon.background =
                            StockUtils.getDrawable2(context, R.drawable.ic_triangle_down)
                    }
                }
                onCallback?.sortOption()
            }
            R.id.sort_show_field -> {//涨跌/涨幅
                // The show-field column sorts on whichever of chg and gain is currently displayed.
                if (UserPrefs.getOptionSortField() != UserPrefs.getOptionShowField()) {
                    bindView.indicatorIcon.background =
                        StockUtils.getDrawable2(context, R.drawable.ic_angle_2)
                }
                when (UserPrefs.getOptionSort()) {
                    "DESC" -> {//降序=>升序
                        UserPrefs.saveOptionSort("ASC")
                        UserPrefs.saveOptionSortField(UserPrefs.getOptionShowField())
                        bindView.badgeIcon.background =
                            StockUtils.getDrawable2(context, R.drawable.ic_triangle_up)
                    }

                    "ASC" -> {//升序=>正常
                        UserPrefs.saveOptionSort("")
                        UserPrefs.saveOptionSortField("")
                        bindView.badgeIcon.background =
                            StockUtils.getDrawable2(context, R.drawable.ic_angle_2)
                    }

                    else -> {//正常=>降序
                        UserPrefs.saveOptionSort("DESC")
                        UserPrefs.saveOptionSortField(UserPrefs.getOptionShowField())
                        bindView.badgeIcon.background =
                            StockUtils.getDrawable2(context, R.drawable.ic_triangle_down)
                    }
                }
                onCallback?.sortOption()
            }
            // Card header (style 1) counterpart of the latest price sort: markIcon takes the arrow
            // and chartIcon is reset.
            R.id.card_sort_latest_price -> {//最新价
                if (UserPrefs.getOptionSortField() != "latestPrice") {
                    bindView.chartIcon.background =
                        StockUtils.getDrawable2(context, R.drawable.ic_angle_2)
                }
                when (UserPrefs.getOptionSort()) {
                    "DESC" -> {//降序=>升序
                        UserPrefs.saveOptionSort("ASC")
                        UserPrefs.saveOptionSortField("latestPrice")
                        bindView.markIcon.background =
                            StockUtils.getDrawable2(context, R.drawable.ic_triangle_up)
                    }

                    "ASC" -> {//升序=>正常
                        UserPrefs.saveOptionSort("")
                        UserPrefs.saveOptionSortField("")
                        bindView.markIcon.background =
                            StockUtils.getDrawable2(context, R.drawable.ic_angle_2)
                    }

                    else -> {//正常=>降序
                        UserPrefs.saveOptionSort("DESC")
                        UserPrefs.saveOptionSortField("latestPrice")
                        bindView.markIcon.background =
                            StockUtils.getDrawable2(context, R.drawable.ic_triangle_down)
                    }
                }
                onCallback?.sortOption()
            }
            // Card header counterpart of the show-field sort: chartIcon takes the arrow and
            // markIcon is reset.
            R.id.card_sort_show_field -> {//涨跌/涨幅
                if (UserPrefs.getOptionSortField() != UserPrefs.getOptionShowField()) {
                    bindView.markIcon.background =
                        StockUtils.getDrawable2(context, R.drawable.ic_angle_2)
                }
                when (UserPrefs.getOptionSort()) {
                    "DESC" -> {//降序=>升序
                        UserPrefs.saveOptionSort("ASC")
                        UserPrefs.saveOptionSortField(UserPrefs.getOptionShowField())
                        bindView.chartIcon.background =
                            StockUtils.getDrawable2(context, R.drawable.ic_triangle_up)
                    }

                    "ASC" -> {//升序=>正常
                        UserPrefs.saveOptionSort("")
                        UserPrefs.saveOptionSortField("")
                        bindView.chartIcon.background =
                            StockUtils.getDrawable2(context, R.drawable.ic_angle_2)
                    }

                    else -> {//正常=>降序
                        UserPrefs.saveOptionSort("DESC")
                        UserPrefs.saveOptionSortField(UserPrefs.getOptionShowField())
                        bindView.chartIcon.background =
                            StockUtils.getDrawable2(context, R.drawable.ic_triangle_down)
                    }
                }
                onCallback?.sortOption()
            }
            // List header (style 2): when the field changes, the other two arrows are reset before
            // this one cycles.
            R.id.list_sort_chg -> {//涨跌
                if (UserPrefs.getOptionSortField() != "chg") {
                    bindView.tipIcon.background =
                        StockUtils.getDrawable2(context, R.drawable.ic_angle_2)
                    bindView.moreIcon.background =
                        StockUtils.getDrawable2(context, R.drawable.ic_angle_2)
                }
                when (UserPrefs.getOptionSort()) {
                    "DESC" -> {//降序=>升序
                        UserPrefs.saveOptionSort("ASC")
                        UserPrefs.saveOptionSortField("chg")
                        bindView.logoIcon.background =
                            StockUtils.getDrawable2(context, R.drawable.ic_triangle_up)
                    }

                    "ASC" -> {//升序=>正常
                        UserPrefs.saveOptionSort("")
                        UserPrefs.saveOptionSortField("")
                        bindView.logoIcon.background =
                            StockUtils.getDrawable2(context, R.drawable.ic_angle_2)
                    }

                    else -> {//正常=>降序
                        UserPrefs.saveOptionSort("DESC")
                        UserPrefs.saveOptionSortField("chg")
                        bindView.logoIcon.background =
                            StockUtils.getDrawable2(context, R.drawable.ic_triangle_down)
                    }
                }
                onCallback?.sortOption()
            }
            R.id.list_sort_gain -> {//涨幅
                if (UserPrefs.getOptionSortField() != "gain") {
                    bindView.logoIcon.background =
                        StockUtils.getDrawable2(context, R.drawable.ic_angle_2)
                    bindView.tipIcon.background =
                        StockUtils.getDrawable2(context, R.drawable.ic_angle_2)
                }
                when (UserPrefs.getOptionSort()) {
                    "DESC" -> {//降序=>升序
                        UserPrefs.saveOptionSort("ASC")
                        UserPrefs.saveOptionSortField("gain")
                        bindView.moreIcon.background =
                            StockUtils.getDrawable2(context, R.drawable.ic_triangle_up)
                    }

                    "ASC" -> {//升序=>正常
                        UserPrefs.saveOptionSort("")
                        UserPrefs.saveOptionSortField("")
                        bindView.moreIcon.background =
                            StockUtils.getDrawable2(context, R.drawable.ic_angle_2)
                    }

                    else -> {//正常=>降序
                        UserPrefs.saveOptionSort("DESC")
                        UserPrefs.saveOptionSortField("gain")
                        bindView.moreIcon.background =
                            StockUtils.getDrawable2(context, R.drawable.ic_triangle_down)
                    }
                }
                onCallback?.sortOption()
            }
            R.id.list_sort_latest_price -> {//最新价
                if (UserPrefs.getOptionSortField() != "latestPrice") {
                    bindView.moreIcon.background =
                        StockUtils.getDrawable2(context, R.drawable.ic_angle_2)
                    bindView.logoIcon.background =
                        StockUtils.getDrawable2(context, R.drawable.ic_angle_2)
                }
                when (UserPrefs.getOptionSort()) {
                    "DESC" -> {//降序=>升序
                        UserPrefs.saveOptionSort("ASC")
                        UserPrefs.saveOptionSortField("latestPrice")
                        bindView.tipIcon.background =
                            StockUtils.getDrawable2(context, R.drawable.ic_triangle_up)
                    }

                    "ASC" -> {//升序=>正常
                        UserPrefs.saveOptionSort("")
                        UserPrefs.saveOptionSortField("")
                        bindView.tipIcon.background =
                            StockUtils.getDrawable2(context, R.drawable.ic_angle_2)
                    }

                    else -> {//正常=>降序
                        UserPrefs.saveOptionSort("DESC")
                        UserPrefs.saveOptionSortField("latestPrice")
                        bindView.tipIcon.background =
                            StockUtils.getDrawable2(context, R.drawable.ic_triangle_down)
                    }
                }
                onCallback?.sortOption()
            }
            else -> {}
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops pending fling ticks so that none run after the view is detached.
        weakHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * True once an adapter is set on the list, as initOption and initRecommend do.
     */
    fun isBindAdapter(): Boolean {
        return bindView.recyclerView.adapter != null
    }

    /**
     * 自选代理
     */
    interface OnCallback {

        /**
         * Sent for the switch_land click.
         */
        fun switchLand()

        /**
         * A header column tap, with the column view and its index in mLayouts.
         */
        fun onClick(view: View, position: Int)

        /**
         * For this and the next three methods, optionId is the text the edit popup held, which is
         * the id of the long-pressed row.
         */
        fun moveToEnd(optionId: String?)

        fun editOption(optionId: String?)

        fun pinOption(optionId: String?)

        fun deleteOption(optionId: String?)

        fun addOption()

        /**
         * The RecyclerView scroll state, passed on unchanged.
         */
        fun returnScrollState(newState: Int)

        /**
         * First and last visible positions, reported after each scroll.
         */
        fun returnFirstAndLastPosition(first: Int, last: Int)

        /**
         * Called after the new sort field and direction are saved; the sorting itself is left to
         * the receiver.
         */
        fun sortOption()

        /**
         * Called with "gain" or "chg" after the show field is saved, only when the sort field did
         * not change.
         */
        fun switchChg(chg: String)

        /**
         * The style chosen in the style popup.
         */
        fun switchOptionStyle(showModel: Int)

    }
}
