package com.jd.jr.stock.core.newcommunity.bean

/**
 * @Desc 预约解析类
 */
data class Appoint constructor(
    val behaviorStatus: String
) {

}
