package com.jd.jr.stock.market.bean

/**
 *  融资融券 折线图xy轴样式
 */
data class MarketRzrqGraphInfo(val dataList: List<Label>?, var title: Cell?)
