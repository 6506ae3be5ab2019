/*
 * Asset allocation data; toEntrys copies each item into a new pie legend entry.
 */
package com.jd.jr.stock.market.bean

import market.chart.pie.legend.LegendItem

/**
 * 资产配置
 */
data class ZcpzBean(
        var title: Cell?,
        var list: List<ZcpzItemBean>?) {
    fun toEntrys(): List<LegendItem> {
        val count = if (list?.isNotEmpty() == true) {
            list?.size
        } else 0
        val entries = arrayListOf<LegendItem>()
        if (count!! > 0) {
            list?.forEach {
                // zbStr goes in the second slot, where ZygcBean puts incomeStr; a null or empty
                // list returns an empty result.
                entries.add(LegendItem(it.name, it.zbStr, it.income, it.incomeStr, it.zb, it.zbStr))
            }
        }
        return entries
    }
}
