/*
 * Pairs an optional title and header strings with a StockBean list, which, unlike the other two
 * fields, is non-null.
 */
package com.jd.jr.stock.market.bean

import com.jd.jr.stock.core.bean.StockBean

data class DragonTigerBean(var title: String?, var titlelist: List<String>?, var itemsList: List<StockBean>) {
    override fun toString(): String {
        return "DragonTigerBean(title=$title, titlelist=$titlelist, itemsList=$itemsList)"
    }
}
