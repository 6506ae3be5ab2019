package com.jd.jr.stock.community.detail.bean

import com.jd.jr.stock.core.newcommunity.bean.UserAvatarBean

/**
 *  评论--主贴
 */
data class ReplyMainCommentBean(val targetId:String,
                                 val targetOwnerPin:String,
                                 val targetType:String,
                                 val commentId:String?,
                                 val content:String?,
                                 val replyPin:String?,
                                 val replyUid:String?,
                                 val time:String?,
                                 val hasMoreOpreate: Boolean?,//用户是否可以举报或删除
                                 val totalReplyCount:Int,
                                 var supportNum:Int,
                                 var supportAllNum:Int,
                                 var praiseState:Boolean?,            //是否已经点赞
                                val user: UserAvatarBean?)
