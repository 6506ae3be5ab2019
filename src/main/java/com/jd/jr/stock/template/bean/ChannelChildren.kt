/*
 * Describes one child channel listed under ChannelNavBean, by page, code, type and name.
 */
package com.jd.jr.stock.template.bean

import java.io.Serializable

data class ChannelChildren(
    var pageId: String,
    var pageCode: String,
    var type: String,
    var id: String,
    var channelCode: String,
    var channelName: String

) : Serializable
