package calmezo

import com.github.chart.calmezo.base.a_2
import com.github.chart.calmezo.cnchart.BarLineChart
import com.github.chart.n_2

class CalmeZoCreator(
    stockChart: n_2,
    calmeZoConfig: CalmeZoConfig
) :
    a_2<CalmeZoConfig>(
        stockChart,
        calmeZoConfig,
    ) {


    /**
     * Each call builds a new BarLineChart from c() and b().
     */
    override fun a(): BarLineChart {
        return BarLineChart(c(), b())
    }

}
