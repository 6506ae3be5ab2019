/*
 * A legend item built by passing zbStr as both the second and last arguments.
 */
package com.jd.jr.stock.market.bean

import market.chart.pie.legend.LegendItem

class ZcpzItemBean(name: String, income: String, incomeStr: String, zb: String, zbStr: String) :
        LegendItem(name, zbStr, income, incomeStr, zb, zbStr)
