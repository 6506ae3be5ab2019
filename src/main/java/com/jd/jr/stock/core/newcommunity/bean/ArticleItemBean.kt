/*
 * Describes one article entry with its title, read count, author avatar and optional image, video
 * or fund content.
 */
package com.jd.jr.stock.core.newcommunity.bean

import com.jd.jr.stock.core.bean.JumpDataBean
import java.util.ArrayList

/**
 * Every property is nullable and mutable, so readers must null-check each one; both imageVO and
 * imageList carry images.
 */
data class ArticleItemBean(
        var publishTime: Long?,
        var publishTimeFormat: String?,
        var readCount : Int?,
        var title: String?,
        var src: String?,
        var isTop:Boolean?,
        var contentId: String?,
        var imageVO: ImageItemBean?,
        var jumpData: JumpDataBean?,
        var userAvatar: UserAvatarBean?,
        var imageList: ArrayList<ImageItemBean>?,
        var videoVO: VideoItemBean?,
        var fundVO: FundDataBean?,
        var isComment: Int?

)
