/*
 * Pairs a nullable time string with nullable title strings and stock entries.
 */
package com.jd.jr.stock.market.bean

import com.jd.jr.stock.core.bean.StockBean

data class MarketTiemLineItemBean(val time: String?, val titleList: List<String>?, val itemsList: List<StockBean>?)
