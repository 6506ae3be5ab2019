/*
 * Holds one item's fields as a data class; only its four var properties (thumbs-up count and
 * status, collection and subscribe flags) can change after construction.
 */
package com.jd.jt2.app.bean

/**
 * Equals, hashCode and copy use every constructor property, so changing a var also changes the
 * item's equality and hash. All fields are non-null, and the flags are Strings.
 */
data class PagerSnapBean(
        val mainTitle: String,
        val infoId: String,
        val readCnt: Int,
        var thumbsupCnt: Int,
        val funcCode: String,
        val funcName: String,
        val createDttm: Long,
        val issuerDttm: Long,
        val trainingType: String,
        val coverImgUrl: String,
        val coverImgUrlAcross: String,
        val signupCnt: Int,
        val trainingTypeDto: String,
        val isPush: String,
        val commentCnt: Int,
        val isVertical: String,
        val expiryDt: Int,
        val isFollow: String,
        var isCollection: String,
        val content: String,
        val pageSize: Int,
        val isComment: String,
        var thumbsupStatus: String,
        val videoUrl: String,
        val trainStartDttm: Long,
        val trainEndDttm: Long,
        val readBaseCnt: Long,
        val isAppoint: String,
        var isSubscribe: String,
        val orgCode: String,
        val orgName: String,
        val headImg: String
)
