/*
 * Wraps one nullable DragonTigerDataBean under lhb, the outermost detail layer.
 */
package com.jd.jr.stock.market.bean

data class DragonTigerDetailBean(var lhb: DragonTigerDataBean?) {
    override fun toString(): String {
        return "DragonTigerDetailBean(lhb=$lhb)"
    }
}
