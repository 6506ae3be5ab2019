/*
 * Groups nullable string rows, a chart bean and base-info status entries.
 */
package com.jd.jr.stock.market.bean

import com.jd.jr.stock.core.bean.stock.BaseInfoBean

data class NoTradableMarketBean(
    var data: List<List<String>>?,
    var marketValue: NoTradableChartBean?,
    var secStatuses: ArrayList<BaseInfoBean>?,
)
