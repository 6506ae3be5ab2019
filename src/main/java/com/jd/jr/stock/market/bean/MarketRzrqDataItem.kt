package com.jd.jr.stock.market.bean

import com.jd.jr.stock.core.bean.stock.BaseInfoBean

/**融资融券数据*/
data class MarketRzrqDataItem(
        var data: List<List<String>>?,
        var secStatuses: ArrayList<BaseInfoBean>?
)
