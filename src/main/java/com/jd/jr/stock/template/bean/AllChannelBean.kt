/*
 * Groups five named channel items, each a ChannelItemBean, in one object.
 */
package com.jd.jr.stock.template.bean

data class AllChannelBean(

    var fx_gold: ChannelItemBean,
    var fx_market: ChannelItemBean,
    var fx_my: ChannelItemBean,
    var fx_optional: ChannelItemBean,
    var information: ChannelItemBean,

    )
