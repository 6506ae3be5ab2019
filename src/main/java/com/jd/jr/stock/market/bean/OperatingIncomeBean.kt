/*
 * Holds operating-income items and turns them into chart points and table rows. toEntrys maps each
 * item in list to an AxisPointWithWeight, and toLabels builds one three-cell Label per item.
 * Neither method reads dataList.
 */
package com.jd.jr.stock.market.bean

import market.chart.pie.model.AxisPointWithWeight

data class OperatingIncomeBean(
    var dataList: List<Label>?,
    var list: List<OperatingIncomeItemBean>?,
) {

    /**
     * A null or empty list gives an empty result. A missing date becomes "- -" and a null num or
     * growth becomes 0, so the item {date=null, num=1.5, growth=null} yields ("- -", 1.5, 0).
     */
    fun toEntrys(): List<AxisPointWithWeight> {
        val size = list?.size?:0
        val entries: MutableList<AxisPointWithWeight> = ArrayList()
        if (size > 0) {
            for (i in 0 until size) {
                val yearBean: OperatingIncomeItemBean = list!!.get(i)
                val date = yearBean.date ?: "- -"
                val num = if (yearBean.num == null) 0f else yearBean.num
                val growth = if (yearBean.growth == null) 0f else yearBean.growth
                val entry = AxisPointWithWeight(
                    date,
                    num?.toFloat()?:0F, growth?.toFloat()?:0f
                )
                entries.add(entry)
            }
        }
        return entries
    }

    fun toLabels(): List<Label> {
        val size = list?.size?:0
        val labels = ArrayList<Label>()
        if (size > 0) {
            var i = 0
            while (i < size) {
                val mYearBean = list!![i]
                // Each row keeps the preformatted strings as they are, nulls included, in the
                // order date, amount, growth.
                val cellTime = Cell(mYearBean.date, null)
                val cellNum = Cell(mYearBean.numStr, null)
                val cellGrowth = Cell(mYearBean.growthStr, null)
                val row = ArrayList<Cell>()
                row.add(cellTime)
                row.add(cellNum)
                row.add(cellGrowth)
                val labelRow = Label(row, null)
                labels.add(labelRow)
                i++
            }
        }
        return labels
    }
}
