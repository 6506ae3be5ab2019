/*
 * Holds one DetailsModelBean plus a list of them; equality compares those beans by identity.
 */
package com.jd.jr.stock.market.detail.brief.bean

import java.util.ArrayList

data class EquityShareholdersBean(
        var info: DetailsModelBean?,
        var top: ArrayList<DetailsModelBean>?
)
