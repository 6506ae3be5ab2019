/*
 * Holds one reply under a comment: what it answers, its text, author and time, plus like counts
 * and state that can change later.
 */
package com.jd.jr.stock.community.detail.bean

import com.jd.jr.stock.core.newcommunity.bean.UserAvatarBean

/**
 * 评论中的相关回复
 */
data class ReplyBean(
        val targetId : String?,//回复的对象id（根街id，二级街或楼中楼id）
        val targetOwnerPin : String?,//目标的pin
        val targetType : String?,//targetType指示为回复二级街或楼中楼类型（: 根楼ReplyTarget.ROOT  街ReplyTarget.FLOOR 楼中楼ReplyTarget.PERSON）
        var commentId : String?,//评论id
        val content : String?,//评论内容
        val replyPin : String?,//评论人的pin
        val replyUid : String?,//评论人的id
        val bereplyContent : String?,//被回复人内容
        val time : String?,//回复时间
        val hasMoreOpreate : Boolean?,//是否可以删除/举报
        var supportNum : Int,//顶的个数
        var supportAllNum : Int,//点赞总数
        var praiseState : Boolean?,
        val replyUser : UserAvatarBean?,
        val bereplyUser : UserAvatarBean?
){
        /**
         * Only commentId takes the given id; the other strings are empty, the flags false, both
         * counts zero and both users null.
         */
        constructor(id:String) : this("","","",id,"","","","","",false,0,0,false,null,null)
}
