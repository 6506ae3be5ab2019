/*
 * Holds one record whose mutable, nullable properties nest other beans for comments, likes,
 * images, video, avatar, source and fund data.
 */
package com.jd.jr.stock.core.newcommunity.bean

import com.jd.jr.stock.core.bean.JumpDataBean
import com.jd.jr.stock.core.community.bean.topic.Target

/**
 * No property has a default, so callers must pass all eighteen arguments, though any of them may
 * be null.
 */
data class DynamicDataBean (
    var comment: CommentListData?,
    var content: String?,
    var contentId: String?,
    var contentLabelList: ArrayList<Target>?,
    var imageList: ArrayList<ImageUrlBean>?,
    var jumpData: JumpDataBean?,
    var like: LikeDataListBean?,
    var publishTime: Long?,
    var publishTimeFormat: String?,
    var readCount: Int?,
    var totalLikeCount: Int?,
    var videoVO: VideoItemBean?,
    var userAvatar: UserAvatarBean?,
    var source: SourceDataBean?,
    var fundVO: FundDataBean?,
    var title: String?,
    var isFollowed: Int?,
    var isComment: Int?
)
