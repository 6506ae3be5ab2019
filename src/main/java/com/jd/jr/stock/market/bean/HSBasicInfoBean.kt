package com.jd.jr.stock.market.bean

/**
 * A股F10公司资料9块数据源
 */
data class HSBasicInfoBean(
    var ssbk: SsbkBean?,
    var xggg: XgggBean?,
    var gszl: GszlBean?,
    var zygc: ZygcBean?,
    var fhsp: FhspBean?,
    var gsgg: GsggBean?,
    var gbgd: GbgdBean?,
    var xsjj: XsjjBean?,
    var zygd: ZyggBean?
)
