package com.jd.jr.stock.market.detail.bean

/**
 * Description: 社区主题详情内容
 * <br>
 */
data class CommunityBean(
    var topicId: String,            // 主题ID
    var haveUnRead: Boolean,        // 是否有未读
    var haveCommunity: Boolean,     // 是否有大家在说
    var unReadCount: String,        // 未读人数
    var jumpH5CommunityUrl: String, // 社区页面链接
    var discussCount: String        // 讨论人数
)
