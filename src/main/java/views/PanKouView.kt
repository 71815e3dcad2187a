/*
 * Shows a two-sided order book, with bid levels in one list and ask levels in another, and a bar
 * whose two halves are sized by the level-one bid and ask volumes. initType must run first because
 * it creates both adapters. Before that, every adapter call in setBase, setHttpData and setWsData
 * is skipped through null-safe calls. setHttpData replaces buyList and sellList from a full
 * snapshot and shows only as many rows as the depth chosen in the popup. setWsData patches those
 * same beans in place from numbered JSON keys and notifies only the changed cells. Both paths
 * share mBuyOld and mSellOld, so each bar animation starts where the previous one ended.
 */
package views

import adapter.DepthAdapter
import adapter.OrderBookAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.AppDefaults
import bean.WDBean
import bean.WDListBean
import bean.WebSocketBean
import cn.hutool.core.collection.CollUtil
import com.alibaba.fastjson.JSONObject
import com.sylelix.mp.R
import com.sylelix.mp.databinding.ListPanelBinding
import popWindow.MarketPopup
import razerdp.basepopup.BasePopupWindow
import skin.support.widget.SkinCompatLinearLayout
import utils.StockUtils
import utils.WrapContentLinearLayoutManager

class PanKouView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : SkinCompatLinearLayout(context, attrs, defStyleAttr) {
    private lateinit var bindView: ListPanelBinding
    private var mMarket = ""

    /**
     * These hold every level from the last snapshot, even when fewer rows are displayed;
     * formatData walks them by index, so entry i is matched to the JSON keys numbered i + 1.
     */
    val buyList = mutableListOf<WDBean>()
    val sellList = mutableListOf<WDBean>()

    /**
     * This is the smallest bar share, in percent, allowed for a side whose share is neither 0 nor
     * 100. It stays 0, so nothing is clamped, until the post in init has measured the views.
     */
    private var minBl=0.0

    /**
     * The popup is built on the first click. On confirm it stores the chosen depth for the current
     * market and trims both lists to that depth at once, without waiting for new data.
     */
    private val mDwPopWindow by lazy {
        MarketPopup(context, object : MarketPopup.OnConfirmListener {
            override fun confirm(size: Int) {
                AppDefaults.saveDetailDw(mMarket, size)
                bindView.subtitleText.text = size.toString()

                // size - 1 < list size means size ≤ list size, so the sublist end stays in range.
                // For example, depth 5 with 10 levels shows rows 0 to 4, and depth 20 with 10
                // levels shows all 10.
                if (size-1<buyList.size){
                    mPanKouLeftAdapter?.setList(CollUtil.sub(buyList, 0, size))
                } else {
                    mPanKouLeftAdapter?.setList(buyList)
                }

                if (size-1<sellList.size){
                    mPanKouRightAdapter?.setList(CollUtil.sub(sellList, 0, size))
                } else {
                    mPanKouRightAdapter?.setList(sellList)
                }

                // The height here is the chosen depth times the row height even when a side has
                // fewer levels, whereas setHttpData caps it by the level count. With no adapter
                // the row height reads as 0.
                val maxHeight = size * (mPanKouLeftAdapter?.itemHeight?:0)
                if (bindView.buyRv.maxHeight != maxHeight) bindView.buyRv.maxHeight = maxHeight
                if (bindView.sellRv.maxHeight != maxHeight) bindView.sellRv.maxHeight = maxHeight
            }
        })
    }

    init {
        // This inflates the layout as this view's own child and keeps the binding; every later
        // line reads views through bindView, so this step must stay first.
        DataBindingUtil.inflate<ListPanelBinding>(LayoutInflater.from(context), R.layout.w8, this, true).apply { bindView = this }
        bindView.buyRv.setBackgroundColor(StockUtils.getColorCompat(context, R.color.o0))
        bindView.sellRv.setBackgroundColor(StockUtils.getColorCompat(context, R.color.l0))
        // This runs after layout so the widths are measured. For example, a height of 20, a
        // section width of 220 and a contentFrame width of 20 give 20 / 200 × 100 = 10, which
        // holds the bars between 10% and 90%.
        bindView.secondSection.post { minBl = bindView.secondSection.height.toString().toDouble() / (bindView.secondSection.width.toString().toDouble()-bindView.contentFrame.width) * 100 }

        bindView.subtitleText.setOnClickListener {
            // The popup is anchored below the tapped text and is then given the current market and
            // the bid level count; the ask count is not passed.
            mDwPopWindow.linkTo(it).setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM).showPopupWindow(it)
            mDwPopWindow.updateMarket(mMarket, mPanKouBuyNum)
        }
    }

    private var mPanKouBuyNum = 0
    private var mPanKouSellNum = 0

    private var mPanKouLeftAdapter: DepthAdapter? = null
    private var mPanKouRightAdapter: OrderBookAdapter? = null

    /**
     * This applies an incremental book update. For each stored level it reads the price, volume
     * and order count for that level, writes any changed values into the existing beans and sets
     * their up/down flags. A null data or a null read becomes 0. Levels beyond the stored lists
     * are ignored, so this never adds or removes levels.
     */
    private fun formatData(data: JSONObject?) {
        if (buyList.isNotEmpty()) {

            // The adapter may hold fewer rows than buyList because it is trimmed to the chosen
            // depth, so notifications are sent only for indices below its row count.
            val udpateSize = mPanKouLeftAdapter?.data?.size?:0

            for (i in buyList.indices) {
                val bidPrice = data?.getDouble("bidPrice${i + 1}") ?: 0.0
                val bidVol = data?.getDouble("bidVol${i + 1}") ?: 0.0
                val bidNo = data?.getInteger("bidNo${i + 1}") ?: 0

                var buyPrice = false
                var buyVol = false
                var buyNo = false

                if (bidPrice != buyList[i].price){
                    buyList[i].price = bidPrice
                    buyPrice = true
                }

                // An increase sets duo and bh, and a decrease sets di and bh. The old volume is
                // overwritten only afterwards, so the comparison sees the previous value.
                if (bidVol != buyList[i].vol){
                    buyList[i].price = bidPrice
                    if (bidVol != buyList[i].vol){
                        if (bidVol > buyList[i].vol) {
                            buyList[i].set_di(false)
                            buyList[i].set_duo(true)
                            buyList[i].set_bh(true)
                        } else if (bidVol < buyList[i].vol) {
                            buyList[i].set_di(true)
                            buyList[i].set_duo(false)
                            buyList[i].set_bh(true)
                        } else {
                            buyList[i].set_bh(false)
                            buyList[i].set_di(false)
                            buyList[i].set_duo(false)
                        }
                        buyList[i].vol = bidVol
                    }
                    buyVol = true
                }

                // A null stored count is compared as 0, so a first count of 5 is flagged as an
                // increase.
                if (bidNo != (buyList[i].no ?: 0)) {
                    if (bidNo > (buyList[i].no ?: 0)) {
                        buyList[i].set_di2(false)
                        buyList[i].set_duo2(true)
                        buyList[i].set_bh2(true)
                    } else if (bidNo < (buyList[i].no ?: 0)) {
                        buyList[i].set_di2(true)
                        buyList[i].set_duo2(false)
                        buyList[i].set_bh2(true)
                    } else {
                        buyList[i].set_bh2(false)
                        buyList[i].set_di2(false)
                        buyList[i].set_duo2(false)
                    }
                    buyList[i].no = bidNo
                    buyNo = true
                }

                // When all three fields changed, the row is rebound with payload 1. Otherwise each
                // changed field sends its own view-id payload, so the adapter can tell which cell
                // to redraw.
                if (buyPrice && buyVol && buyNo){
                    if (i<udpateSize) mPanKouLeftAdapter?.notifyItemChanged(i, 1)
                } else {
                    if (buyPrice && i<udpateSize) mPanKouLeftAdapter?.notifyItemChanged(i, R.id.ae)
                    if (buyVol && i<udpateSize) mPanKouLeftAdapter?.notifyItemChanged(i, R.id.an)
                    if (buyNo && i<udpateSize) mPanKouLeftAdapter?.notifyItemChanged(i, R.id.tc)
                }
            }

        }

        if (sellList.isNotEmpty()) {

            // The ask side mirrors the bid side against the right adapter, with the same
            // index-to-key mapping and the same row-count guard.
            val udpateSize = mPanKouRightAdapter?.data?.size?:0

            for (i in sellList.indices) {

                val askPrice = data?.getDouble("askPrice${i + 1}") ?: 0.0
                val askVol = data?.getDouble("askVol${i + 1}") ?: 0.0
                val askNo = data?.getInteger("askNo${i + 1}") ?: 0

                var sellPrice = false
                var sellVol = false
                var sellNo = false

                if (askPrice != sellList[i].price){
                    sellList[i].price = askPrice
                    sellPrice = true
                }

                if (askVol != sellList[i].vol) {
                    sellList[i].price = askPrice
                    if (askVol != sellList[i].vol) {
                        if (askVol > sellList[i].vol) {
                            sellList[i].set_di(false)
                            sellList[i].set_duo(true)
                            sellList[i].set_bh(true)
                        } else if (askVol < sellList[i].vol) {
                            sellList[i].set_di(true)
                            sellList[i].set_duo(false)
                            sellList[i].set_bh(true)
                        } else {
                            sellList[i].set_bh(false)
                            sellList[i].set_di(false)
                            sellList[i].set_duo(false)
                        }
                        sellList[i].vol = askVol
                    }
                    sellVol=true
                }

                if (askNo != (sellList[i].no ?: 0)) {
                    if (askNo > (sellList[i].no ?: 0)) {
                        sellList[i].set_di2(false)
                        sellList[i].set_duo2(true)
                        sellList[i].set_bh2(true)
                    } else if (askNo < (sellList[i].no ?: 0)) {
                        sellList[i].set_di2(true)
                        sellList[i].set_duo2(false)
                        sellList[i].set_bh2(true)
                    } else {
                        sellList[i].set_bh2(false)
                        sellList[i].set_di2(false)
                        sellList[i].set_duo2(false)
                    }
                    sellList[i].no = askNo
                    sellNo=true
                }

                if (sellPrice && sellVol && sellNo){
                    if (i<udpateSize) mPanKouRightAdapter?.notifyItemChanged(i, 1)
                } else {
                    if (sellPrice && i<udpateSize) mPanKouRightAdapter?.notifyItemChanged(i, R.id.ae)
                    if (sellVol && i<udpateSize) mPanKouRightAdapter?.notifyItemChanged(i, R.id.an)
                    if (sellNo && i<udpateSize) mPanKouRightAdapter?.notifyItemChanged(i, R.id.tc)
                }
            }
        }
    }

    /**
     * These are the last bar shares in percent, and each new animation starts from them. They
     * start at 0, so the first update grows the bars from nothing.
     */
    private var mBuyOld = 0.0
    private var mSellOld = 0.0

    /**
     * This animates the view's layout weight from old to new over 200 ms, dividing by 100, so 50 →
     * 70 gives weights 0.5 → 0.7. The view must sit in a LinearLayout because its params are cast
     * to LinearLayout.LayoutParams.
     */
    private fun setProcessAnimation(view: View,old: Double, new: Double) {
        val animator = ValueAnimator.ofFloat(old.toFloat(), new.toFloat()).setDuration(200)
        animator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue.toString().toFloat() / 100.0f
            // contentFrame is hidden while a weight is exactly 0 or 1, meaning one side fills the
            // whole bar. Both bar animations write this, so whichever updates last sets it.
            if (value == 0.0f || value == 1.0f){
                bindView.contentFrame.visibility = View.GONE
            } else {
                bindView.contentFrame.visibility = View.VISIBLE
            }
            val layoutParams: LinearLayout.LayoutParams = view.layoutParams as LinearLayout.LayoutParams
            layoutParams.weight = value
            view.layoutParams = layoutParams
        }
        animator.start()
    }

    /**
     * This is the shared setup for both lists. Change animations are turned off so that payload
     * updates from notifyItemChanged redraw rows without cross-fading.
     */
    private fun setRv(recyclerView: RecyclerView) {
        StockUtils.setupRecycler(recyclerView)
        recyclerView.setItemViewCacheSize(10) // 缓存更多视图，减少重建
        recyclerView.itemAnimator?.addDuration = 200
        recyclerView.itemAnimator?.changeDuration = 200
        recyclerView.itemAnimator?.moveDuration = 200
        recyclerView.itemAnimator?.removeDuration = 200
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    // 初始化基础数据
    fun initType(type: Int, market: String) {
        // mMarket must be set before any depth lookup or popup save, since both are keyed by it.
        mMarket = market
        val detailDw = AppDefaults.getDetailDw(market)
        bindView.subtitleText.text = detailDw.toString()
        // Type 0 only changes the third section's background. Any other type adds 20 mm, converted
        // to pixels, of padding at the outer edges.
        if (type == 0) {
            bindView.thirdSection.setBackgroundResource(R.color.p)
        } else {
            val mm = StockUtils.mmToPx(context, 20f)
            bindView.firstLabel.setPadding(mm, 0, mm, 0)
            bindView.titleText.setPadding(mm, 0, 1, 0)
            bindView.thirdText.setPadding(1, 0, mm, 0)
            // The end margin is applied only when subtitleText sits in a FrameLayout, because only
            // then can its params be cast.
            if (bindView.subtitleText.layoutParams is FrameLayout.LayoutParams){
                val params = bindView.subtitleText.layoutParams as FrameLayout.LayoutParams
                params.marginEnd = mm
                bindView.subtitleText.layoutParams = params
            }
        }

        // Adapters are created only on the first call. A later call updates mMarket and the
        // paddings but keeps the adapters built with the first market and type.
        if (bindView.buyRv.adapter == null) {
            setRv(bindView.buyRv)
            bindView.buyRv.layoutManager = WrapContentLinearLayoutManager(context).apply { setScrollEnabled(false) }
            mPanKouLeftAdapter = DepthAdapter(null, market, type)
            bindView.buyRv.adapter = mPanKouLeftAdapter
        }

        if (bindView.sellRv.adapter == null) {
            setRv(bindView.sellRv)
            bindView.sellRv.layoutManager = WrapContentLinearLayoutManager(context).apply { setScrollEnabled(false) }
            mPanKouRightAdapter = OrderBookAdapter(null, market, type)
            bindView.sellRv.adapter = mPanKouRightAdapter
        }
    }

    // 设置基准数据
    fun setBase(base: Int, dwtz: Double) {
        // This forwards the pricing to both adapters; before initType both adapters are null and
        // the call has no effect.
        mPanKouLeftAdapter?.updatePricing(base, dwtz)
        mPanKouRightAdapter?.updatePricing(base, dwtz)
    }

    @SuppressLint("SetTextI18n")
    fun setHttpData(it: WDListBean?) {
        // The depth is reread on every snapshot because the popup may have changed it.
        val detailDw = AppDefaults.getDetailDw(mMarket)
        bindView.subtitleText.text = detailDw.toString()
        mPanKouBuyNum = 0
        mPanKouSellNum = 0

        var bidVol1 = 0.0

        // A null side leaves its previous list untouched, but its count stays 0 from the reset
        // above.
        val bid = it?.bid
        if (bid != null) {
            buyList.clear()
            buyList.addAll(bid)
            if (bid.isNotEmpty()) {
                mPanKouBuyNum = bid.size
                // Only the level-one volume feeds the ratio.
                bidVol1 += bid[0].vol
            }

            if (detailDw<buyList.size){
                mPanKouLeftAdapter?.setList(CollUtil.sub(buyList, 0, detailDw))
            } else {
                mPanKouLeftAdapter?.setList(buyList)
            }
        }

        var askVol1 = 0.0

        val ask = it?.ask
        if (ask != null) {
            sellList.clear()
            sellList.addAll(ask)
            if (ask.isNotEmpty()) {
                mPanKouSellNum = ask.size
                askVol1 += ask[0].vol
            }

            if (detailDw<sellList.size){
                mPanKouRightAdapter?.setList(CollUtil.sub(sellList, 0, detailDw))
            } else {
                mPanKouRightAdapter?.setList(sellList)
            }
        }

        // firstSection is shown only when both sides have no levels.
        if (mPanKouBuyNum + mPanKouSellNum > 0) {
            bindView.firstSection.visibility = View.GONE
        } else {
            bindView.firstSection.visibility = View.VISIBLE
        }

        // The depth selector is offered only when there are more than 4 bid levels.
        if (mPanKouBuyNum > 4) {
            bindView.subtitleText.visibility = View.VISIBLE
        } else {
            bindView.subtitleText.visibility = View.GONE
        }

        // Rows shown are the smaller of the larger side's level count and chosen depth, e.g. 10
        // levels, depth 5 and 60 px rows give 300 px, applied to both lists.
        val levelNum = maxOf(mPanKouBuyNum, mPanKouSellNum)
        val maxHeight = (if (levelNum <= detailDw) levelNum else detailDw) * (mPanKouLeftAdapter?.itemHeight ?: 0)
        if (bindView.buyRv.maxHeight != maxHeight) bindView.buyRv.maxHeight = maxHeight
        if (bindView.sellRv.maxHeight != maxHeight) bindView.sellRv.maxHeight = maxHeight

        // Two zero level-one volumes give 0 / 0 = NaN, which is handled below; one zero side gives
        // 0 or 1. For example, a bid of 300 and an ask of 100 give 0.75, shown as 75%.
        val ratio = bidVol1 / (askVol1 + bidVol1)

        // 判断 ratio 是否为有效数字
        if (ratio.isNaN()) {
            // 如果 ratio 是 NaN，直接处理为默认值 50%
            bindView.titleText.text = "--"
            bindView.thirdText.text = "--"
            // Both bars return to 50 and the saved values follow, so the next update animates from
            // the middle.
            setProcessAnimation(bindView.buyProcess, mBuyOld, 50.0)
            setProcessAnimation(bindView.sellProcess, mSellOld, 50.0)
            mBuyOld = 50.0
            mSellOld = 50.0
            return
        }

        // 格式化 ratio 来转换为百分比表示
        val formattedRatio = StockUtils.formatPrice2(ratio * 100)

        // 转换为 Double 类型
        val changeBaifenbi = formattedRatio.toDouble()

        // 设置新的百分比文本
        bindView.titleText.text = "${formattedRatio}%"
        // The ask share is computed from the rounded bid share parsed back from the text, so the
        // two labels are based on the same value.
        bindView.thirdText.text = (StockUtils.formatPrice2(100 - changeBaifenbi) + "%")

        // 处理动画逻辑
        val newBaifenbi = if (changeBaifenbi!= 0.0 && changeBaifenbi != 100.0) {
            // Shares of 0 and 100 pass unchanged so that one side can fill the bar; anything else
            // is clamped into minBl to 100 − minBl. For example, 4 becomes 10 when minBl is 10.
            when {
                changeBaifenbi < minBl -> minBl
                changeBaifenbi > 100 - minBl -> 100 - minBl
                else -> changeBaifenbi
            }
        } else {
            changeBaifenbi
        }

        setProcessAnimation(bindView.buyProcess, mBuyOld, newBaifenbi)
        // The sell bar gets the complement, so the two weights add up to 1.
        setProcessAnimation(bindView.sellProcess, mSellOld, 100 - newBaifenbi)

        mBuyOld = newBaifenbi
        mSellOld = 100 - newBaifenbi
    }

    /**
     * This keeps whatever rows are already shown and only refreshes the depth label. The
     * placeholder appears only when the bid adapter has no rows; the ask side is not checked.
     */
    fun setHttpFailed() {
        bindView.subtitleText.text = AppDefaults.getDetailDw(mMarket).toString()
        val up = mPanKouLeftAdapter?.data
        if (up.isNullOrEmpty()) {
            bindView.firstSection.visibility = View.VISIBLE
        } else {
            bindView.firstSection.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    fun setWsData(it: WebSocketBean, data: JSONObject?) {

        // Rows are patched first. The ratio below uses the bean's askVol1 and bidVol1, not the
        // patched lists.
        formatData(data)

        // 计算并格式化委比值
        val askVol1 = it.askVol1
        val bidVol1 = it.bidVol1
        val ratio = bidVol1 / (askVol1 + bidVol1)
        if (ratio.isNaN()) {
            // 如果 ratio 是 NaN，直接处理为默认值 50%
            bindView.titleText.text = "--"
            bindView.thirdText.text = "--"
            setProcessAnimation(bindView.buyProcess, mBuyOld, 50.0)
            setProcessAnimation(bindView.sellProcess, mSellOld, 50.0)
            mBuyOld = 50.0
            mSellOld = 50.0
            return
        }
        val formattedRatio = StockUtils.formatPrice2(ratio * 100)
        val changeBaifenbi = formattedRatio.toDouble()
        // 更新 UI 委比显示
        bindView.titleText.text = "${formattedRatio}%"
        bindView.thirdText.text = (StockUtils.formatPrice2(100 - changeBaifenbi) + "%")

        // This is the same clamping as in setHttpData, written as a single when.
        val newBaifenbi = when {
            changeBaifenbi == 0.0 || changeBaifenbi == 100.0 -> changeBaifenbi
            changeBaifenbi < minBl -> minBl
            changeBaifenbi > 100 - minBl -> 100 - minBl
            else -> changeBaifenbi
        }

        setProcessAnimation(bindView.buyProcess, mBuyOld, newBaifenbi)
        setProcessAnimation(bindView.sellProcess, mSellOld, 100 - newBaifenbi)

        mBuyOld = newBaifenbi
        mSellOld = 100 - newBaifenbi
    }
}
