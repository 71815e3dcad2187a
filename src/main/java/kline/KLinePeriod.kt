package kline

/**
 * K 线周期：常量名是 "K" 加上页面传入的类型号，value 是请求 K 线时的 period 参数
 */
enum class KLinePeriod(val value: String) {
    K1("day"),
    K7("week"),
    K30("month"),
    K365("year"),
    K10("1min"),
    K11("5min"),
    K12("15min"),
    K13("30min"),
    K14("60min")
}
