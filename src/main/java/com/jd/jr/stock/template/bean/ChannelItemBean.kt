/*
 * Describes one channel by code, name and label, with its adverts.
 */
package com.jd.jr.stock.template.bean

data class ChannelItemBean(

    var id: Int,
    var channelCode: String,
    var channelName: String,
    var labelUrl: String,
    var adverts: List<AdvertBean>
)
