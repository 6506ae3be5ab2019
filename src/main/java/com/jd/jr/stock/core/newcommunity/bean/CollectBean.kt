package com.jd.jr.stock.core.newcommunity.bean

/**
 * @Desc 收藏的实体类
 */
data class CollectBean constructor(
    val code: Int,
    val msg: String,
    var firstFavored: Int
)
