package com.jd.jr.stock.community.detail.bean

import com.jd.jr.stock.core.newcommunity.bean.UserAvatarBean

/**
 * 内容的详情Bean
 */
data class ContentDetailBean(
    val userAvatar : UserAvatarBean?,//发布人信息
    val contentUserId : String?,
    val contentUserType : Int = 1,
    val publishDate : String?,
    val title : String?,//标题
    val pv : String?,//阅读数
    val isFollow : Int = 0,//是否已经关注发布人 1:已关注，0:未关注
    val commentAble : Int = 1,//是否允许评论
    val authorHimself : Int,//是否是作者自己，1:代表是作者， 0:代表是用户
    val contentType : Int = 0,//内容类型，0:纯文 1:文章
    val shareContentVo : ShareBean?,//用来分享
    val reportLink : String?,//举报用
    val praiseVo : InteractionVo?,//点赞
    val commentVo : InteractionVo?,//评论
    val collectionVo : InteractionVo?//收藏
)
