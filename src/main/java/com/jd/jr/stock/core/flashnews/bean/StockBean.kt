/*
 * Describes one stock listed in a flash item; every field may be null, and the quote change is
 * kept as text.
 */
package com.jd.jr.stock.core.flashnews.bean

import com.jd.jr.stock.core.bean.JumpDataBean
import com.jd.jr.stock.core.bean.stock.BaseInfoBean

data class StockBean(
    var jumpData: JumpDataBean?,
    var marketName: String?,
    var quoteChange: String?,
    var stockName: String?,
    var stockInfo: BaseInfoBean?
)
