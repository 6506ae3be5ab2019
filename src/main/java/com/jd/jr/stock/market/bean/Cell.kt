package com.jd.jr.stock.market.bean

import com.google.gson.JsonObject

/**
 * 表格的单元格抽象
 */
data class Cell(
    val value: String?,
    val jump: JsonObject?,
)
