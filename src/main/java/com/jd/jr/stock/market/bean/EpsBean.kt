/*
 * Maps each EpsItemBean in list to a chart point and a label row; a null list gives empty results.
 */
package com.jd.jr.stock.market.bean

import market.chart.pie.model.AxisPoint

/**
 * 每股收益
 */
data class EpsBean(
    var dataList: MutableList<Label>?,
    var list: MutableList<EpsItemBean>?
) {
    fun toEntrys(): List<AxisPoint> {
        val epsList = ArrayList<AxisPoint>()
        list?.forEach {
            // A null date becomes "- -" and a null num becomes 0f.
            epsList.add(AxisPoint(it.date ?: "- -", it.num ?: 0f))
        }
        return epsList
    }

    fun toLabels(): List<Label> {
        val epsList = ArrayList<Label>()
        list?.forEach { bean ->
            val cells = ArrayList<Cell>()
            // Each row has a blank first cell, then numStr.
            cells.add(Cell("", null))
            cells.add(Cell(bean.numStr, null))
            epsList.add(Label(cells, null))
        }
        return epsList
    }
}
