/*
 * Groups a FundQtBean, three LabelLists and a ZcpzBean, all nullable.
 */
package com.jd.jr.stock.market.bean

data class FundBasicInfoBean(
    var fundData: FundQtBean?,
    var jjgk: LabelList?,
    var jjcf: LabelList?,
    var jjfh: LabelList?,
    var zcpz: ZcpzBean?
)
