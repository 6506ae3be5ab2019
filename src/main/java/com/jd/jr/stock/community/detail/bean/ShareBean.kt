/*
 * Holds the image URL, title, description and link used for sharing.
 */
package com.jd.jr.stock.community.detail.bean

/**
 * Every field is nullable, so callers must handle any missing value.
 */
data class ShareBean(

    val shareImgUrl: String?,
 val shareTitle: String?,
 val shareDesc: String?,
 val shareLink: String?

)
