package com.jd.jr.stock.market.bean

/**
 * 返回字段
rzrq:融资融券，返回data和secStatuses字段。
rzrq.data:数组-两融交易数据
rzrqCount:数组-两融数据数组
rzrqGraph:对象-两融图
 */
data class MarketRzrqBean(
        var rzrqGraph: MarketRzrqGraphBean?,
        var rzrqCount: List<List<String?>?>?,
        var rzrq: MarketRzrqDataItem?

)
