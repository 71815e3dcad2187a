package calmezo

import android.graphics.Color

import androidx.annotation.ColorInt

import com.github.chart.calmezo.base.BaseChildChartConfig
import com.github.chart.calmezo.base.IndexStyle
import com.github.chart.calmezo.kchart.KChartAxisConfig

import com.github.chart.ChartConfig
import com.github.chart.ChildChartData

/**
 * Settings for one child chart. The first seven parameters pass unchanged to BaseChildChartConfig; the rest stay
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
    var primaryIndicator: IndexStyle? = null,
    // 底部副指标
    var secondaryIndicator: IndexStyle? = null,
    // 主指标左侧label
    var primaryLine: KChartAxisConfig.LabelConfig? = null,
    // 副指标左侧label
    var secondaryLine: KChartAxisConfig.LabelConfig? = null,
    // 蜡烛间隔
    var spacing: Float = 0.5f,
    // 偏移
    var offset: Float = 1.5f,
    // 缩放
    var scale: Float = 2f,
    @ColorInt var upColor: Int? = Color.parseColor("#A6C2E8"),
    // 蜡烛跌的颜色
    @ColorInt var downColor: Int = Color.parseColor("#FF9736"),
    // 不涨不跌的颜色
    @ColorInt var neutralColor: Int = Color.parseColor("#A6C2E8"),
    // 折线线条宽度
    var lineWidth: Int = 1
) : BaseChildChartConfig(
    size,
    startIndex,
    endIndex,
    chartConfig,
    chartData,
    minValue,
    maxValue,
)
