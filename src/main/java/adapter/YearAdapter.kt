/*
 * Shows one row per year, each holding a six-column grid of months backed by its own MonthAdapter.
 * The selected year and month are handed to every month grid on bind, and month taps are forwarded
 * through the nested listener with the year row's position and the month index. The setters only
 * change fields and do not notify, so rows show a new selection only after they are rebound.
 */
package adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bean.YearInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R

class YearAdapter(data: MutableList<YearInfo>?) :
    BaseQuickAdapter<YearInfo, BaseViewHolder>(R.layout.q3, data), LoadMoreModule {
    private var onItemChildClickListener: OnItemChildClickListener? = null

    //选中的日期
    private var selectedYear = 0
    private var selectedMonth = 0

    //默认选中的日期
    private var defaultYear = 2021
    private var defaultMonth = 9

    /**
     * A new layout manager and MonthAdapter are created on each bind, so a year's month grid is
     * rebuilt every time its row is bound.
     */
    override fun convert(helper: BaseViewHolder, item: YearInfo) {
        val rvMonth = helper.getView<RecyclerView>(R.id.Hf)
        rvMonth.setLayoutManager(GridLayoutManager(context, 6))
        val monthAdapter = MonthAdapter(item.monthList)
        monthAdapter.setSelectedYearMonth(selectedYear, selectedMonth)
        rvMonth.setAdapter(monthAdapter)
        // The year row's layoutPosition goes out as position and the month index as childPos;
        // nothing is sent while no listener is set.
        monthAdapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            onItemChildClickListener?.let {
                onItemChildClickListener!!.onItemChildClick(
                    monthAdapter,
                    view,
                    helper.layoutPosition,
                    position
                )
            }
        }
    }

    /**
     * Copies the defaults, 2021 and 9 unless setDefaultDate changed them, into the selection.
     */
    fun resetToDefaultDate() {
        selectedYear = defaultYear
        selectedMonth = defaultMonth
    }

    fun setSelectedDate(year: Int, month: Int) {
        selectedYear = year
        selectedMonth = month
    }

    /**
     * Takes the nested listener type, not the base adapter's, and only stores it for month taps.
     */
    fun setOnItemChildClickListener(monthItemChildClickListener: OnItemChildClickListener) {
        this.onItemChildClickListener = monthItemChildClickListener
    }

    fun setDefaultDate(year: Int, month: Int) {
        defaultYear = year
        defaultMonth = month
    }

    interface OnItemChildClickListener {
        fun onItemChildClick(adapter: MonthAdapter, view: View, position: Int, childPos: Int)
    }

}
