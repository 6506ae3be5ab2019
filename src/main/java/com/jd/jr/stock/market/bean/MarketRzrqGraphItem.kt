package com.jd.jr.stock.market.bean

/**
 * 融资融券 数据
 */
data class MarketRzrqGraphItem(var date: String?, var ticketStr: String?, var financeStr: String?, var ticket: Double?, var finance: Double?)
