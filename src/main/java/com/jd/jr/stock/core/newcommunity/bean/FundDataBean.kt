/*
 * Holds fund fields as nullable strings plus nested jump data, so values like net worth stay
 * unparsed text.
 */
package com.jd.jr.stock.core.newcommunity.bean

import com.jd.jr.stock.core.bean.JumpDataBean

data class FundDataBean (
    var jumpData: JumpDataBean?,
    var fundName: String?,
    var imageUrl: String?,
    var netWorth: String?,
    var netWorthPeriod: String?,
    var profitPeriod: String?,
    var profitRate: String?
)
