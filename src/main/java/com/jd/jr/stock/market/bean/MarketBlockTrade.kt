package com.jd.jr.stock.market.bean

import com.jd.jr.stock.core.bean.stock.BaseInfoBean

//{
//    "blockTrade": {
//        "data": [
//            [...]
//        ],
//        "secStatuses": [
//            {
//                "status": 0,
//                "code": "..."
//            },
//        ]
//    }
//}

data class MarketBlockTrade(
        var data: List<List<String>>?,
        var secStatuses: ArrayList<BaseInfoBean>?
)
