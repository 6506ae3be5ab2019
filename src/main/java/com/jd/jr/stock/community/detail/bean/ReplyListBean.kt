package com.jd.jr.stock.community.detail.bean

/**
 *  评论--主贴及回复列表
 */
data class ReplyListBean (val lastId:String,
                          val isEnd:Boolean,
                          val isMyComment:Boolean,
                          val commentAble:Int,
                         val comment: ReplyMainCommentBean?,
                          val replyList: MutableList<ReplyBean>?
)
