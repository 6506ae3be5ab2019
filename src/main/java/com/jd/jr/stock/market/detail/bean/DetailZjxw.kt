package com.jd.jr.stock.market.detail.bean

import com.jd.jr.stock.market.bean.Label

/**
 * 个股详情 资金行为弹窗
 */
data class DetailZjxw(
    val dataList: MutableList<Label>?
)
