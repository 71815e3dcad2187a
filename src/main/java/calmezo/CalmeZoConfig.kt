package calmezo

import android.graphics.Color

import androidx.annotation.ColorInt

import com.github.chart.calmezo.base.j_2
import com.github.chart.calmezo.base.u_2
import com.github.chart.calmezo.kchart.w_2

import chartmodel.ChartConfig
import chartmodel.ChildChartData

/**
 * Settings for one child chart. The first seven parameters pass unchanged to j_2; the rest stay
 * here as mutable fields. Up and neutral colours default to the same value, so only falling
 * candles differ.
 */
class CalmeZoConfig(
    size: Int = 500,
    startIndex: Int = 0,
    endIndex: Int = 0,
    chartConfig: ChartConfig? = null,
    chartData: ChildChartData? = null,
     minValue: Float = 0f,
     maxValue: Float = 0f,
    // 底部主指标线
    var primaryIndicator: u_2? = null,
    // 底部副指标
    var secondaryIndicator: u_2? = null,
    // 主指标左侧label
    var primaryLine: w_2.c_2? = null,
    // 副指标左侧label
    var secondaryLine: w_2.c_2? = null,
    // 蜡烛间隔
    var spacing: Float = 0.5f,
    // 偏移
    var offset: Float = 1.5f,
    // 缩放
    var scale: Float = 2f,
    @ColorInt var upColor: Int = Color.parseColor("#A6C2E8"),
    // 蜡烛跌的颜色
    @ColorInt var downColor: Int = Color.parseColor("#FF9736"),
    // 不涨不跌的颜色
    @ColorInt var neutralColor: Int = Color.parseColor("#A6C2E8"),
    // 折线线条宽度
    var lineWidth: Int = 1
) : j_2(
    size,
    startIndex,
    endIndex,
    chartConfig,
    chartData,
    minValue,
    maxValue,
)
