/*
 * Wraps a nullable BonusShareItemBean list under fhsp, printed by toString.
 */
package com.jd.jr.stock.market.bean

data class CompositionStockBean(var fhsp: List<BonusShareItemBean>?) {
    override fun toString(): String {
        return "CompositionStockBean(fhsp=$fhsp)"
    }
}
