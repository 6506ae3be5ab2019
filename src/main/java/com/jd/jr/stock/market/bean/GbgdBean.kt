/*
 * Converts a nullable list of GbgdItemBean rows into chart points with weights, and into table
 * rows of three cells each. Both methods read only list; dataList is carried alongside.
 */
package com.jd.jr.stock.market.bean

import market.chart.pie.model.AxisPointWithWeight

/**
 * 股本股东
 */
data class GbgdBean(
    val dataList: List<Label>?,
    val list: List<GbgdItemBean>?
) {
    /**
     * A null or empty list gives an empty result. A missing date becomes "- -", and a missing pop
     * or price becomes 0f, so every row still yields one point.
     */
    fun toEntrys(): List<AxisPointWithWeight> {
        val size = list?.size ?: 0
        val arrayList = arrayListOf<AxisPointWithWeight>()
        if (size > 0) {
            for (position in 0 until size) {
                list!![position].run {
                    arrayList.add(
                        AxisPointWithWeight(
                            date ?: "- -",
                            pop ?: 0f,
                            price ?: 0f
                        )
                    )
                }
            }
        }
        return arrayList
    }

    fun toLabels(): List<Label> {
        val size = list?.size ?: 0
        val arrayList = arrayListOf<Label>()
        if (size > 0) {
            for (position in 0 until size) {
                // Uses the preformatted popStr and priceStr instead of the floats. Null fields
                // pass into the cells unchanged, with no placeholder.
                list!![position].run {
                    arrayList.add(
                        Label(
                            arrayListOf(
                                Cell(date, null),
                                Cell(popStr, null),
                                Cell(priceStr, null)
                            ),
                            null
                        )
                    )
                }
            }
        }
        return arrayList
    }
}
