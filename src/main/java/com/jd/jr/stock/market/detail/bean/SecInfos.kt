package com.jd.jr.stock.market.detail.bean

import com.jd.jr.stock.core.bean.stock.BaseInfoBean

/**
 * 股票基础信息
 */
data class SecInfos(
    val secInfos: List<BaseInfoBean>
)
