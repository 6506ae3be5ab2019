/*
 * Holds the nullable Label list that DetailAnnounce carries as its announce value.
 */
package com.jd.jr.stock.market.detail.bean

import com.jd.jr.stock.market.bean.Label

data class DetailNotice(
    val dataList: List<Label>?
)
