/*
 * Data holder pairing a Cell title with a Label list and one separate Label.
 */
package com.jd.jr.stock.market.detail.fund.bean

import com.jd.jr.stock.market.bean.Cell
import com.jd.jr.stock.market.bean.Label

data class FenhongBean(
    var title: Cell,
    var dataList: List<Label>,
    var labelList: Label
)
