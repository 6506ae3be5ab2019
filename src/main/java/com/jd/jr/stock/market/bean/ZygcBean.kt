/*
 * Main business composition with a pie chart; toEntrys copies each item into a new legend entry.
 */
package com.jd.jr.stock.market.bean

import market.chart.pie.legend.LegendItem

/**
 * 主营构成 包含饼图
 */
data class ZygcBean(
        val info: ZygcInfoBean?,
        val list: List<ZygcItemBean>?
) {
    fun toEntrys(): List<LegendItem> {
        val count = if (list?.isNotEmpty() == true) {
            list?.size
        } else 0
        val entries = arrayListOf<LegendItem>()
        if (count!! > 0) {
            list?.forEach {
                // incomeStr goes in the second slot, where ZcpzBean puts zbStr; a null or empty
                // list returns an empty result.
                entries.add(LegendItem(it.name, it.incomeStr, it.income, it.incomeStr, it.zb, it.zbStr))
            }
        }
        return entries
    }
}
