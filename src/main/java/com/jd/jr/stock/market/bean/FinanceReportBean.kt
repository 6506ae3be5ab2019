/*
 * Holds a report-period title and its label rows, either possibly null.
 */
package com.jd.jr.stock.market.bean

data class FinanceReportBean(
    var title: Title?,
    var dataList: MutableList<Label>?
)
