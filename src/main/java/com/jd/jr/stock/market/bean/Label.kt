package com.jd.jr.stock.market.bean

import com.google.gson.JsonObject

/**
 * 市场模块 标签数据
 * {
 *     "jump":{},
 *     "data":[]
 * }
 */
data class Label(
    val data:List<Cell>?,
    val jump: JsonObject?
)
