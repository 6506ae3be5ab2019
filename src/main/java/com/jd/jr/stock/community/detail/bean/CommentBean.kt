package com.jd.jr.stock.community.detail.bean

import com.jd.jr.stock.core.newcommunity.bean.UserAvatarBean

/**
 * 评论信息
 */
data class CommentBean (
        val targetId: String?,
        val targetOwnerPin: String?,

        val targetType: String?,
        val commentId: String?, //评论ID
        val content: String?, //评论内容
        val replyPin: String?,
        val replyUid: String?,
        val bereplyContent: String?,
        var supportNum: Int, //点赞数量
        var supportAllNum: Int, //点赞数量展示
        var praiseState: Boolean?, //点赞状态
        var replyList: List<ReplyBean>?,
        val totalReply: String?,
        val hasMoreOpreate: Boolean?,
        val time: String?, // 时间
        val user: UserAvatarBean?
)
