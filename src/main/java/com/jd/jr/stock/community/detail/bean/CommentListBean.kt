package com.jd.jr.stock.community.detail.bean

/**
 * 评论列表
 */
data class CommentListBean (
        var lastId: String?, //下一页评论ID
        var isEnd: Boolean, // 评论数据是否已加载完
        var commentCnt: Int, //评论数量
        var resultList: List<CommentBean>?
)
