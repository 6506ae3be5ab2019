package com.jd.jr.stock.template.bean

import java.io.Serializable

//频道 的频道
data class ChannelNavBean(
    var type: String,
    var id: Int,
    var channelCode: String,
    var channelName: String,
    var childrens: List<ChannelChildren>,

    ) : Serializable
