/*
 * Same single-field wrapper shape as JjCfBean, holding a FenhongBean in jjfh.
 */
package com.jd.jr.stock.market.detail.fund.bean

data class JjFhBean(
    var jjfh: FenhongBean
)
