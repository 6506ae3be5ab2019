/*
 * Pairs optional CompanyBusinessTitleInfo with an optional mutable list of MultiListBean items.
 */
package com.jd.jr.stock.market.bean

data class CompanyBusinessFormBean(var info: CompanyBusinessTitleInfo?, var list: MutableList<MultiListBean>?)
