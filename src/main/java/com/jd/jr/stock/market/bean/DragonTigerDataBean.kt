/*
 * Carries MultiListBean rows, a date string, a dates list and a DragonTigerDetailHeadBean header,
 * all nullable.
 */
package com.jd.jr.stock.market.bean

data class DragonTigerDataBean(var data: List<MultiListBean>?, var date: String?, var dates: List<String>?,var info: DragonTigerDetailHeadBean?) {
    override fun toString(): String {
        return "DragonTigerDataBean(data=$data, date=$date, dates=$dates, info=$info)"
    }
}
