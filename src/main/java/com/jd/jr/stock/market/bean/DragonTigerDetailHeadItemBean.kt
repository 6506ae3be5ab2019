/*
 * Holds one header row as a nullable list of Cell values.
 */
package com.jd.jr.stock.market.bean

data class DragonTigerDetailHeadItemBean(var data: List<Cell>?) {
    override fun toString(): String {
        return "DragonTigerDetailHeadItemBean(data=$data)"
    }
}
