package com.jd.jr.stock.market.bean

import com.jd.jr.stock.core.bean.StockBean

//{
//    "headTitle": "...",   //标题
//    "titleList": [  //列表头
//    ],
//    "itemsList": [  //列表内容
//    ]
//}
data class MarketListWithHeadBean (
    val headTitle: String?,
    val titleList: List<String>?,
    val itemsList: List<StockBean>?,
)
