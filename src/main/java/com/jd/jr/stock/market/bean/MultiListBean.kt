/*
 * Bundles a title Cell, one Label in labelList, and a dataList of Labels.
 */
package com.jd.jr.stock.market.bean

data class MultiListBean(var title: Cell?, var labelList: Label?, var dataList: List<Label>?)
