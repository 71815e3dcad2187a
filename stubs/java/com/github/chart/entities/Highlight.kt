// Stand-in for the stock-chart library com.github.chart (not published anywhere):
// the point the finger holds: the entity index and the touch position.
package com.github.chart.entities

class Highlight(@get:JvmName("readIdx") val idx: Int, val x: Float, val y: Float) {
    fun getIdx(): Int = idx
}
