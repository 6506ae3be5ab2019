/*
 * Describes one page: its ids, version number, index, channel, and the list of floors it is built
 * from.
 */
package com.jd.jr.stock.template.bean

import java.io.Serializable

class PageBean(
        var pageId: String,
        var pageCode: String,
        var pageVersionNum: Int,
        var index: Int,
        var channelId: Int,
        var floor: List<FloorBean>) : Serializable {
}
