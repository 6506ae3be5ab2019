/*
 * Serializable holder for one content entry: a required Int type plus optional jump data, article
 * ids, text fields, flags and publish time kept both formatted and as a Long.
 */
package com.jd.jr.stock.market.bean

import com.jd.jr.stock.core.bean.JumpDataBean
import java.io.Serializable

data class CommunityContentNewBean(
    var type: Int,
    var jumpData: JumpDataBean?,
    var articleId: Int?,
    var articleType: Int?,
    var title: String?,
    var icon: String?,
    var summary: String?,
    var isTop: Boolean?,
    var publishTimeFormat: String?,
    var publishTime: Long?,
    var content: String?,
    var isRed: Boolean?
):Serializable
