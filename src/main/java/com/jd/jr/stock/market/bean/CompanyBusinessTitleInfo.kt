/*
 * Holds one Cell as a title; toString prints just that field.
 */
package com.jd.jr.stock.market.bean

data class CompanyBusinessTitleInfo(
        var title: Cell
) {
    override fun toString(): String {
        return "CompanyBusinessTitleInfo(title=$title)"
    }
}
