/*
 * Shows the user's optional stocks in an editable list where rows can be selected and deleted,
 * pinned to the top, dragged to reorder or opened for setting a warning, then submits the edited
 * order and pins. initData reads OptionalsCache, sortList orders it (pinned rows first, then
 * market groups) and the adapter shows it; every later edit mutates the adapter's beans in place.
 * Row selection state drives both the select-all checkbox and the enabled state and alpha of
 * titleText, the delete control. Deletion goes through the pop window, which then calls
 * confirmDelete and removeSelectedIds, and submitEdits hands the final ids to
 * SaveChangesCoroutine.
 */
package activity

import adapter.OptionalsAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.MarketStatusCache
import app.OptionalsCache
import base.BaseActivity
import bean.OptionalsBean
import cn.hutool.core.collection.CollUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.sylelix.mp.R
import com.sylelix.mp.databinding.BaseBarListBinding
import event.MineWarningListFragmentEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import popWindow.DefPopWindow
import utils.StockUtils
import views.AllDialog

@Suppress("DEPRECATION")
class OptionalEditActivity(private val layoutRes: Int = R.layout.base_bar_list) : BaseActivity<BaseBarListBinding>(),
    Comparator<OptionalsBean>, View.OnClickListener, OnItemChildClickListener, AllDialog.ViewClickListener {
    /**
     * Created with no initial data; rows arrive later through setList in initData or after edits.
     */
    private val stockAdapter by lazy { createAdapter() }

    /**
     * Region code taken from the "marketType" extra; when non-blank, sortList keeps only that
     * market, and when blank it groups all markets.
     */
    private var marketType: String = ""
    /**
     * Id from the "id" extra; initData preselects the first bean with this id.
     */
    private var stockId: String = ""
    private val popWindow by lazy { createPopWindow() }
    /**
     * Adapter position where the current drag started, recorded in onItemDragStart and compared
     * with the end position in onItemDragEnd.
     */
    private var dragPosition: Int = -1


    /**
     * Builds the delete confirmation window once: t1 only closes it, and M2 closes it and deletes
     * the selected rows.
     */
    private fun createPopWindow(): DefPopWindow {
        return DefPopWindow(this).apply {
            setTitle(StockUtils.getStringRes(this@OptionalEditActivity, R.string.delete_optional_confirm), R.id.Vi)
            contentView.findViewById<View>(R.id.t1).setOnClickListener { view -> dismissPopWindow(this, view) }
            contentView.findViewById<View>(R.id.M2).setOnClickListener { view -> confirmDelete(this, view) }
        }
    }


    private fun createAdapter(): OptionalsAdapter {
        return OptionalsAdapter(null)
    }

    /**
     * Only items whose state changes are redrawn, using the Ag payload. The delete title
     * stays enabled while any item is selected.
     */
    private fun selectAll(button: CompoundButton, z: Boolean) {
        val items = stockAdapter.data
        for (i in items.indices) {
            if (items[i].isSelect != z) {
                items[i].isSelect = z
                stockAdapter.notifyItemChanged(i, R.id.Ag)
            }
        }
        for (i in items.indices) {
            if (items[i].isSelect) {
                bindingView.titleText.alpha = 1f
                bindingView.titleText.isEnabled = true
                return
            }
        }
        // Reached only when the loop above found no selected row, e.g. after unchecking
        // select-all.
        bindingView.titleText.alpha = 0.3f
        bindingView.titleText.isEnabled = false
    }

    /**
     * Joins the ids of the selected rows with commas in list order, so rows with ids 12 and 40
     * give "12,40"; the first id is appended without a leading comma.
     */
    private fun confirmDelete(window: DefPopWindow, view: View) {
        window.dismiss()
        val cacheNames = stockAdapter.data
        val builder = StringBuilder()
        for (i in cacheNames.indices) {
            if (cacheNames[i].isSelect) {
                if (builder.isBlank()) {
                    builder.append(cacheNames[i].id)
                } else {
                    builder.append("," + cacheNames[i].id)
                }
            }
        }
        if (!builder.isBlank()) {
            val str = builder.toString()
            removeSelectedIds(str)
        } else StockUtils.logMessage(StockUtils.getStringRes(this, R.string.no_optional_selected))
    }


    private fun dismissPopWindow(window: DefPopWindow, view: View) {
        window.dismiss()
    }


    /**
     * Removes rows locally by id. The adapter data is re-read for each id because removeAt shifts
     * later indices, and only the first row with a matching id is removed.
     */
    internal fun removeSelectedIds(str: String) {
        showProgressDialog()
        lifecycleScope.launch {
            dismissProgressDialog()

            val split = str.split(",")
            for (s in split) {
                val cacheNames = stockAdapter.data
                for (i in cacheNames.indices) {
                    if (cacheNames[i].id == s) {
                        stockAdapter.removeAt(i)
                        break
                    }
                }
            }
            bindingView.titleText.alpha = 0.3f
            bindingView.titleText.isEnabled = false
            // Unchecking fires the checkbox listener only when it was checked; selectAll(false)
            // then finds nothing left selected.
            bindingView.checkBox.isChecked = false
        }
    }

    /**
     * Collects every id in displayed order plus the ids of pinned rows. A null id throws here, and
     * an empty list closes the screen without saving.
     */
    private fun submitEdits(view: View) {
        val items = stockAdapter.data

        if (items.isNotEmpty()) {
            val addIds = ArrayList<String>()
            val topIds = ArrayList<String>()
            for (index in items.indices) {
                addIds.add(items[index].id!!)
                if (items[index].putSort > 0) {
                    topIds.add(items[index].id!!)
                }
            }
            saveChanges(addIds, topIds)
        } else {
            this.finish()
        }
    }

    internal fun removeStocks(addIds: List<String>) {
        lifecycleScope.launch {
            submitSort(addIds)
        }
    }

    /**
     * Receives the full ordered id list from submitEdits as removeIds, and hands both lists and
     * this activity to SaveChangesCoroutine.
     */
    private fun saveChanges(removeIds: MutableList<String>, topIds: MutableList<String>) {
        showProgressDialog()
        lifecycleScope.launch {
            SaveChangesCoroutine(removeIds, this@OptionalEditActivity, topIds)
        }
    }

    /**
     * Reloads the list from OptionalsCache whenever a non-null MineWarningListFragmentEvent is
     * posted.
     */
    @Subscribe
    fun event(event: MineWarningListFragmentEvent?) {
        if (event != null) {
            initData()
        }
    }


    override fun getLayoutRes(): Int {
        return layoutRes
    }

    /**
     * Sorts with this activity's compare, then builds a new list. Beans whose market matches no
     * branch are left out.
     */
    private fun sortList(list: List<OptionalsBean>?): MutableList<OptionalsBean> {
        val sorted = CollUtil.sort(list ?: ArrayList<OptionalsBean>(), this)
        val result = ArrayList<OptionalsBean>()
        if (marketType.isNotBlank()) {
            var topIndex = 0
            for (bean in sorted) {
                if (StockUtils.toRegionCode(bean.market) == marketType) {
                    if (bean.putSort > 0) {
                        // Each pinned bean goes at topIndex, so pinned beans keep their comparator
                        // order ahead of the unpinned beans of this market.
                        result.add(topIndex, bean)
                        topIndex++
                        continue
                    }
                    result.add(bean)
                }
            }
        } else {
            // A market with no cached status counts as status 0.
            val hkStatus = MarketStatusCache.getStatus("HK")?.status ?: 0
            val usStatus = MarketStatusCache.getStatus("US")?.status ?: 0
            var hkList: MutableList<OptionalsBean>? = null
            var cnList: MutableList<OptionalsBean>? = null
            var usList: MutableList<OptionalsBean>? = null
            for (bean in sorted) {
                if (bean.putSort > 0) {
                    result.add(bean)
                    continue
                }
                when (bean.market) {
                    "HKEX" -> {
                        if (hkList == null) hkList = ArrayList()
                        hkList.add(bean)
                    }
                    "SSE", "SZSE" -> {
                        if (cnList == null) cnList = ArrayList()
                        cnList.add(bean)
                    }
                    "US" -> {
                        if (usList == null) usList = ArrayList()
                        usList.add(bean)
                    }
                }
            }
            // The order of the market groups depends on the HK and US market status
            if (usStatus != 2 && (usStatus == 4 || hkStatus != 0 && hkStatus != 4)) {
                if (hkList != null) result.addAll(hkList)
                if (cnList != null) result.addAll(cnList)
                if (usList != null) result.addAll(usList)
            } else {
                if (usList != null) result.addAll(usList)
                if (cnList != null) result.addAll(cnList)
                if (hkList != null) result.addAll(hkList)
            }
        }
        return result
    }

    /**
     * Only the first bean with the preselected id is marked, and that decides whether the delete
     * control starts enabled.
     */
    override fun initData() {
        val stocks = OptionalsCache.allOptionals

        var found = false
        for (stock in stocks) {
            if (stock.id == stockId) {
                stock.isSelect = true
                bindingView.titleText.alpha = 1f
                bindingView.titleText.isEnabled = true
                found = true
                break
            }
        }
        if (!found) {
            bindingView.titleText.alpha = 0.3f
            bindingView.titleText.isEnabled = false
        }
        val list = sortList(stocks)

        stockAdapter.setList(list)
    }

    override fun initView(savedInstanceState: Bundle?) {

        marketType = intentExtras.getString("marketType", "")
        stockId = intentExtras.getString("id", "")
        bindingView.toolbar.rightTitle.text = getString(R.string.optional_edit_done)
        bindingView.toolbar.rightTitle.setOnClickListener { view -> submitEdits(view) }
        bindingView.checkBox.setOnCheckedChangeListener { button, z -> selectAll(button, z) }
        bindingView.titleText.setOnClickListener(this)

        val managerOf = LinearLayoutManager(this)
        bindingView.recyclerView.layoutManager = managerOf
        // lj pins or unpins, mc opens the warning screen and Ag toggles selection; all three are
        // handled in onItemChildClick.
        stockAdapter.addChildClickViewIds(R.id.lj, R.id.mc, R.id.Ag)
        stockAdapter.draggableModule.isDragEnabled = true
        stockAdapter.draggableModule.isSwipeEnabled = true
        stockAdapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, i: Int) {
                val items = stockAdapter.data
                // A drag that ends where it started, or without a recorded start, changes nothing.
                if (dragPosition > -1 && i > -1 && dragPosition != i) {
                    if (dragPosition > i) {
                        //置顶最上
                        if (items[i].putSort == 0 && items[i + 1].putSort > 0) {
                            items[i].putSort = 1
                            stockAdapter.notifyItemChanged(i, R.id.lj)
                        }
                    } else {
                        //取消置顶最下
                        if (items[i].putSort > 0 && items[i - 1].putSort == 0) {
                            items[i].putSort = 0
                            stockAdapter.notifyItemChanged(i, R.id.lj)
                        }
                    }
                    if (items.size <= 1) return
                    // Pinned rows stay where they were dropped, so they get no market regrouping.
                    if (items[i].putSort != 0) return


                    // 拖动后市场分组排序
                    val curMarketType = StockUtils.toRegionCode(items[i].market)
                    // If a neighbour shares the dropped row's market, the row is still inside its
                    // group and sort is left as it is.
                    if (i in 1..items.lastIndex - 1) {

                        if (StockUtils.toRegionCode(items[i - 1].market) == curMarketType) return
                        if (StockUtils.toRegionCode(items[i + 1].market) == curMarketType) return
                    } else if (0 == i) {
                        //拖动第0个
                        if (StockUtils.toRegionCode(items[1].market) == curMarketType) return
                    } else {
                        //拖动最后一个
                        if (StockUtils.toRegionCode(items[items.lastIndex - 1].market) == curMarketType) return
                    }
                    // The dropped row takes the sort of the first other row of its market, and the
                    // rest are shifted up by one. Trace: others at 5, 6, 7 become 6, 7, 8 and the
                    // dropped row gets 5, so it leads its group.
                    if (dragPosition > i) {// 从下向上拖动
                        var sort = -1
                        items.forEachIndexed { idx, optionalsBean ->
                            if (idx != i) {
                                if (curMarketType == StockUtils.toRegionCode(optionalsBean.market)) {
                                    if (sort == -1) {
                                        sort = optionalsBean.sort
                                        items[i].sort = sort
                                    }
                                    optionalsBean.sort = ++sort
                                }
                            }
                        }
                    } else {// 从上向下拖动
                        // The other rows of the market are renumbered from their first sort, and
                        // the dropped row gets the next value. Trace: others at 5, 6, 7 become 6,
                        // 7, 8 and the dropped row gets 9, so it ends its group.
                        var sort = -1
                        items.forEachIndexed { idx, optionalsBean ->
                            if (idx != i) {
                                if (curMarketType == StockUtils.toRegionCode(optionalsBean.market)) {
                                    if (sort == -1) {
                                        sort = optionalsBean.sort
                                    }
                                    optionalsBean.sort = ++sort
                                }
                            }
                        }
                        items[i].sort = ++sort
                    }
                    // Re-sorting after a delay rebuilds the list from the new sort values, which
                    // moves the row to its group.
                    bindingView.recyclerView.postDelayed({
                        stockAdapter.setList(sortList(items))
                    }, 300L)
                }
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder, i: Int, target: RecyclerView.ViewHolder, i1: Int
            ) {

            }

            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, i: Int) {
                dragPosition = i

            }

        })

        stockAdapter.setOnItemChildClickListener(this)
        bindingView.recyclerView.adapter = stockAdapter

    }

    /**
     * State 1 loads data once, if it is not loaded yet, and hides the toolbar tip; any other state
     * shows the tip.
     */
    override fun network(state: Int) {
        if (state == 1) {
            if (!isDataInitiated) {
                initData()
            }
            bindingView.toolbar.hideTip()
        } else {
            bindingView.toolbar.showTip()
        }
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(i: Int, i1: Int, intent: Intent?) {
        super.onActivityResult(i, i1, intent)
        // 130 is the request code sent from the warning icon (mc). The position in the result must still
        // index the same item.
        if (i == 130 && null != intent) {
            // A missing extra gives 0, which marks the first row.
            val position = intent.getIntExtra("position", 0)
            stockAdapter.data[position].isWarning = true
            stockAdapter.notifyItemChanged(position, R.id.mc)
        }
    }

    /**
     * Showing the window only checks that a row is selected; confirmDelete rebuilds the id list
     * when the user confirms.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.U3 -> {
                val items = stockAdapter.data
                val idBuilder = StringBuilder()
                for (i in items.indices) {
                    if (items[i].isSelect) {
                        if (idBuilder.isBlank()) idBuilder.append(items[i].id)
                        else idBuilder.append("," + items[i].id)
                    }
                }
                if (!idBuilder.isBlank()) {
                    popWindow.showPopupWindow()
                    return
                }
                StockUtils.logMessage(StockUtils.getStringRes(this, R.string.no_optional_selected))
            }
        }
    }

    /**
     * If either bean is pinned, putSort alone decides: putSort 2 against 1 returns a positive
     * value, so the 1 comes first. When neither is pinned, sort decides, and a null bean counts as
     * 0 for both.
     */
    override fun compare(o1: OptionalsBean?, o2: OptionalsBean?): Int {
        if ((o1?.putSort ?: 0) > 0 || (o2?.putSort ?: 0) > 0) {
            return (o1?.putSort ?: 0).compareTo((o2?.putSort ?: 0))
        }
        return (o1?.sort ?: 0).compareTo(o2?.sort ?: 0)

    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        when (view.id) {
            R.id.lj -> {
                val items = stockAdapter.data
                // Unpinning re-sorts the whole list, so the row goes back to its market group.
                if (items[position].putSort > 0) {
                    items[position].putSort = 0

                    stockAdapter.setList(sortList(items))
                } else {
                    var putSort = 1
                    items[position].putSort = putSort
                    stockAdapter.notifyItemChanged(position, R.id.lj)
                    if (position > 0) {
                        val optionalsBean = items[position]

                        stockAdapter.removeAt(position)
                        // A newly pinned row is moved to the top row.
                        stockAdapter.addData(0, optionalsBean)
                    }
                }
                var putsort = 1
                // Renumbers pinned rows 1, 2, 3 in list order. Trace: with A(1) and B(2) pinned,
                // pinning C at row 4 gives C, A, B numbered 1, 2, 3.
                for (index in items.indices) {
                    if (items[index].putSort > 0) {
                        items[index].putSort = putsort

                        putsort++
                    }
                }

            }
            R.id.mc -> {
                val data = stockAdapter.data[position]


                // When StockUtils.isSupported returns true for the market, no warning screen is
                // opened.
                if (StockUtils.isSupported(this, data.market)) {
                    return
                }

                val bundle = Bundle()
                bundle.putString("symbol", data.symbol)
                bundle.putString("market", data.market)
                bundle.putString("securityType", data.securityType ?: "")
                bundle.putInt("greyFlag", data.greyFlag ?: 3)
                bundle.putInt("position", position)
                // Request code 130 and the row position come back to onActivityResult, which flags
                // that row as warned.
                baseStartActivityForResult(AddWarnActivity::class.java, bundle, 130)
            }
            R.id.Ag -> {
                val items = stockAdapter.data
                val b = !items[position].isSelect
                items[position].isSelect = b
                stockAdapter.notifyItemChanged(position, R.id.Ag)

                // isAllSelect holds when every row now has the toggled row's state; only then is
                // the checkbox synced. That fires selectAll, which finds no row left to change.
                var isAllSelect = true
                for (i in items.indices) {
                    if (items[i].isSelect != b) {
                        isAllSelect = false
                        break
                    }
                }
                var isSelected = false
                for (i in items.indices) {
                    if (items[i].isSelect) {
                        isSelected = true
                        break
                    }
                }
                if (isAllSelect) {
                    bindingView.checkBox.isChecked = items[position].isSelect
                }
                if (isSelected) {
                    bindingView.titleText.alpha = 1f
                    bindingView.titleText.isEnabled = true
                } else {
                    bindingView.titleText.alpha = 0.3f
                    bindingView.titleText.isEnabled = false
                }
            }
        }
    }
}
