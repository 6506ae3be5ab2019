package com.jd.jr.stock.market.detail.bean

import com.google.gson.JsonObject

/**
 * 黄金账户开户信息
 *
 */
data class GoldenAccount(
        var openStatus: String,
        var canOpenAccount: String,
        var isMuilt: Int,
        var jumpInfo: JsonObject
)
