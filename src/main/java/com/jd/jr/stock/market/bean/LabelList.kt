package com.jd.jr.stock.market.bean

/**
 * 市场模块 标签数据列表实体
 * {
 *     "dataList":
 *     [
 *         Label
 *     ]
 * }
 */
data class LabelList(
    val dataList:List<Label>?
)
