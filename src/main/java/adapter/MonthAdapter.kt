/*
 * Draws a month grid where each cell shows its month as an English abbreviation or as a number
 * followed by 月, depending on the language read once on first use. Selected cells get the X5
 * background, and the V3 text color marks both selected cells and the year and month set with
 * setSelectedYearMonth.
 */
package adapter

import android.annotation.SuppressLint
import android.widget.TextView

import bean.MonthInfo

import app.LanguageConfig

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R

import utils.StockUtils

class MonthAdapter(list:MutableList<MonthInfo>?) : BaseQuickAdapter<MonthInfo, BaseViewHolder>(R.layout.n3, list) {
    private var year = 0
    private var month = 0
    private val language: String by lazy {
        LanguageConfig.getLanguage()
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: MonthInfo) {
        // This local view shadows the month field, so the field is reached only as this.month
        // below.
        val month = holder.getView<TextView>(R.id.Rj)
        if (language == "en") {
            // Any month outside 2 to 12, including 1, shows as "Jan".
            when (item.month) {
                2 -> month.text = "Feb"
                3 -> month.text = "Mar"
                4 -> month.text = "Apr"
                5 -> month.text = "May"
                6 -> month.text = "Jun"
                7 -> month.text = "Jul"
                8 -> month.text = "Aug"
                9 -> month.text = "Sep"
                10 -> month.text = "Oct"
                11 -> month.text = "Nov"
                12 -> month.text = "Dec"
                else -> month.text = "Jan"
            }
        } else {
            month.text = "${item.month}月"
        }
        if (item.isSelect) {
            month.setBackgroundResource(R.drawable.X5)
        } else {
            month.setBackgroundResource(R.color.p9)
        }
        // && binds tighter than ||, so the test is both year and month matching, or the item being
        // selected.
        if (this.year == item.year && this.month == item.month || item.isSelect) {
            month.setTextColor(StockUtils.getColor(context, R.color.V3))
        } else {
            month.setTextColor(StockUtils.getColorCompat(context, R.color.y9))
        }
    }

    /**
     * Only stores the values; rows show them once the caller rebinds them.
     */
    fun setSelectedYearMonth(selectedYear: Int, selectedMonth: Int) {
        this.year = selectedYear
        this.month = selectedMonth
    }
}
