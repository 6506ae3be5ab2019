/*
 * Pairs a channel's navigation entry with its list of pages.
 */
package com.jd.jr.stock.template.bean

data class ChannelBean(
    var nav: ChannelNavBean,
    var page: List<PageBean>,
)
