/*
 * A legend item that passes incomeStr as both the second and fourth arguments.
 */
package com.jd.jr.stock.market.bean

import market.chart.pie.legend.LegendItem

class ZygcItemBean(name: String, income: String, incomeStr: String, zb: String, zbStr: String) :
        LegendItem(name, incomeStr, income, incomeStr, zb, zbStr)
