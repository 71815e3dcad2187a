// Stand-in for the stock-chart library com.github.chart (not published anywhere): the K-line
// periods, named "K" + the period code the app uses, with the value sent to the server.
package com.github.chart

enum class KLinePeriod(val value: String) {
    K1("day"),
    K7("week"),
    K30("month"),
    K365("year"),
    K10("1min"),
    K11("5min"),
    K12("15min"),
    K13("30min"),
    K14("60min"),
}
