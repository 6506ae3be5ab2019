/*
 * Holds nullable DragonTigerDetailHeadItemBean rows; it is the type of DragonTigerDataBean's info
 * field.
 */
package com.jd.jr.stock.market.bean

data class DragonTigerDetailHeadBean(var dataList: List<DragonTigerDetailHeadItemBean>?) {
    override fun toString(): String {
        return "DragonTigerDetailHeadBean(dataList=$dataList)"
    }
}
