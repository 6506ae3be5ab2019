package com.jd.jr.stock.core.newcommunity.bean

/**
 * Description: topic bean
 */
data class TopicDataBean constructor(
    var topicCardList:ArrayList<TopicitemBean>?
)
