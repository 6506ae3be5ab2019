package com.jd.jr.stock.market.detail.bean

import com.jd.jr.stock.market.bean.Label

/**
 * 融资融券标的
 */
data class DetailRzrq(
        val dataList: List<Label>?
)
