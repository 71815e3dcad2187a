package bean

import com.github.chart.entities.KEntity

/**
 * An intraday timeline: its points and the quote of the instrument (close and precision for the
 * chart).
 */
class TimeLineListBean(var list: MutableList<KEntity>?, var detail: QuoteBean?)
