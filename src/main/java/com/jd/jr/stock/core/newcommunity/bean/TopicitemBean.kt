/*
 * Holds a topic's counts, names, profile and jump target, and every field is mutable and nullable.
 */
package com.jd.jr.stock.core.newcommunity.bean

import com.jd.jr.stock.core.bean.JumpDataBean

/**
 * No defaults exist, so each constructor call passes all seven values.
 */
data class TopicitemBean (var discussCount:Int? //讨论量;讨论量
                            , var jumpData:JumpDataBean? //;跳转信息
                            , var readCount:Int? //阅读量
                            , var topicName:String? //话题名称
                            , var topicTitle:String? //话题标题
                            , var topicId:String? //话题ID
                            , var topicProfile:String? //话题简介
)
