/*
 * Holds one flash news item; the publish time is kept both as a raw Long and as preformatted text,
 * and every other field may be null.
 */
package com.jd.jr.stock.core.flashnews.bean

import com.jd.jr.stock.core.bean.JumpDataBean
import java.util.ArrayList

data class FlashBean(
    var content: String?,
    var contentId: String?,
    var jumpData: JumpDataBean?,
    var publishTime: Long,
    var publishTimeFormat: String?,
    var readCount: Int?,
    var stockList: ArrayList<StockBean>?,
    var shareUrl: String?

)
