/*
 * Shows a stock's buy and sell broker queues in two RecyclerViews, each flattened into rows that
 * are either a level header with price and quantity (ItemQueueBean(0)) or a broker row
 * (ItemQueueBean(1)). setHttpData builds the row lists from a snapshot's own prices. setWsData
 * rebuilds them with prices from the depth lists stored by setPanKouData, and updateQueuePanKou
 * patches header rows already in the adapters from those depth lists. mBuyList and mSellList keep
 * the full rows, while each adapter may show only the first N rows, where N is the count saved in
 * UserPrefs and picked in the title popup. setWsData does nothing until a snapshot has filled the
 * sell adapter.
 */
package views

import activity.MaiPanActivity
import adapter.QueueAdapter
import adapter.QueueAdapter2
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.LanguageConfig
import app.UserPrefs
import bean.Trans
import bean.ItemQueueBean
import bean.QueueBean
import bean.QueueListBean
import bean.WDBean
import cn.hutool.core.collection.CollUtil
import com.sylelix.mp.R
import com.sylelix.mp.databinding.RecyclerLayoutBinding
import com.orhanobut.hawk.Hawk
import popWindow.ChoicePopup
import razerdp.basepopup.BasePopupWindow
import skin.support.widget.SkinCompatLinearLayout
import utils.QueueItemDiffCallback
import utils.StockUtils
import utils.WrapContentLinearLayoutManager

class QueueView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SkinCompatLinearLayout(context, attrs) {

    /**
     * Inflated in init and attached to this view, so all child views are reached through it.
     */
    private lateinit var bindView: RecyclerLayoutBinding

    /**
     * Buy and sell sides use different adapter classes. Both start with no data and get a
     * QueueItemDiffCallback in init, so setDiffNewData can compare rows.
     */
    private val mQueueBuyAdapter by lazy { QueueAdapter(null) }
    private val mQueueSellAdapter by lazy { QueueAdapter2(null) }

    /**
     * precision and close come only from setBase. Until setBase runs, close stays 0.0, so a
     * non-positive popup choice does not open MaiPanActivity.
     */
    private var precision: Int = 2
    private var close = 0.0

    // 档位弹窗
    private val mDwPopWindow by lazy {
        // A positive option saves the row count, shows it in the title and trims both adapters to
        // the first option rows of the full lists. A side whose list is not longer than option is
        // shown whole. For example, option 5 on a 40-row list shows rows 0 to 4, which can mix
        // headers and broker rows. Zero or below opens MaiPanActivity with the stored security
        // details instead, with securityType falling back to "1", but only once close is positive.
        ChoicePopup(context, object : ChoicePopup.ChoiceCallback {
            override fun confirm(option: Int) {
                if (option > 0) {
                    UserPrefs.saveDetailQueue(option)
                    bindView.titleText.text = option.toString()
                    if (option < mBuyList.size) {
                        mQueueBuyAdapter.setNewInstance(CollUtil.sub(mBuyList, 0, option))
                    } else {
                        mQueueBuyAdapter.setNewInstance(mBuyList)
                    }

                    if (option < mSellList.size) {
                        mQueueSellAdapter.setNewInstance(CollUtil.sub(mSellList, 0, option))
                    } else {
                        mQueueSellAdapter.setNewInstance(mSellList)
                    }
                } else {
                    if (close > 0.0) {
                        val bundle = Bundle()
                        bundle.putString("securityType", mSecurityType ?: "1")
                        bundle.putString("market", mMarket)
                        bundle.putString("symbol", mSymbol)
                        bundle.putString("name", name)
                        bundle.putDouble("close", close)
                        bundle.putInt("precision", precision)
                        val intent = Intent(context, MaiPanActivity::class.java)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }
        })
    }

    // 是否显示档位选择
    private var isShowDw: Boolean = true
    private var mPanKouBuyList: List<WDBean>? = null
    private var mPanKouSellList: List<WDBean>? = null
    private var isScroll = false
    /**
     * Every list built by queueList has exactly this many rows: extra entries are dropped and
     * shorter results are padded with blank broker rows.
     */
    private var maxCount = 40
    /**
     * These hold the full row lists from the last setHttpData or setWsData, and the popup trims
     * from them. updateQueuePanKou changes only adapter data, so its patched headers are not
     * copied into these lists.
     */
    private val mBuyList: MutableList<ItemQueueBean> by lazy { arrayListOf<ItemQueueBean>() }
    private val mSellList: MutableList<ItemQueueBean> by lazy { arrayListOf<ItemQueueBean>() }
    private var mSymbol: String? = null
    private var mMarket: String? = null
    private var mSecurityType: String? = null
    private var name: String = ""

    /**
     * Read once per view, so a language change made later is not seen by broker name lookups here.
     */
    private val langStr: String by lazy {
        LanguageConfig.getLanguage()
    }

    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the inflated layout becomes a child of this LinearLayout.
        bindView = DataBindingUtil.inflate(inflater, R.layout.recycler_layout, this, true)
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.QueueView)
        isShowDw = true
        try {
            // isShowDw defaults to true and isScroll to false when the attribute is absent.
            isShowDw = typedArray.getBoolean(R.styleable.QueueView_isShowDw, true)
            isScroll = typedArray.getBoolean(R.styleable.QueueView_isScroll, false)

            // Scrolling inside the lists is enabled only when the view is scrollable and also
            // hides the row-count picker.
            bindView.buyRv.layoutManager =
                WrapContentLinearLayoutManager(context).apply { setScrollEnabled(isScroll && !isShowDw) }
            bindView.sellRv.layoutManager =
                WrapContentLinearLayoutManager(context).apply { setScrollEnabled(isScroll && !isShowDw) }

            setRv(bindView.buyRv, isScroll)
            setRv(bindView.sellRv, isScroll)
        } finally {
            // Recycling in finally returns the attribute array even if reading an attribute or
            // setting up a list throws.
            typedArray.recycle()
        }
        bindView.buyRv.setBackgroundColor(StockUtils.getColorCompat(context, R.color.buy_queue_bg))
        bindView.sellRv.setBackgroundColor(StockUtils.getColorCompat(context, R.color.sell_queue_bg))

        mQueueBuyAdapter.setDiffCallback(QueueItemDiffCallback())
        bindView.buyRv.adapter = mQueueBuyAdapter

        mQueueSellAdapter.setDiffCallback(QueueItemDiffCallback())
        bindView.sellRv.adapter = mQueueSellAdapter

        // The title starts with the saved row count. A click anchors the picker below the title,
        // and updateTextColors runs after the popup is shown.
        bindView.titleText.text = UserPrefs.getDetailQueue().toString()
        bindView.titleText.setOnClickListener {
            mDwPopWindow.linkTo(it)
                .setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM)
                .showPopupWindow(it)
            mDwPopWindow.updateTextColors()
        }
    }

    /**
     * Picks the broker name for the current language and falls back in a fixed order. zh-CN tries
     * zh_CN, en, tc; tc tries tc, zh_CN, en; any other language tries en, zh_CN, tc. The first
     * non-blank name wins.
     */
    private fun queryBrokerName(brokerId: String): String {
        when (langStr) {
            "zh-CN" -> {
                var s = mBrokerNameMap[brokerId]?.zh_CN ?: ""
                if (!s.isBlank()) {
                    return s
                } else {
                    s = mBrokerNameMap[brokerId]?.en ?: ""
                    if (!s.isBlank()) {
                        return s
                    } else {
                        s = mBrokerNameMap[brokerId]?.tc ?: ""
                        if (!s.isBlank()) {
                            return s
                        }
                    }
                }
            }

            "tc" -> {
                var s = mBrokerNameMap[brokerId]?.tc ?: ""
                if (!s.isBlank()) {
                    return s
                } else {
                    s = mBrokerNameMap[brokerId]?.zh_CN ?: ""
                    if (!s.isBlank()) {
                        return s
                    } else {
                        s = mBrokerNameMap[brokerId]?.en ?: ""
                        if (!s.isBlank()) {
                            return s
                        }
                    }
                }
            }

            else -> {
                var s = mBrokerNameMap[brokerId]?.en ?: ""
                if (!s.isBlank()) {
                    return s
                } else {
                    s = mBrokerNameMap[brokerId]?.zh_CN ?: ""
                    if (!s.isBlank()) {
                        return s
                    } else {
                        s = mBrokerNameMap[brokerId]?.tc ?: ""
                        if (!s.isBlank()) {
                            return s
                        }
                    }
                }
            }
        }
        // Reached when the id is not in the map or all three names are blank.
        return ""
    }

    /**
     * Loaded from Hawk on first use, with an empty map when nothing is stored. Later changes to
     * the stored map are not picked up by this view.
     */
    private val mBrokerNameMap by lazy {
        Hawk.get("brokerNameMap", hashMapOf<String, Trans>())
    }

    /**
     * Turns queue entries into rows: a header for each entry, followed by one row per broker in
     * that entry. isPandKou chooses whether header prices come from the depth lists or from the
     * entry itself, and isBuy chooses which depth list is used.
     */
    private fun queueList(
        isPandKou: Boolean, isBuy: Boolean, list: List<QueueBean>,
    ): MutableList<ItemQueueBean> {
        val tempList = arrayListOf<ItemQueueBean>()
        for (i in 0..<maxCount) {
            // Both checks matter: i walks at most maxCount entries, and earlier entries' broker
            // rows can already have reached the row limit.
            if ((i < list.size) && (tempList.size < maxCount)) { // limit
                val queueModel = ItemQueueBean(0)
                queueModel.level = list[i].level
                // A level L takes price and volume from depth entry L-1 when the depth list
                // reaches that far. If the depth list is null or empty, price and num are left as
                // ItemQueueBean sets them.
                if (isPandKou) {
                    var addPriceBase = 0.0
                    if (isBuy) {
                        val panKouBuyList = mPanKouBuyList
                        if (!panKouBuyList.isNullOrEmpty()) {
                            if (queueModel.level - 1 < panKouBuyList.size) {
                                queueModel.price = panKouBuyList[queueModel.level - 1].price
                                queueModel.num =
                                    panKouBuyList[queueModel.level - 1].no ?: 0
                            } else {
                                // Past the depth list, the price is extrapolated one tick per
                                // missing level from the last depth price, downward for buys and
                                // upward for sells. For example, with 10 depth entries, last price
                                // 5.00, tick 0.01 and level 12, the loop runs twice, giving 4.98
                                // for a buy. num then becomes the broker count.
                                val tickSizeD =
                                    StockUtils.getTickSizeDown(panKouBuyList.last().price)
                                for (index in panKouBuyList.size..<queueModel.level) {
                                    addPriceBase -= tickSizeD
                                }
                                queueModel.price = panKouBuyList.last().price + addPriceBase
                                queueModel.num = list[i].list?.size ?: 0
                            }
                        }
                    } else {
                        val panKouSellList = mPanKouSellList
                        if (!panKouSellList.isNullOrEmpty()) {
                            if (queueModel.level - 1 < panKouSellList.size) {
                                queueModel.price = panKouSellList[queueModel.level - 1].price
                                queueModel.num =
                                    panKouSellList[queueModel.level - 1].no ?: 0
                            } else {
                                val tickSizeD =
                                    StockUtils.getTickSizeDown(panKouSellList.last().price)
                                for (index in panKouSellList.size..<queueModel.level) {
                                    addPriceBase += tickSizeD
                                }
                                queueModel.price = panKouSellList.last().price + addPriceBase
                                queueModel.num = list[i].list?.size ?: 0
                            }
                        }
                    }
                } else {
                    // The snapshot path trusts the entry's own price and volume and ignores the
                    // depth lists.
                    queueModel.price = list[i].price
                    queueModel.num = list[i].num
                }
                tempList.add(queueModel)

                // Each broker row resolves its display name through queryBrokerName. A null
                // brokerId gives an empty name, and rows stop once maxCount is reached.
                list[i].list?.forEachIndexed { _, brokerBean ->
                    if (tempList.size < maxCount) {
                        val brokerModel = ItemQueueBean(1)
                        brokerModel.brokerId = brokerBean.brokerId
                        brokerModel.brokerName = brokerBean.brokerId?.let {
                            queryBrokerName(it)
                        } ?: ""
                        tempList.add(brokerModel)
                    }
                }
            }
        }
        // Pads with blank broker rows, so two entries with three brokers each yield 8 real rows
        // and 32 blank ones.
        if (tempList.size < maxCount) {
            for (j in tempList.size..<maxCount) {
                val queueModel = ItemQueueBean(1)
                queueModel.brokerId = ""
                queueModel.brokerName = ""
                tempList.add(queueModel)
            }
        }
        return tempList
    }

    /**
     * The lists are treated as fixed-size. When not scrollable, they also give up nested scrolling
     * and focus, so a parent scroller handles touch.
     */
    private fun setRv(rv: RecyclerView, isScroll: Boolean) {
        rv.setHasFixedSize(true)
        if (!isScroll) {
            rv.isNestedScrollingEnabled = false
            rv.isFocusable = false
        }
        rv.itemAnimator?.addDuration = 200
        rv.itemAnimator?.changeDuration = 200
        rv.itemAnimator?.moveDuration = 200
        // Every animation phase lasts 200 ms, and change animations are turned off so that
        // in-place row updates don't flash.
        rv.itemAnimator?.removeDuration = 200

        // 关闭条目变化动画
        (rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

    }

    /**
     * Passes precision and close to both adapters and keeps them, along with name, for the
     * MaiPanActivity launch.
     */
    fun setBase(precision: Int, close: Double, name: String) {
        this.name = name;
        this.precision = precision;
        this.close = close;
        mQueueBuyAdapter.setPriceBase(precision, close)
        mQueueSellAdapter.setPriceConfig(precision, close)
    }

    /**
     * A null snapshot only shows the left panel and leaves the right panel and lists as they are.
     */
    fun setHttpData(it: QueueListBean?) {
        if (it != null) {
            mMarket = it.market
            mSecurityType = it.securityType
            mSymbol = it.symbol
            var option = 0
            if (isShowDw) {
                option = UserPrefs.getDetailQueue()
                // The row-count title is shown only for HKEX and only when the picker is enabled.
                // Otherwise option stays 0, and because trimming also requires isShowDw, the full
                // lists are shown.
                if (mMarket == "HKEX") {
                    bindView.titleText.visibility = VISIBLE
                } else {
                    bindView.titleText.visibility = GONE
                }
            } else {
                bindView.titleText.visibility = GONE
            }
            // count adds up queue entries, not rows, so padded blank rows never count as data.
            var count = 0
            it.buy?.let { buyS ->
                mBuyList.clear()
                mBuyList.addAll(queueList(false, true, buyS))
                count += buyS.size
                // The title text is updated only when the snapshot has a buy side.
                bindView.titleText.text = option.toString()
                if (isShowDw && option < mBuyList.size) {
                    mQueueBuyAdapter.setNewInstance(CollUtil.sub(mBuyList, 0, option))
                } else {
                    mQueueBuyAdapter.setNewInstance(mBuyList)
                }
            }
            it.sell?.let { sellS ->
                mSellList.clear()
                mSellList.addAll(queueList(false, false, sellS))
                count += sellS.size
                if (isShowDw && option < mSellList.size) {
                    mQueueSellAdapter.setNewInstance(CollUtil.sub(mSellList, 0, option))
                } else {
                    mQueueSellAdapter.setNewInstance(mSellList)
                }
            }

            // The right panel is shown when either side has at least one entry; otherwise the left
            // panel is shown.
            if (count > 0) {
                bindView.leftPanel.visibility = GONE
                bindView.rightPanel.visibility = VISIBLE
            } else {
                bindView.leftPanel.visibility = VISIBLE
                bindView.rightPanel.visibility = GONE
            }
        } else {
            bindView.leftPanel.visibility = VISIBLE
        }
    }

    /**
     * A failure swaps panels only while the buy list is still empty, so rows from an earlier
     * snapshot stay visible.
     */
    fun setHttpFailed() {
        if (mQueueBuyAdapter.data.isEmpty()) {
            bindView.leftPanel.visibility = VISIBLE
            bindView.rightPanel.visibility = GONE
        }
    }

    /**
     * Only stores the references. They take effect on the next setWsData or updateQueuePanKou.
     */
    fun setPanKouData(mPanKouBuyList: List<WDBean>?, mPanKouSellList: List<WDBean>?) {
        this.mPanKouBuyList = mPanKouBuyList
        this.mPanKouSellList = mPanKouSellList
    }

    @SuppressLint("SetTextI18n")
    fun setWsData(it: QueueListBean) {
        // Socket pushes are ignored until a snapshot has filled the sell adapter. The same saved
        // row count then trims the rebuilt lists.
        if (mQueueSellAdapter.data.size > 0) {
            val option = if (isShowDw) UserPrefs.getDetailQueue() else 0
            it.buy?.let { buyS ->
                val mList = queueList(true, true, buyS)
                mBuyList.clear()
                mBuyList.addAll(mList)
                // An IndexOutOfBoundsException from the diff update is caught and printed, so a
                // failed update leaves the adapter's old rows in place.
                try {
                    mQueueBuyAdapter.setDiffNewData(
                        if (isShowDw && option < mList.size) CollUtil.sub(mList, 0, option).toMutableList() else mList
                    )
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }
            it.sell?.let { sell ->
                val mList = queueList(true, false, sell)
                mSellList.clear()
                mSellList.addAll(mList)
                try {
                    mQueueSellAdapter.setDiffNewData(
                        if (isShowDw && option < mList.size) CollUtil.sub(mList, 0, option).toMutableList() else mList
                    )
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Rewrites the header rows already shown in each adapter from the current depth lists, one row
     * at a time. Rows keep their positions, so the row count does not change.
     */
    fun updateQueuePanKou() {
        if (mQueueBuyAdapter.data.size > 0) {
            val mList = mutableListOf<ItemQueueBean>()
            mQueueBuyAdapter.data.forEachIndexed { index, wsQueueModel ->
                if (wsQueueModel.level > 0 && (wsQueueModel.level - 1 < (mPanKouBuyList?.size ?: 0))) {//买
                    val queueModel = ItemQueueBean(0)
                    // The new header's level is the depth entry's depthNo, with 0 when the depth
                    // list is missing.
                    queueModel.level = mPanKouBuyList?.get(wsQueueModel.level - 1)?.depthNo ?: 0
                    queueModel.price = mPanKouBuyList?.get(wsQueueModel.level - 1)?.price ?: 0.0
                    queueModel.num = mPanKouBuyList?.get(wsQueueModel.level - 1)?.no
                    mList.add(queueModel)
                } else {
                    // Broker rows, with level 0, and headers beyond the depth list are copied
                    // unchanged.
                    mList.add(mQueueBuyAdapter.data[index])
                }
            }
            try {
                mQueueBuyAdapter.setDiffNewData(mList)
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
        if (mQueueSellAdapter.data.size > 0) {
            val mList = mutableListOf<ItemQueueBean>()
            mQueueSellAdapter.data.forEachIndexed { index, wsQueueModel ->
                if (wsQueueModel.level > 0 && (wsQueueModel.level - 1 < (mPanKouSellList?.size ?: 0))) {//卖
                    val queueModel = ItemQueueBean(0)
                    queueModel.level = mPanKouSellList?.get(wsQueueModel.level - 1)?.depthNo ?: 0
                    queueModel.price = mPanKouSellList?.get(wsQueueModel.level - 1)?.price ?: 0.0
                    queueModel.num = mPanKouSellList?.get(wsQueueModel.level - 1)?.no
                    mList.add(queueModel)
                } else {
                    mList.add(mQueueSellAdapter.data[index])
                }
            }
            try {
                mQueueSellAdapter.setDiffNewData(mList)
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
    }
}
