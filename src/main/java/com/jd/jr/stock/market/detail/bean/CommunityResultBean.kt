package com.jd.jr.stock.market.detail.bean

/**
 * Description: 社区主题返回结果
 * <br>
 */
data class CommunityResultBean(
    var resultCode: Int,        // 返回码
    var resultMsg: String,      // 返回信息
    var community: CommunityBean // 数据结果
)
