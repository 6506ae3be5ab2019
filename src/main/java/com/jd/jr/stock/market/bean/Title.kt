package com.jd.jr.stock.market.bean

import com.google.gson.JsonObject

/**
 * 标题
 */

data class Title(
        val value: String?,
        val date: String,
        val jump: JsonObject?,

)
