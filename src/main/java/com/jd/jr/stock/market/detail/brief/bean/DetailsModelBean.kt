/*
 * Groups an optional Cell title, one Label and a Label list; as a plain class it compares by
 * identity.
 */
package com.jd.jr.stock.market.detail.brief.bean

import com.jd.jr.stock.market.bean.Cell
import com.jd.jr.stock.market.bean.Label

import java.util.ArrayList

class DetailsModelBean(
        var title: Cell?,
        var labelList: Label?,
        var dataList: ArrayList<Label>?
) {
    /**
     * Leaves every field null, so readers must null-check each one.
     */
    constructor() : this(null, null, null)
}
