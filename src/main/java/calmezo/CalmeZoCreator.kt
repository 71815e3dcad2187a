/*
 * Supplies the candle chart variant for a CalmeZoConfig: the base factory receives the stock chart
 * and config, and createChart turns them into a BarLineChart.
 */
package calmezo

import com.github.chart.StockChart
import com.github.chart.calmezo.base.BaseChildChartFactory
import com.github.chart.calmezo.cnchart.BarLineChart

class CalmeZoCreator(
    stockChart: StockChart,
    calmeZoConfig: CalmeZoConfig
) :
    BaseChildChartFactory<CalmeZoConfig>(
        stockChart,
        calmeZoConfig,
    ) {


    /**
     * Each call builds a new BarLineChart from stockChart and childChartConfig.
     */
    override fun createChart(): BarLineChart {
        return BarLineChart(stockChart, childChartConfig)
    }

}
