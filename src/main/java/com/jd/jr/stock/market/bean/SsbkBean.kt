package com.jd.jr.stock.market.bean

/**
 * 所属板块实体
 */
data class SsbkBean(val dataList: List<Label>?)
