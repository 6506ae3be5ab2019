package com.jd.jr.stock.market.bean

/**
 *  非交易日折线图
 */
data class NoTradableChartBean(var list: List<ChartInfo>?, var title: String?, var unit: String?)
